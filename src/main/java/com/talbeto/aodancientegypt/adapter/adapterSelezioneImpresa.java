/*
 * Adapter for ImpresaScelta rows. Its static rigaSelezione builds the row used by all the
 * selection adapters: it inflates row_selezione only when ListView offers no recycled view, then
 * sets the image, title and description.
 */
package com.talbeto.aodancientegypt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.model.droid.ImpresaScelta;
import com.talbeto.aodancientegypt.model.droid.Utility;

import java.util.ArrayList;

/**
 * Choices of PageImpresa: icon, title and description of each ImpresaScelta.
 */
public class adapterSelezioneImpresa extends ArrayAdapter<ImpresaScelta> {

    public adapterSelezioneImpresa(Context context, int textViewResourceId, ArrayList<ImpresaScelta> lista) {
        super(context, textViewResourceId, lista);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImpresaScelta scelta = getItem(position);
        return rigaSelezione(convertView, parent, scelta.url_immagine_small, scelta.titolo, scelta.descrizione);
    }

    // Fills the row layout shared by the selection adapters (row_selezione).
    static View rigaSelezione(View convertView, ViewGroup parent, String immagine, String titolo, String descrizione) {
        Context context = parent.getContext();
        View riga = convertView;
        // Inflated with attachToRoot false because ListView adds the returned row itself; parent
        // only supplies the layout parameters.
        if (riga == null) {
            riga = LayoutInflater.from(context).inflate(R.layout.row_selezione, parent, false);
        }
        ((ImageView) riga.findViewById(R.id.imgSelezione)).setImageResource(Utility.getDrawableDaChiaveRisorsaFile(immagine, context));
        ((TextView) riga.findViewById(R.id.lblSelezioneTitolo)).setText(titolo);
        ((TextView) riga.findViewById(R.id.lblSelezioneDescrizione)).setText(descrizione);
        // Every field is set before returning, so a recycled row shows nothing of its previous
        // item. The image key goes through Utility.getDrawableDaChiaveRisorsaFile to get a
        // resource id.
        return riga;
    }
}
