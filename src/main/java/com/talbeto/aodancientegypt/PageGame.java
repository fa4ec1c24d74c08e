/*
 * Shows the dynasty and the current date. The action bar is coloured and titled; the dynasty
 * surname and heraldry number come from appSettings, and the year and quarter from DatiParametri.
 * These fill two labels and the heraldry image, all read once in onCreate. Each of the three click
 * handlers opens another screen and finishes this one, so this screen leaves the back stack.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.aodancientegypt.model.droid.Anno;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.Stagione;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;

/**
 * The game screen: the dynasty with its heraldry, the current year and season, and the way to the
 * palace, the enterprises and the adventure (which all come back here by starting a new one, so
 * this one finishes when it opens them).
 */
public class PageGame extends CulturaAppCompatActivity {

    TextView lblDinastia;
    TextView lblAnno;
    ImageView imgAraldica;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_game);

        context = this;

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // Html.fromHtml wraps the title in a white font tag so it shows in white on the coloured
        // bar.
        ab.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + context.getString(R.string.game_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);

        lblDinastia = (TextView) findViewById(R.id.lblDinastia);
        lblAnno = (TextView) findViewById(R.id.lblAnno);
        imgAraldica = (ImageView) findViewById(R.id.imgAraldica);

        // With nothing stored, the surname is empty and the heraldry number is 0, so the resource
        // key is "araldica_0"; number 3 gives "araldica_3".
        String cognome = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
        int araldica = appSettings.getset_integer(context, "Dinastia_Araldica", 0, false, 0);
        lblDinastia.setText(context.getString(R.string.game_dinastia).replace("_XXX_", cognome));
        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(araldica), context));

        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        // A negative year such as -2150 becomes the Anno resource text with 2150 in it, and the
        // quarter number becomes its season name on the second line.
        lblAnno.setText(context.getString(R.string.eti_anno) + ": " + new Anno(anno, context).descAnno + "\n" + Stagione.getNomeStagione(trimestre, context));
    }

    public void bttnCastello_Click(View v) {
        startActivity(new Intent(getApplicationContext(), PageCastello.class));
        finish();
    }

    public void bttnImpresa_Click(View v) {
        startActivity(new Intent(getApplicationContext(), PageImpresa.class));
        finish();
    }

    public void bttnAvventura_Click(View v) {
        startActivity(new Intent(getApplicationContext(), PageAvventura.class));
        finish();
    }
}
