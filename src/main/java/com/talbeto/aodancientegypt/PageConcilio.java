/*
 * Shows the royal council once, in onCreate. The castle titles are read, and a ConsiglioRistretto
 * built from them gives the member count for lblStato. Each title held by a character becomes one
 * list row, with that character's full name above the title's name. Building ConsiglioRistretto
 * also rolls its members' votes, which this screen does not display.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.aodancientegypt.model.droid.CastelloTitolo;
import com.talbeto.aodancientegypt.model.droid.ConsiglioRistretto;
import com.talbeto.aodancientegypt.model.droid.DatiCastelloElementi;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;

import java.util.ArrayList;

/**
 * Il consiglio ristretto: i personaggi che hanno un titolo del castello.
 */
public class PageConcilio extends CulturaAppCompatActivity {
    public Context context;
    TextView lblStato;
    ListView lstMembri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_concilio);
        context = this;
        getSupportActionBar().setTitle(context.getString(R.string.rr_consiglio_eti));
        lblStato = (TextView) findViewById(R.id.lblStato);
        lstMembri = (ListView) findViewById(R.id.lstMembri);
        ArrayList<DatiCastelloElementi> listaTitoli = DatiCastelloElementi.getListaElementi(context, tipoElementoCastello.titolo);
        ConsiglioRistretto consiglio = new ConsiglioRistretto(listaTitoli, context);
        lblStato.setText(context.getString(R.string.rr_consiglio_attivo).replace("_NUM_", String.valueOf(consiglio.membriTotali)));
        ArrayList<String> membri = new ArrayList<String>();
        for (DatiCastelloElementi titolo : listaTitoli) {
            // This is the same test ConsiglioRistretto uses to count members, so the rows match
            // the number in lblStato: 5 titles with 3 held put 3 in place of "_NUM_" and give 3
            // rows.
            if (titolo.id_soggetto_1 > 0) {
                DatiPersonaggio membro = DatiPersonaggio.getDatiPersonaggio(titolo.id_soggetto_1, context);
                CastelloTitolo ct = new CastelloTitolo(titolo.Id, titolo.codice, titolo.id_soggetto_1, titolo.durata, context);
                // A holder with no character record still gets a row, with an empty first line.
                membri.add((membro != null ? membro.nomeCompleto : "") + "\n" + ct.titolo);
            }
        }
        lstMembri.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, membri));
    }
}
