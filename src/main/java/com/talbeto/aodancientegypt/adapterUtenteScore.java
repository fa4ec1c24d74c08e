/*
 * Binds a list of utenteScore entries to rows of the lista_score_braintrain layout, showing each
 * entry's position, user name, country and score. Rows are reused through a ViewHolder kept as the
 * view tag, and any exception while binding returns the row with whatever fields were already set.
 */
package com.talbeto.aodancientegypt;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class adapterUtenteScore extends ArrayAdapter<utenteScore> {
    /**
     * Static, so each constructor call replaces the inflater used by every instance.
     */
    private static LayoutInflater inflater = null;

    private ArrayList<utenteScore> lselezioneUtenteScore;
    private Activity activity;


    public adapterUtenteScore(Activity activity, int textViewResourceId, ArrayList<utenteScore> _lselezioneUtenteScore) {
        super(activity, textViewResourceId, _lselezioneUtenteScore);
        try {
            this.activity = activity;
            lselezioneUtenteScore = _lselezioneUtenteScore;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
        }
    }

    /**
     * The count comes from the list passed to the constructor.
     */
    public int getCount() {
        return lselezioneUtenteScore.size();
    }

    public utenteScore getItem(utenteScore elemento) {
        return elemento;
    }

    /**
     * The row id is the position itself.
     */
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public TextView display_posizione;
        public TextView display_utente;
        public TextView display_paese;
        public TextView display_score;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {
            ViewHolder holder;
            // Inflates and caches the four text views only for a new row; a reused row gets its
            // holder back from the tag.
            if (convertView == null) {

                vi = inflater.inflate(R.layout.lista_score_braintrain, null);

                holder = new ViewHolder();

                holder.display_posizione = (TextView) vi.findViewById(R.id.txtPosizione);
                holder.display_utente = (TextView) vi.findViewById(R.id.txtUtente);
                holder.display_paese = (TextView) vi.findViewById(R.id.txtPaese);
                holder.display_score = (TextView) vi.findViewById(R.id.txtScore);


                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            // Fields are set in order, so a null score makes intValue throw after the first three
            // are filled, and the catch returns the row as it stands.
            holder.display_posizione.setText(Integer.toString(lselezioneUtenteScore.get(position).posizione));
            holder.display_utente.setText(lselezioneUtenteScore.get(position).utente.trim());
            holder.display_paese.setText(lselezioneUtenteScore.get(position).paese);
            holder.display_score.setText(Integer.toString(lselezioneUtenteScore.get(position).score.intValue()));
        } catch (Exception err) {
            err.getMessage();
        }
        return vi;
    }

}
