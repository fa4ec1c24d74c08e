/*
 * Builds a castle title card from a two-digit code: the tens digit picks one of five regions and
 * the units digit a rarity from 1 to 4. Together they fix six percentage bonuses, an XP price and
 * the region name. The constructor stores the identifiers and fills stats and localized texts in
 * inizializzaDatiTitolo. It then sets the price text in generaDescrizioniCarta and copies the six
 * bonuses into parametro1 to parametro6 in the order difesa, potere, tattica, gestione,
 * diplomazia, intrigo. All text is looked up through the context field this class reads but does
 * not declare.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;

import java.util.Locale;

/**
 * Titolo del castello: dura quanto la partita (durata a vita)
 *
 */
public class CastelloTitolo extends CastelloElemento{
    
    //ATTRIBUTI   
    public  int    difesa;
    public  int    potere;
    public  int    tattica;
    public  int    gestione;      
    public  int    diplomazia;
    public  int    intrigo;

    //costo
    public  int       prezzoXP; 
    //regione del titolo
    public  String    territorio;
    
    //CONSTRUTTORE
    public CastelloTitolo(int codiceUnivocoTitolo, int codiceIntero, int codiceRiferimentoPersonaggioSuPG, int durataInTurni, Context contesto) {
        // The unique title code becomes ID_riferimento as well, while codiceIntero is the
        // two-digit code that drives the switch in inizializzaDatiTitolo; passing one in place of
        // the other selects the wrong stats.
        super(codiceUnivocoTitolo, contesto);
        ID_riferimento = codiceUnivocoTitolo;   //per i titoli lo id coincide con il codice univoco
        id_soggetto_1   = codiceRiferimentoPersonaggioSuPG;
        codice          = codiceIntero;
        // durataRestante comes straight from the caller, independent of the durata field that
        // inizializzaDatiTitolo sets to 0. The two calls below must keep their order, because
        // generaDescrizioniCarta reads prezzoXP, which is only assigned inside
        // inizializzaDatiTitolo.
        durataRestante  = durataInTurni;
        
        //inizializzo i dati del titolo e le colonne specifiche dello stesso
        inizializzaDatiTitolo();
        //genero le descrizioni della carta
        generaDescrizioniCarta();
        
        //preparo i parametri
        parametro1 = difesa;
        // This copy must come after inizializzaDatiTitolo, otherwise every parametro would receive
        // the default 0 of the int fields.
        parametro2 = potere;
        parametro3 = tattica;
        parametro4 = gestione;
        parametro5 = diplomazia;
        parametro6 = intrigo;
    }

    @Override
    public tipoElementoCastello setTipo() {
        // Assigns the type field and returns it in one step, so the caller gets exactly the value
        // now stored.
        return tipo= tipoElementoCastello.titolo;
    }

    @Override
    public void generaDescrizioniCarta() {
        // costo mirrors prezzoXP; for a rarity-2 title that is Parametri.PREZZO_TITOLI_RARI(), and
        // descCosto becomes that number followed by " XP".
        this.costo = prezzoXP;
        this.descCosto = String.valueOf(costo) + " XP";
    }

