/*
 * Shows the palace image, its level out of the maximum and a description built from a Castello
 * created when the screen opens.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.aodancientegypt.model.droid.Castello;
import com.talbeto.aodancientegypt.model.droid.Generatore;
import com.talbeto.aodancientegypt.model.droid.Utility;

/**
 * Livello del palazzo (carta gestioneCastello di PageCastello).
 */
public class PageCastelloLivello extends CulturaAppCompatActivity {
    public Context context;
    Castello castello;
    ImageView imgPalazzo;
    TextView lblLivello, lblDescrizione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_castello_livello);
        context = this;
        // Built once in onCreate, so the values shown are not refreshed while the screen stays
        // open.
        castello = new Castello(context);
        getSupportActionBar().setTitle(context.getString(R.string.cst_nome_palazzo));
        imgPalazzo = (ImageView) findViewById(R.id.imgPalazzo);
        lblLivello = (TextView) findViewById(R.id.lblLivello);
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        imgPalazzo.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(castello.url_immagine_piccola, context));
        // Level over maximum: livello 3 with livelloMax 10 gives the upper-case label followed by
        // ': 3/10'.
        lblLivello.setText(context.getString(R.string.cst_livello_palazzo_eti).toUpperCase() + ": " + castello.livello + "/" + castello.livelloMax);
        // _TITOLO_ in the explanation is replaced by the text Generatore.generaTitolo returns.
        lblDescrizione.setText(context.getString(R.string.cst_livellopalazzo_descrizione) + "\n" + context.getString(R.string.cst_livello_palazzo_spiegazione).replace("_TITOLO_", Generatore.generaTitolo(context)));
    }
}
