/*
 * Shows two read-only lists held by MyApplication: the store items and the upgrades already owned.
 * Each list is turned into strings, its size fills the matching label's "_NUM_" placeholder, and a
 * simple_list_item_1 ArrayAdapter displays it. All of this happens once, in onCreate.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.talbeto.aodancientegypt.model.droid.elementoPotenziamento;

import java.util.ArrayList;

/**
 * Lo store: gli oggetti in vendita (MyApplication.listaOggettiStore, letti da SplashScreen) e i
 * potenziamenti già posseduti (MyApplication.listaPotenziamenti). Nessun acquisto da qui.
 */
public class PagePotenziamenti extends CulturaAppCompatActivity {
    public Context context;
    TextView lblOggettiStore, lblPotenziamenti;
    ListView lstOggettiStore, lstPotenziamenti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_potenziamenti);
        context = this;
        getSupportActionBar().setTitle(context.getString(R.string.BottomBar_VocePotenziamenti));
        MyApplication application = (MyApplication) getApplication();
        lblOggettiStore = (TextView) findViewById(R.id.lblOggettiStore);
        lblPotenziamenti = (TextView) findViewById(R.id.lblPotenziamenti);
        lstOggettiStore = (ListView) findViewById(R.id.lstOggettiStore);
        lstPotenziamenti = (ListView) findViewById(R.id.lstPotenziamenti);
        ArrayList<String> oggetti = new ArrayList<String>();
        // One row per store item: "title - price" on the first line and the description on the
        // second, as the SkuDetails texts give them.
        for (SkuDetails oggetto : application.listaOggettiStore) {
            oggetti.add(oggetto.getTitle() + " - " + oggetto.getPrice() + "\n" + oggetto.getDescription());
        }
        ArrayList<String> potenziamenti = new ArrayList<String>();
        for (elementoPotenziamento potenziamento : application.listaPotenziamenti) {
            // An owned upgrade is shown only by its codice.
            potenziamenti.add(potenziamento.codice);
        }
        // The counts come from the built lists, which hold one string per source item, so an empty
        // source gives 0 and an empty list.
        lblOggettiStore.setText(context.getString(R.string.pot_oggetti_store_eti).replace("_NUM_", String.valueOf(oggetti.size())));
        lblPotenziamenti.setText(context.getString(R.string.pot_potenziamenti_eti).replace("_NUM_", String.valueOf(potenziamenti.size())));
        lstOggettiStore.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, oggetti));
        lstPotenziamenti.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, potenziamenti));
    }
}
