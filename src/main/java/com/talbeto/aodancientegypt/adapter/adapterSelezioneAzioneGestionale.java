package com.talbeto.aodancientegypt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talbeto.aodancientegypt.model.droid.AzioneGestionale;

import java.util.ArrayList;

/**
 * Cards of PageCastello: image, title and description of each AzioneGestionale.
 */
public class adapterSelezioneAzioneGestionale extends ArrayAdapter<AzioneGestionale> {

    public adapterSelezioneAzioneGestionale(Context context, int textViewResourceId, ArrayList<AzioneGestionale> lista) {
        super(context, textViewResourceId, lista);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AzioneGestionale azione = getItem(position);
        return adapterSelezioneImpresa.rigaSelezione(convertView, parent, azione.url_immagine, azione.titolo, azione.descrizione);
    }
}
