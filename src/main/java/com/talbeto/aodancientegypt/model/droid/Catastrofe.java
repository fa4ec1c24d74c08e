/*
 * Describes one disaster event and turns it into a timed Effetto. The constructor loads the title,
 * description and image name from keys built on the disaster type. generaModificatori then picks
 * which characteristics are hit and how hard, appends each hit to descrizioneEffetti and builds
 * effetto. The severity follows the difficulty setting, and the duration starts from
 * Parametri.NUM_TRIMESTRI_CATASTROFI() and is shortened by the talento_logistica talent and by the
 * presence of guest 2.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;

/**
 * CLASSE PER MANTENERE I DETTAGLI DEL DISASTRO DELL'EVENTO
 * 
 * Ogni disastro ha un suo effetto
 * 
 */
public class Catastrofe {
    
    //ATTRIBUTI DELLA CLASSE
    //tipo catastrofe
    public tipoCatastrofe  tipo;
    
    /**
     * Assigned by generaModificatori, which the constructor calls last, so it is set once
     * construction finishes.
     */
    public Effetto  effetto;
    /**
     * titolo, descrizione and url_immagine are passed into effetto, so they must be set before
     * generaModificatori runs; descrizioneEffetti accumulates one entry per modifier.
     */
    public String   titolo,
                    descrizione,
                    descrizioneEffetti,
                    url_immagine;
    private Context context;
    
    
    //costruttore
    public Catastrofe(tipoCatastrofe evento, Context contesto){
        this.context    = contesto;
        this.tipo       = evento;
        // Keys use the string form of tipo: for terremoto the image name is
        // "evento_terremoto_semplice_small" and the title key "terremoto_semplice_evento_titolo".
        url_immagine    = "evento_" + tipo + "_semplice_small";
        String prefisso = tipo + "_semplice_evento"; 
        titolo          = Utility.getValoreDaChiaveRisorsaFile(prefisso + "_titolo", context);
        descrizione     = Utility.getValoreDaChiaveRisorsaFile(prefisso + "_descrizione", context);
        // This is only the header; generaModificatori appends each modifier after the colon
        // without resetting the text, so a second call would append a second list.
        descrizioneEffetti= this.context.getString(R.string.caratteristica_trimestre).toUpperCase()+": ";
        
        // Must stay last, since it reads context, tipo and the texts set above.
        generaModificatori();
    }
    
    //-----------------------------------------------------------------------------------------------------
    //    FUNZIONE DI GENERAZIONE DEGLI EFFETTI DEL DISASTRO SULLA CARATTERISTICA                     METODO
    //-----------------------------------------------------------------------------------------------------
    //Ogni catastrofe genera un pool di modificatori di gravita' variabile in base alla difficolta'.
    //I modificatori colpiranno sistematicamente le caratteristiche indicate nel-
    //l'elenco. L'effetto dura Parametri.NUM_TRIMESTRI_CATASTROFI() trimestri e 
    //puo' essere ridotto dal talento "talento_logistica" e dall'ospite con codice 2
    public void generaModificatori(){
        int gravita,gravitaGenerale,
            durata;
        ArrayList<InfluenzaCaratteristiche> modificatori    = new ArrayList<InfluenzaCaratteristiche>();
        // percentuali is never filled in this method and reaches Effetto as an empty list.
        ArrayList<InfluenzaPercentuali> percentuali         = new ArrayList<InfluenzaPercentuali>();
        
        // The difficulty is read through appSettings under the key LivelloDifficolta; only 0 and 2
        // are told apart below, and every other value takes the middle branch.
        int difficolta  = appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);
        // gravita feeds the two-characteristic disasters and gravitaGenerale the
        // four-characteristic ones; gravitaGenerale keeps -3 only at difficulty 0.
        gravitaGenerale = -3;
        //influisco sulla severita'
        if (difficolta== 0) gravita = -2;
        else {
            // The result is that difficulty 0 gives gravita -2 and gravitaGenerale -3, difficulty
            // 2 gives -4 and -5, and any other value, 1 included, gives -3 and -5.
            gravita         = (difficolta== 2) ? -4 : -3;
            gravitaGenerale = -5;
        }
        
