/*
 * Home screen that opens the database on creation and publishes itself through the static
 * instance, so other code can reach the shared connection. The continue button follows the stored
 * flag on every resume, and onDestroy clears the static references before closing the database.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;

/**
 * Home screen: a new game, and the game in progress while Partita_inCorso is set. It holds the
 * database connection shared with the rest of the game (getInstance() is null while it is not alive).
 */
public class MainActivity extends CulturaAppCompatActivity {

    /**
     * Set in onCreate after db exists and cleared in onDestroy; DataBaseTask checks it to skip
     * opening a database of its own.
     */
    private static MainActivity instance = null;
    /**
     * Static copy of this activity as a Context, cleared together with instance.
     */
    public static Context context;

    private DataBaseBOT db = null;
    Button bttnContinuaPartita;

    public static MainActivity getInstance() {
        return instance;
    }

    public DataBaseBOT getDb() {
        return db;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        db = new DataBaseBOT(this);
        // Published only after db is assigned, so getDb on the returned instance gives the opened
        // database.
        instance = this;

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        ab.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + context.getString(R.string.app_name) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);

        bttnContinuaPartita = (Button) findViewById(R.id.bttnContinuaPartita);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A game started in PageNewGame sets Partita_inCorso.
        boolean partitaInCorso = appSettings.getset_boolean(this, appSettings.Partita_inCorsoKeyName, appSettings.Partita_inCorsoDefault, false, false);
        // GONE removes the button from the layout rather than just hiding it.
        bttnContinuaPartita.setVisibility(partitaInCorso ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while this is still the published activity, so a newer MainActivity created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
            context = null;
        }
        // Closed even when instance was not cleared, because each activity closes the db it
        // created.
        db.closeDB();
    }

    public void bttnNuovaPartita_Click(View v) {
        startActivity(new Intent(this, PageNewGame.class));
    }

    public void bttnContinuaPartita_Click(View v) {
        startActivity(new Intent(this, PageGame.class));
    }
}
