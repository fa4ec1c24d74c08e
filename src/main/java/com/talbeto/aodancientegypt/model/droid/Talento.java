/*
 * Describes one talent: its point cap, per-point modifier, current score and localized texts. The
 * constructor first sets max_punti and modificatore through the switch, then reads the stored
 * score and builds the title, label and texts, which depend on those two values, so that order
 * must stay. getTalenti gives a fixed list of fourteen talent types, each of which has a case in
 * the switch.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

public class Talento {

    public tipoTalento tipo;
    public String titolo;
    public String descrizione;
    public String url_immagine;
    public String etichetta;
    public int punti_disponibili;
    public int punteggio;
    public int modificatore;
    public String descrizioneEffetti;
    public int max_punti;
    Context context;

    /**
     * Resource keys are the string form of tipo plus _titolo, _descrizione or _effetto, and
     * url_immagine is that same string. For talento_comando with a stored score of 2, the title
     * ends in [2/5], _NUM1_ becomes 3 and _NUM2_ becomes 15, the effect at full points.
     */
    public Talento(tipoTalento tipo, Context context) {
        this.context = context;
        this.tipo = tipo;
        inizializzaParametri();
        this.url_immagine=String.valueOf(this.tipo);
        punteggio= DatiParametri.getValoreParametro(this.tipo,this.context);
        titolo=Utility.getValoreDaChiaveRisorsaFile(tipo+"_titolo",this.context)+" ["+String.valueOf(punteggio)+"/"+String.valueOf(max_punti)+"]";
        etichetta=Utility.getValoreDaChiaveRisorsaFile(tipo+"_titolo",this.context).toUpperCase();
        descrizione=Utility.getValoreDaChiaveRisorsaFile(tipo+"_descrizione",this.context);
        descrizioneEffetti=Utility.getValoreDaChiaveRisorsaFile(tipo+"_effetto",this.context).replace("_NUM1_",String.valueOf(this.modificatore)).replace("_NUM2_",String.valueOf(this.max_punti*this.modificatore));
    }

    /**
     * A tipoTalento without a case leaves max_punti and modificatore at 0, giving a [n/0] title
     * and zeros in the effect text.
     */
    private void inizializzaParametri() {
        switch (this.tipo) {
            case talento_comando:
                this.max_punti=5;
                this.modificatore=3;
                break;
            case talento_diplomazia:
                this.max_punti=5;
                this.modificatore=3;
                break;
            case talento_discendenza:
                this.max_punti=5;
                this.modificatore=2;
                break;
            case talento_fortuna:
                this.max_punti=5;
                this.modificatore=3;
                break;
            case talento_geometria:
                this.max_punti=5;
                this.modificatore=3;
                break;
            case talento_longevita:
                this.max_punti=5;
                this.modificatore=5;
                break;
            case talento_negoziazione:
                this.max_punti=5;
                this.modificatore=2;
                break;
            case talento_logistica:
                this.max_punti=5;
                this.modificatore=1;
                break;
            case talento_resistenza:
                this.max_punti=5;
                this.modificatore=5;
                break;
            case talento_strategia:
                this.max_punti=5;
                this.modificatore=3;
                break;
            // The four competence talents cap at 10 points and take their per-point value from
            // Parametri rather than a fixed number, so their full effect is ten times that value.
            case talento_retorica:
                this.max_punti=10;
                this.modificatore= Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case talento_arteguerra:
                this.max_punti=10;
                this.modificatore=Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case talento_spionaggio:
                this.max_punti=10;
                this.modificatore=Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case talento_amministrazione:
                this.max_punti=10;
                this.modificatore=Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
        }
    }

    /**
     * Builds a new list on each call, so callers may change it. Its order, which puts logistica
     * before longevita unlike the switch, is the order callers receive.
     */
    public static ArrayList<tipoTalento> getTalenti() {
        ArrayList<tipoTalento> ret=new ArrayList<tipoTalento>();

        ret.add(tipoTalento.talento_comando);
        ret.add(tipoTalento.talento_diplomazia);
        ret.add(tipoTalento.talento_discendenza);
        ret.add(tipoTalento.talento_fortuna);
        ret.add(tipoTalento.talento_geometria);
        ret.add(tipoTalento.talento_logistica);
        ret.add(tipoTalento.talento_longevita);
        ret.add(tipoTalento.talento_negoziazione);
        ret.add(tipoTalento.talento_resistenza);
        ret.add(tipoTalento.talento_strategia);
        ret.add(tipoTalento.talento_retorica);
        ret.add(tipoTalento.talento_arteguerra);
        ret.add(tipoTalento.talento_spionaggio);
        ret.add(tipoTalento.talento_amministrazione);

        return ret;
    }
}
