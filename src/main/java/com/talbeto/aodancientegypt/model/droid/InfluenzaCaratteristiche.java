/*
 * Describes a change of a given size to one characteristic and renders it as a short label. The
 * label is the characteristic's title followed by one to six up or down triangles. The triangle
 * count comes from comparing the size of the change with five threshold bands taken from
 * Parametri.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

public class InfluenzaCaratteristiche {
    public int modificatore; //percentuale totale di modifica
    public int valore; // valore da aggiungere/sottrarre
    public tipoCaratteristica tipoCar; // caratteristica da modificare

    public InfluenzaCaratteristiche(int _modificatore,int _valore, tipoCaratteristica _tipoCar){
        this.modificatore=_modificatore;
        this.valore=_valore;
        this.tipoCar=_tipoCar;
    }

    /**
     * Picks the triangle count by finding the first band whose limit the absolute value does not
     * exceed. For example, with limits of 5, 10, 15, 20 and 25, a valore of 12 gives three up
     * triangles and a valore of -3 gives one down triangle.
     */
    public static String getRappresentazioneGraficaTestuale(InfluenzaCaratteristiche infCar,Context context)
    {
        String frecce="";
        //effetto positivo
        if (infCar.valore>0)
        {
            if (infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_1())
            {
                frecce="(\u25b2)";
            }
            else if (infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_1() && infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_2())
            {
                frecce="(\u25b2\u25b2)";
            }
            else if (infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_2() && infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_3())
            {
                frecce="(\u25b2\u25b2\u25b2)";
            }
            else if (infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_3() && infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_4())
            {
                frecce="(\u25b2\u25b2\u25b2\u25b2)";
            }
            else if (infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_4() && infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_5())
            {
                frecce="(\u25b2\u25b2\u25b2\u25b2\u25b2)";
            }
            else {
                // Any value above the fifth limit shows six triangles, so there is no separate
                // mark for larger changes.
                frecce="(\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2)";
            }
        }
        else
        {
            // A valore of zero also reaches this branch and shows one down triangle, as long as
            // the first limit is not negative.
            if (-infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_1())
            {
                frecce="(\u25bc)";
            }
            else if (-infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_1() && -infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_2())
            {
                frecce="(\u25bc\u25bc)";
            }
            else if (-infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_2() && -infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_3())
            {
                frecce="(\u25bc\u25bc\u25bc)";
            }
            else if (-infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_3() && -infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_4())
            {
                frecce="(\u25bc\u25bc\u25bc\u25bc)";
            }
            else if (-infCar.valore>Parametri.SIMBOLO_VALORE_FASCIA_4() && -infCar.valore<=Parametri.SIMBOLO_VALORE_FASCIA_5())
            {
                frecce="(\u25bc\u25bc\u25bc\u25bc\u25bc)";
            }
            else {
                frecce="(\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc)";
            }
        }
        // The output ends with "; " so that labels for several influences can be concatenated into
        // one line.
        frecce=Caratteristica.getTitolo(infCar.tipoCar, context) + " " + frecce + "; ";
        return frecce;
    }
}
