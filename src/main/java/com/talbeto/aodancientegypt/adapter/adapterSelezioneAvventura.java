/*
 * Adapter for AvventuraScelta rows, drawn by adapterSelezioneImpresa.rigaSelezione so adventure
 * choices look like enterprise choices.
 */
package com.talbeto.aodancientegypt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talbeto.aodancientegypt.model.droid.AvventuraScelta;

import java.util.ArrayList;

/**
 * Choices of PageAvventura, shown as adapterSelezioneImpresa shows its own.
 */
public class adapterSelezioneAvventura extends ArrayAdapter<AvventuraScelta> {

    public adapterSelezioneAvventura(Context context, int textViewResourceId, ArrayList<AvventuraScelta> lista) {
        super(context, textViewResourceId, lista);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvventuraScelta scelta = getItem(position);
        // Uses the small image key with the inherited titolo and descrizione; the row is filled
        // again on every call, recycled or not.
        return adapterSelezioneImpresa.rigaSelezione(convertView, parent, scelta.url_immagine_small, scelta.titolo, scelta.descrizione);
    }
}