    /**
     * Fills stats, rarity, price and region from codice, then builds the localized labels;
     * url_immagine becomes for example "titolo_32" for code 32.
     */
    private void inizializzaDatiTitolo() {
        //nome dell'immagine
        url_immagine = "titolo_" + String.valueOf(codice);
        //nel dettaglio
        switch (codice) {
            // Every region block uses the same scale by rarity: difesa 5/10/15/20, potere
            // 20/35/45/60, the region's signature stat 25/30/35/40 and the remaining minor stats
            // 0/5/10/15; for WHITE WALLS the signature stat is gestione.
            case 11:
                difesa      =   5;  potere     =    20; tattica    =     0; gestione   =     25; diplomazia =     0; intrigo     =     0;
                // In each case rarita equals the code's units digit and selects the matching price
                // getter: 1 NONCOMUNI, 2 RARI, 3 EPICI, 4 LEGGENDARI.
                rarita      =   1;
                prezzoXP    =   Parametri.PREZZO_TITOLI_NONCOMUNI();
                territorio  =   "WHITE WALLS";
                break;
            case 12:
                difesa      =  10;  potere     =    35; tattica    =     5; gestione   =     30; diplomazia =     5; intrigo     =     5;
                rarita      =  2;
                prezzoXP    =   Parametri.PREZZO_TITOLI_RARI();
                territorio  =   "WHITE WALLS";
                break;
            case 13:
                difesa      =  15;  potere     =    45; tattica    =    10; gestione   =     35; diplomazia =    10; intrigo     =    10;
                rarita      =  3;
                prezzoXP    =   Parametri.PREZZO_TITOLI_EPICI();
                territorio  =   "WHITE WALLS";
                break;
            case 14:
                difesa      =  20;  potere     =    60; tattica    =    15; gestione   =     40; diplomazia =    15; intrigo     =    15;
                rarita      =  4;
                prezzoXP    =   Parametri.PREZZO_TITOLI_LEGGENDARI();
                territorio  =   "WHITE WALLS";
                break;
                
            //Foremost
            case 21:
                // Same scale as above with diplomazia as the signature stat.
                difesa      =  5;   potere     =    20; tattica    =     0; gestione   =      0; diplomazia =    25; intrigo     =     0;
                rarita      =  1;
                prezzoXP    =   Parametri.PREZZO_TITOLI_NONCOMUNI();
                territorio  =   "FOREMOST";
                break;
            case 22:
                difesa      = 10;   potere     =    35; tattica    =     5; gestione   =      5; diplomazia =    30; intrigo     =     5;
                rarita      =  2;
                prezzoXP    =   Parametri.PREZZO_TITOLI_RARI();
                territorio  =   "FOREMOST";
                break;
            case 23:
                difesa      = 15;   potere     =    45; tattica    =    10; gestione   =     10; diplomazia =    35; intrigo     =    10;
                rarita      =  3;
                prezzoXP    =   Parametri.PREZZO_TITOLI_EPICI();
                territorio  =   "FOREMOST";
                break;
            case 24:
                difesa      = 20;   potere     =    60; tattica    =    15; gestione   =     15; diplomazia =    40; intrigo     =    15;
                rarita      =  4;
                prezzoXP    =  Parametri.PREZZO_TITOLI_LEGGENDARI();
                territorio  =   "FOREMOST";
                break;
                
            //Mountain Bull
            case 31:
                // Here intrigo is the signature stat; code 32, for instance, gives difesa 10,
                // potere 35, intrigo 30, every other stat 5, rarity 2 and the RARI price.
                difesa      =  5;   potere     =    20; tattica    =     0; gestione   =      0; diplomazia =     0; intrigo     =    25;
                rarita      =  1;
                prezzoXP    =   Parametri.PREZZO_TITOLI_NONCOMUNI();
                territorio  =   "MOUNTAIN BULL";
                break;
            case 32:
                difesa      = 10;   potere     =    35; tattica    =     5; gestione   =      5; diplomazia =     5; intrigo     =    30;
                rarita      =  2;
                prezzoXP    =   Parametri.PREZZO_TITOLI_RARI();
                territorio  =   "MOUNTAIN BULL";
                break;
            case 33:
                difesa      = 15;   potere     =    45; tattica    =    10; gestione   =     10; diplomazia =    10; intrigo     =    35;
                rarita      =  3;
                prezzoXP    =   Parametri.PREZZO_TITOLI_EPICI();
                territorio  =   "MOUNTAIN BULL";
                break;
            case 34:
                difesa      = 20;   potere     =    60; tattica    =    15; gestione   =     15; diplomazia =    15; intrigo     =    40;
                rarita      =  4;
                prezzoXP    =   Parametri.PREZZO_TITOLI_LEGGENDARI();
                territorio  =   "MOUNTAIN BULL";
                break;
                
            //Western Harpoon
            case 41:
                // Here tattica is the signature stat, so at rarity 1 it reaches 25 while gestione,
                // diplomazia and intrigo stay 0.
                difesa      =  5;   potere     =    20; tattica    =    25; gestione   =      0; diplomazia =     0; intrigo     =     0;
                rarita      =  1;
                prezzoXP    =   Parametri.PREZZO_TITOLI_NONCOMUNI();
                territorio  =   "WESTERN HARPOON";
                break;
            case 42:
                difesa      = 10;   potere     =    35; tattica    =    30; gestione   =      5; diplomazia =     5; intrigo     =     5;
                rarita      =  2;
                prezzoXP    =   Parametri.PREZZO_TITOLI_RARI();
                territorio  =   "WESTERN HARPOON";
                break;
            case 43:
                difesa      = 15;   potere     =    45; tattica    =    35; gestione   =     10; diplomazia =    10; intrigo     =    10;
                rarita      =  3;
                prezzoXP    =   Parametri.PREZZO_TITOLI_EPICI();
                territorio  =   "WESTERN HARPOON";
                break;
            case 44:
                difesa      = 20;   potere     =    60; tattica    =    40; gestione   =     15; diplomazia =    15; intrigo     =    15;
                rarita      =  4;
                prezzoXP    =   Parametri.PREZZO_TITOLI_LEGGENDARI();
                territorio  =   "WESTERN HARPOON";
                break;
                
            //Occidente
            case 51:
                // The WEST block has no signature stat: the four minor stats rise together
                // 5/10/15/20.
                difesa      =  5;   potere     =    20; tattica    =     5; gestione   =      5; diplomazia =     5; intrigo     =     5;
                rarita      =  1;
                prezzoXP    =   Parametri.PREZZO_TITOLI_NONCOMUNI();
                territorio  =   "WEST";
                break;
            case 52:
                difesa      = 10;   potere     =    35; tattica    =    10; gestione   =     10; diplomazia =    10; intrigo     =    10;
                rarita      =  2;
                prezzoXP    =   Parametri.PREZZO_TITOLI_RARI();
                territorio  =   "WEST";
                break;
            case 53:
                // At rarity 3 potere is 50 in this block, against 45 in the other four regions.
                difesa      = 15;   potere     =    50; tattica    =    15; gestione   =     15; diplomazia =    15; intrigo     =    15;
                rarita      =  3;
                prezzoXP    =   Parametri.PREZZO_TITOLI_EPICI();
                territorio  =   "WEST";
                break;
            case 54:
                difesa      = 20;   potere     =    60; tattica    =    20; gestione   =     20; diplomazia =    20; intrigo     =    20;
                rarita      =  4;
                prezzoXP    =   Parametri.PREZZO_TITOLI_LEGGENDARI();
                territorio  =   "WEST";
                break;
        }
        
        
        //generazione della tipologia, descrizione comune
        tipologia   =   Utility.getValoreDaChiaveRisorsaFile("loc_ui_cst_rarita_" + String.valueOf(rarita) + "_eti", context);
        // Codes outside the twenty cases match no branch, leaving the six stats and prezzoXP at 0
        // and territorio null when these lines run. Keys are built from rarita, so rarity 2 reads
        // "loc_ui_cst_loc_titoli_rarita_2_eti" and code 32 yields "<label> (MOUNTAIN BULL)".
        titolo      =   Utility.getValoreDaChiaveRisorsaFile("loc_ui_cst_loc_titoli_rarita_" + String.valueOf(rarita) + "_eti", context) + " (" + territorio + ")";
        // Any _REGIONE_ in the rarity description is replaced with the region name, so one
        // resource string serves all five regions.
        descrizione =   Utility.getValoreDaChiaveRisorsaFile("loc_ui_cst_loc_titoli_ruolo_" + String.valueOf(rarita) + "_desc", context).replace("_REGIONE_", territorio);
        
        //altre informazioni
        durata              = 0;
        // durata is set to 0 and paired with the lifetime label, separately from the
        // durataRestante passed to the constructor.
        descDurata          = context.getString(R.string.cst_titoli_durata_avita);
        rapportoDettagliato = "";
        
        //spiegazione comune a tutti i figli
        String[] descrizioni    = generaDescrizioneDettagliata();
        // generaDescrizioneDettagliata reads the stats filled by the switch, so this call has to
        // stay after it; index 0 holds the multi-line text, index 1 the one-line text.
        spiegazioneDettagliata  = descrizioni[0];                //per il dialog
        spiegazione             = descrizioni[1];                //per comparire sul retro della carta
        
    }

