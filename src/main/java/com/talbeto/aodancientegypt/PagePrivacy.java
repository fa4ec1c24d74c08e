package com.talbeto.aodancientegypt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Privacy notice shown at the first start and whenever Parametri.versione_privacy() changes.
 * Accepting records the consent, builds the ads (as MyApplication does at start when consent is
 * stored) and opens MainActivity.
 */
public class PagePrivacy extends CulturaAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_privacy);
        setTitle(R.string.privacy_titolo);

        TextView lblUrlPrivacy = (TextView) findViewById(R.id.lblUrlPrivacy);
        lblUrlPrivacy.setText(Parametri.url_privacy());
    }

    public void bttnAccetta_Click(View v) {
        appSettings.getset_integer(this, appSettings.VersionePrivacy_KeyName, appSettings.VersionePrivacy_Default, true, Parametri.versione_privacy());
        appSettings.getset_integer(this, appSettings.privacyConsensoRaccolto_KeyName, appSettings.privacyConsensoRaccolto_Default, true, 1);

        int pAds = appSettings.getset_integer(this, appSettings.privacyConsensoAds_KeyName, appSettings.privacyConsensoAds_Default, false, 0);
        if (pAds == 0) {
            ((MyApplication) getApplication()).AdmobDelayed();
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
