package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

//Motto
//Abbinamento tra Motto e Monumento costruito in suo onore
    public class Motto {

        public int id_motto;
        public String titolo;
        public String descrizione;
        public int anniMonumento;  //Anni di costruzione del monumento: quando è minore o uguale a zero il monumento è stato costruito e il motto è attivo.
        public String nomeMonumento;
        public String descrizione_monumento;
        public String benefici_monumento; //descrive quali benefici produce il motto attivo
        public tipoAbilita tipo_skill; //tipo di Skill con bonus
        public int costoXP_monumento; //Xp necessari per costruire il monumento - calcolato moltiplicando il numero di anni della costruzione per il parametro apposito
        public String desc_skill;
        public boolean monumentoAttivo; //Indica se il monumento è stato costruito

        /**
         * Loads a motto and its monument from resource keys built from _id, e.g. "eof_motto_2" and
         * "eof_monumento_2_titolo".
         */
        public Motto(int _id, Context context) {
            this.id_motto = _id;

            //Legge il numero di anni del monumento
            anniMonumento = DatiParametri.getValoreParametro(tipoParametro.monumento, context);
            //Calcola il costo del monumento
            costoXP_monumento = anniMonumento * Parametri.MONUMENTO_ANNO_COSTO_XP();

            monumentoAttivo = false;
            if (anniMonumento <= 0) {
                //Il monumento è stato costruito
                monumentoAttivo = true;
            }
            titolo = Utility.getValoreDaChiaveRisorsaFile("eof_motto_".concat(String.valueOf(this.id_motto)), context);
            descrizione = Utility.getValoreDaChiaveRisorsaFile("eof_motto_".concat(String.valueOf(this.id_motto)).concat("_spiegazione"), context);

            //Descrizione monumento
            nomeMonumento = Utility.getValoreDaChiaveRisorsaFile("eof_monumento_".concat(String.valueOf(this.id_motto)).concat("_titolo"), context);
            descrizione_monumento = Utility.getValoreDaChiaveRisorsaFile("eof_monumento_".concat(String.valueOf(this.id_motto)).concat("_descrizione"), context);

            //Benefici del monumento
            //Ne vengono mostrati 3
            String s = "-" + Utility.getValoreDaChiaveRisorsaFile("eof_monumento_".concat(String.valueOf(this.id_motto)).concat("_effetto_1"), context) + "\n";
            s += "-" + Utility.getValoreDaChiaveRisorsaFile("eof_monumento_".concat(String.valueOf(this.id_motto)).concat("_effetto_2"), context) + "\n";
            s += "-" + Utility.getValoreDaChiaveRisorsaFile("eof_monumento_".concat(String.valueOf(this.id_motto)).concat("_effetto_3"), context) + "\n";
            benefici_monumento = s;

            // Ids 1 to 6 map to a skill. Any other id leaves tipo_skill null, and the key below
            // then becomes "cst_skill_null_eti".
            if (this.id_motto == 1) {
                tipo_skill = tipoAbilita.difesa;
            } else if (this.id_motto == 2) {
                tipo_skill = tipoAbilita.potere;
            } else if (this.id_motto == 3) {
                tipo_skill = tipoAbilita.gestione;
            } else if (this.id_motto == 4) {
                tipo_skill = tipoAbilita.tattica;
            } else if (this.id_motto == 5) {
                tipo_skill = tipoAbilita.intrigo;
            } else if (this.id_motto == 6) {
                tipo_skill = tipoAbilita.diplomazia;
            }
            // The enum constant's name is part of the resource key, so renaming a tipoAbilita
            // value changes the key.
            desc_skill = Utility.getValoreDaChiaveRisorsaFile("cst_skill_" + tipo_skill + "_eti", context);

        }


    }