    //-----------------------------------------------------------------------------
    //    FUNZIONE PER GENERARE LA DESCRIZIONE DEL TITOLO                     METODO
    //-----------------------------------------------------------------------------
    //la funzione genera i due tipi di descrizione (dettagliata e breve) elencando
    //le abilita' positive del titolo con la relativa percentuale
    //-----------------------------------------------------------------------------
    public String[] generaDescrizioneDettagliata(){
        // The result always has two entries: [0] starts with a header line and adds one " - LABEL
        // +NN%; " line per positive stat, while [1] puts the same entries on a single line without
        // the header.
        String[] ris                = new String[2];
        String descrizioneBreve     = "";   //interfaccia
        String descrizioneDettagliata   = " - " + context.getString(R.string.cst_skill_spiegazione)+"\n";           //dialog
        // Zero stats are skipped; with code 21 only difesa, potere and diplomazia are positive, so
        // both strings list three entries: +05%, +20% and +25%.
        if (difesa> 0) {    
            // %02d with Locale.US pads to two ASCII digits, so 5 prints as +05% and 60 as +60%;
            // the labels are upper-cased with the device's default locale.
            descrizioneBreve        += context.getString(R.string.cst_skill_difesa_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", difesa) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_difesa_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", difesa) + "%; \n";
        }
        if (potere> 0) {    
            descrizioneBreve        += context.getString(R.string.cst_skill_potere_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", potere) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_potere_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", potere) + "%; \n";
        }
        if (tattica> 0) {    
            descrizioneBreve        += context.getString(R.string.cst_skill_tattica_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", tattica) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_tattica_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", tattica) + "%; \n";
        }
        if (gestione> 0) {    
            descrizioneBreve        += context.getString(R.string.cst_skill_gestione_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", gestione) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_gestione_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", gestione) + "%; \n";
        }
        // intrigo is listed before diplomazia, so the text order differs from the
        // parametro5/parametro6 order set in the constructor.
        if (intrigo> 0) {    
            descrizioneBreve        += context.getString(R.string.cst_skill_intrigo_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", intrigo) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_intrigo_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", intrigo) + "%; \n";
        }
        if (diplomazia> 0) {    
            descrizioneBreve        += context.getString(R.string.cst_skill_diplomazia_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", diplomazia) + "%; ";
            descrizioneDettagliata  += " - " + context.getString(R.string.cst_skill_diplomazia_eti).toUpperCase() + " +" + String.format(Locale.US,"%02d", diplomazia) + "%; \n";
        }
        
        //memorizzo il risultato
        ris[0] = descrizioneDettagliata;
        // A title whose six stats are all zero would leave [1] empty and [0] with only the header
        // line.
        ris[1] = descrizioneBreve;
        
        //restituisco il risultato
        return ris;
        
    }
}
