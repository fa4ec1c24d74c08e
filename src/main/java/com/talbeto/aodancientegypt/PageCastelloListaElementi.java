/*
 * Lists the castle elements of one type read from DatiCastelloElementi, one text row per element.
 * It also exposes two static helpers that PageCastelloElemento reuses, so the list and the detail
 * screen show the same label and text for an element.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.aodancientegypt.model.droid.CastelloTitolo;
import com.talbeto.aodancientegypt.model.droid.DatiCastelloElementi;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastelloLista;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;

import java.util.ArrayList;

/**
 * Elenco degli elementi del castello del tipo ricevuto da PageCastello (extra "parametri").
 */
public class PageCastelloListaElementi extends CulturaAppCompatActivity {
    public Context context;
    ParametriPannelloCastelloLista parametri;
    TextView lblDescrizione;
    ListView lstElementi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_castello_lista_elementi);
        context = this;
        parametri = (ParametriPannelloCastelloLista) getIntent().getSerializableExtra("parametri");
        getSupportActionBar().setTitle(getEtichettaTipo(parametri.tipoPannello, context));
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        lstElementi = (ListView) findViewById(R.id.lstElementi);
        ArrayList<String> righe = new ArrayList<String>();
        // Rows keep the order returned by getListaElementi, and each row uses the element's Id as
        // its reference id.
        for (DatiCastelloElementi elemento : DatiCastelloElementi.getListaElementi(context, parametri.tipoPannello)) {
            righe.add(getTestoElemento(parametri.tipoPannello, elemento.Id, elemento.codice, elemento.id_soggetto_1, elemento.durata, context));
        }
        // With no rows the empty-list string is shown; otherwise the upper-case label, a colon and
        // the count, so three elements give the label followed by ': 3'.
        lblDescrizione.setText(righe.isEmpty() ? context.getString(R.string.cst_lista_vuota) : getEtichettaTipo(parametri.tipoPannello, context).toUpperCase() + ": " + righe.size());
        lstElementi.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, righe));
    }

    // Etichetta del tipo di elemento, come nei contatori di PageCastello
    public static String getEtichettaTipo(tipoElementoCastello tipo, Context context) {
        // cimelio, titolo and ospite have labels of their own; every other enum value falls to the
        // daily reward label.
        switch (tipo) {
            case cimelio: return context.getString(R.string.cst_cimeli_eti);
            case titolo:  return context.getString(R.string.cst_titoli_eti);
            case ospite:  return context.getString(R.string.cst_ospiti_eti);
            default:      return context.getString(R.string.cst_dailyreward_eti);
        }
    }

    // Testo di un elemento: il titolo attraverso CastelloTitolo, gli altri con codice e turni rimasti
    public static String getTestoElemento(tipoElementoCastello tipo, int id, int codice, int idSoggetto, int durata, Context context) {
        // A title is shown as CastelloTitolo's titolo and spiegazione on two lines; the code and
        // duration templates below are not used for it.
        if (tipo == tipoElementoCastello.titolo) {
            CastelloTitolo titolo = new CastelloTitolo(id, codice, idSoggetto, durata, context);
            return titolo.titolo + "\n" + titolo.spiegazione;
        }
        // _NUM_ is replaced by the code, so codice 7 puts 7 into cst_elemento_codice.
        String testo = context.getString(R.string.cst_elemento_codice).replace("_NUM_", String.valueOf(codice));
        // The duration line is added only above 0: with durata 2 both lines appear, with 0 or less
        // only the code line.
        if (durata > 0) {
            testo = testo + "\n" + context.getString(R.string.cst_elemento_durata).replace("_NUM_", String.valueOf(durata));
        }
        return testo;
    }
}
