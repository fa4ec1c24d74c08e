/*
 * Shows one castle element passed in the ppc extra. The description starts as the same text the
 * list row shows; titles then replace the heading, description and image with the richer
 * CastelloTitolo data. Other element types show the type label in upper case and keep the list
 * text.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.aodancientegypt.model.droid.CastelloTitolo;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastello;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;

/**
 * Scheda di un elemento del castello ricevuto da PageCastello (extra "ppc").
 */
public class PageCastelloElemento extends CulturaAppCompatActivity {
    public Context context;
    ParametriPannelloCastello ppc;
    ImageView imgElemento;
    TextView lblTitolo, lblDescrizione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_castello_elemento);
        context = this;
        // The activity expects the ppc extra to be present, because every later step reads its
        // fields.
        ppc = (ParametriPannelloCastello) getIntent().getSerializableExtra("ppc");
        getSupportActionBar().setTitle(PageCastelloListaElementi.getEtichettaTipo(ppc.tipoPannello, context));
        imgElemento = (ImageView) findViewById(R.id.imgElemento);
        lblTitolo = (TextView) findViewById(R.id.lblTitolo);
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        String descrizione = PageCastelloListaElementi.getTestoElemento(ppc.tipoPannello, ppc.ID_riferimento, ppc.codice, ppc.id_soggetto_1, ppc.durata, context);
        if (ppc.tipoPannello == tipoElementoCastello.titolo) {
            // Built from the same four values getTestoElemento uses, so the detail matches the
            // list row.
            CastelloTitolo titolo = new CastelloTitolo(ppc.ID_riferimento, ppc.codice, ppc.id_soggetto_1, ppc.durata, context);
            lblTitolo.setText(titolo.titolo);
            // Replaces the list text: description, a line break, then the detailed explanation
            // followed directly by descDurata.
            descrizione = titolo.descrizione + "\n" + titolo.spiegazioneDettagliata + titolo.descDurata;
            // il titolo è assegnato a un personaggio (membro del consiglio)
            DatiPersonaggio titolare = ppc.id_soggetto_1 > 0 ? DatiPersonaggio.getDatiPersonaggio(ppc.id_soggetto_1, context) : null;
            // Ids of 0 or less mean no holder and skip the lookup; a lookup that returns null also
            // adds no line.
            if (titolare != null) {
                // _NOME_ in the string resource is replaced by the holder's full name.
                descrizione = descrizione + "\n" + context.getString(R.string.cst_elemento_titolare).replace("_NOME_", titolare.nomeCompleto);
            }
            imgElemento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(titolo.url_immagine, context));
        }
        else {
            // This branch sets no image, so imgElemento keeps whatever the layout gives it.
            lblTitolo.setText(PageCastelloListaElementi.getEtichettaTipo(ppc.tipoPannello, context).toUpperCase());
        }
        lblDescrizione.setText(descrizione);
    }
}