        //scelgo le caratteristiche da colpire in base alla catastrofe
        switch (tipo){
            // The nine disasters from terremoto to scissione each hit four characteristics with
            // gravitaGenerale. A tipo matching no case leaves the list empty, so effetto gets no
            // modifiers and descrizioneEffetti keeps only its header.
            case terremoto:
                // Generatore.getModificatoreTratto is called once per characteristic, so each of
                // the four modifiers comes from its own call rather than one shared value.
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.infrastrutture));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.commercio));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.cultura));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.scienza));
                break;
            case alluvione:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.oro));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.cibo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.pietra));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.ferro));
                break;
            case eruzione:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.fazioni));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.vassalli));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.chiesa));
                break;
            case tornado:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.chiesa));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.cultura));
                break;
            case valanga:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.chiesa));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.vassalli));
                break;
            case incendio:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.infrastrutture));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.commercio));
                break;
            case siccita:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.servi));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.vassalli));
                break;
            case peste:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.servi));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.esercito));
                break;
            case scissione:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.esercito));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.ferro));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.vassalli));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravitaGenerale), 0, tipoCaratteristica.nobilta));
                break;
            case barbari:
                // The eight disasters from barbari to spiritimalvagi hit two characteristics and
                // pass gravita, whose magnitude is smaller than gravitaGenerale at every
                // difficulty.
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.vassalli));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.barbari));
                break;
            case interdizione:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.chiesa));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.fazioni));
                break;
            case robinhood:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.nobilta));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.oro));
                break;
            case vichinghi:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.commercio));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.infrastrutture));
                break;
            case rivolte:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.servi));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.popolo));
                break;
            case streghe:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.popolo));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.cultura));
                break;
            case invernorigido:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.fazioni));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.cibo));
                break;
            case spiritimalvagi:
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.pietra));
                modificatori.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(gravita), 0, tipoCaratteristica.ferro));
                break;
        }
        
        
        //genero un testo di descrizione degli effetti con il titolo di ogni
        //caratteristica colpita e il relativo modificatore
        String strInfluenza;
        // Each modifier is appended as "<title> <value>; ", with the title taken from
        // Caratteristica.getTitolo.
        for (InfluenzaCaratteristiche m : modificatori){
            // Only positive values get an explicit "+"; negatives already carry "-" from
            // String.valueOf and zero prints bare, so -4 appears as "-4" and 3 as "+3".
            strInfluenza    = (m.modificatore> 0 ? "+" : "");
            descrizioneEffetti += Caratteristica.getTitolo(m.tipoCar, context) + " " + strInfluenza + String.valueOf(m.modificatore) +"; ";
        }
        
        //TALENTO LOGISTICO
        //durata base degli effetti
        durata = Parametri.NUM_TRIMESTRI_CATASTROFI();
        //recupero il talento logistico: se ha punti allora viene sottratto il modifi-
        //catore riduttivo al totale dei turni catastrofici, altrimenti restera' pari 
        //al parametro universale NUM_TRIMESTRI_CATASTROFI
        Talento talentoLogistica = new Talento(tipoTalento.talento_logistica,context);
        // The talent cuts punteggio times modificatore turns; with a base of 4, punteggio 1 and
        // modificatore 1 the effect lasts 3. Neither this step nor the guest step below applies a
        // lower bound.
        if (talentoLogistica.punteggio> 0) durata -= (talentoLogistica.punteggio * talentoLogistica.modificatore);
        
        //verifico presenza dell'ospite con codice 2
        if (DatiCastelloElementi.verificaEsistenzaOspite(2, context)) {
            // The guest object is built only to read parametro1, which is subtracted after the
            // talent reduction.
            CastelloOspite istrice = new CastelloOspite(0, 2, 0, 0, context);
            durata -= istrice.parametro1;
        }
        
        //predispongo l'effetto con tutti i valori necessari
        effetto = new Effetto(String.valueOf(tipo), titolo, descrizione, url_immagine, durata, modificatori, percentuali, tipoEffetto.aturni);
    }
    
}
