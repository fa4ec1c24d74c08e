/*
 * Adapter for AzioneGestionale cards: the shared selection row is filled with image, title and
 * description, then the explanation text and the progress bar are shown or hidden for each card.
 */
package com.talbeto.aodancientegypt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbeto.aodancientegypt.R;

import com.talbeto.aodancientegypt.model.droid.AzioneGestionale;

import java.util.ArrayList;

/**
 * Cards of PageCastello: image, title, description and status text of each AzioneGestionale,
 * with a progress bar at valore of valoreMax when mostraAvanzamento.
 */
public class adapterSelezioneAzioneGestionale extends ArrayAdapter<AzioneGestionale> {

    public adapterSelezioneAzioneGestionale(Context context, int textViewResourceId, ArrayList<AzioneGestionale> lista) {
        super(context, textViewResourceId, lista);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AzioneGestionale azione = getItem(position);
        View riga = adapterSelezioneImpresa.rigaSelezione(convertView, parent, azione.url_immagine, azione.titolo, azione.descrizione);
        TextView spiegazione = (TextView) riga.findViewById(R.id.lblSelezioneSpiegazione);
        spiegazione.setText(azione.spiegazione);
        // Visibility is set both ways on every call because a recycled row may still carry the
        // state of another card.
        spiegazione.setVisibility(azione.spiegazione.isEmpty() ? View.GONE : View.VISIBLE);
        ProgressBar avanzamento = (ProgressBar) riga.findViewById(R.id.barSelezioneAvanzamento);
        avanzamento.setVisibility(azione.mostraAvanzamento ? View.VISIBLE : View.GONE);
        // The max goes before the progress because ProgressBar clamps progress to the current max,
        // which on a recycled row may be smaller. A Castello card with 2 of 5 heirlooms assigned
        // shows 2/5.
        avanzamento.setMax(azione.valoreMax);
        avanzamento.setProgress(azione.valore);
        return riga;
    }
}
