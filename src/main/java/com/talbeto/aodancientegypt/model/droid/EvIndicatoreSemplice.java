/*
 * Builds an automatic single-scene event that reports the state of the characteristic named by
 * tipoPar. getSoggetto does all the setup: it reads the score, picks the negative or positive
 * variant against Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO, resolves a subject name from
 * valoreCar and sets the sovereign's image suffix, storing each of these in fields. The title,
 * image, scene and description methods only read those fields, so getSoggetto must run first or
 * they see the initial values.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

public class EvIndicatoreSemplice extends Evento {
    /**
     * Set by getSoggetto: effPos is true for the positive variant, and chiaveCar and
     * chiaveCarEffetto are resource key suffixes ending in _1 for the negative variant and _2 for
     * the positive one.
     */
    boolean effPos;
    tipoCaratteristica tipoCar;
    String chiaveCar="";
    String chiaveCarEffetto="";
    Personaggio datiPersonaggioSovrano;
    String imgSovr="";
    String testoScelta="";
    String soggetto="";
    int punteggioCar=0;
    String titoloCar="";

    public EvIndicatoreSemplice(int idEvento, String titoloEvento, int idOggettoSemplice, int idTipoPar, int stagioneNoRipetizione, String msgLog, int idPersonaggio, Context contextSent) {
        super(idEvento, titoloEvento, idOggettoSemplice, idTipoPar, stagioneNoRipetizione,msgLog, idPersonaggio, contextSent);
    }
    public tipoScena getTipoScena() {return tipoScena.semplice;}
    public tipoEvento getTipoEvento() {return tipoEvento.automatico;}
    /**
     * Example: tipoPar "popolo" with a score at or below the threshold yields "popolo_1",
     * "popolo_effetto_1", the ↘ arrow and text scelta_1, and above it the _2 keys, ↗ and scelta_2.
     * valueOf throws IllegalArgumentException unless tipoPar exactly matches a constant name.
     */
    public String getSoggetto(){
        chiaveCar=tipoPar+"_2";
        chiaveCarEffetto=tipoPar+"_effetto_2";
        effPos=true;
        testoScelta=context.getString(R.string.eof_ev_indicatore_1_scelta_2);
        tipoCar=tipoCaratteristica.valueOf(tipoPar);
        imgSovr="";
        soggetto="";
        punteggioCar=DatiParametri.getValoreCaratteristica(tipoCar,context);
        titoloCar= Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+tipoPar+"_titolo",context).toUpperCase();
        String segno="↗";
        if (punteggioCar<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
            segno="↘";
            chiaveCar=tipoPar+"_1";
            chiaveCarEffetto=tipoPar+"_effetto_1";
            effPos=false;
            testoScelta=context.getString(R.string.eof_ev_indicatore_1_scelta_1);
        }
        titoloCar=titoloCar+ " "+segno;
        // A positive valoreCar is looked up as a character id for oro, nobilta and servi, a city
        // id for cibo, pietra and popolo, and an army id for ferro and esercito. Any other type or
        // a null lookup leaves soggetto empty.
        if (valoreCar>0){
            if ((tipoCar==tipoCaratteristica.oro)||(tipoCar==tipoCaratteristica.nobilta)||(tipoCar==tipoCaratteristica.servi)){
                DatiPersonaggio d= DatiPersonaggio.getDatiPersonaggio(valoreCar,context);
                if (d!=null){
                    soggetto=d.nomeCompleto.toUpperCase();
                }
            }
            else{
                if ((tipoCar==tipoCaratteristica.cibo)||(tipoCar==tipoCaratteristica.pietra)||(tipoCar==tipoCaratteristica.popolo)) {
                    DatiCitta dC= DatiCitta.getCittaByID(valoreCar,context);
                    if (dC!=null){
                        soggetto=dC.nome.toUpperCase();
                    }
                }
                else{
                    if ((tipoCar==tipoCaratteristica.ferro)||(tipoCar==tipoCaratteristica.esercito)) {
                        DatiEsercito dE= DatiEsercito.getDatiEsercitoByID(valoreCar,context);
                        if (dE!=null){
                            soggetto=dE.nome.toUpperCase();
                        }
                    }
                }
            }
        }

        // Falls back to the last dead sovereign when no living one is found or its name is ERROR.
        // Because imgSovr was reset to "", isMaschio 1 gives suffix "1" and any other value "2".
        DatiPersonaggio datiPersonaggioSovranoVivo = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        if ((datiPersonaggioSovranoVivo==null)||(datiPersonaggioSovranoVivo.nome.equals("ERROR"))) {
            DatiPersonaggio datiSovranoMorto= DatiPersonaggio.getUltimoSovranoMorto(context);
            datiPersonaggioSovrano=new Personaggio(datiSovranoMorto.Id,context);
        }
        else{
            datiPersonaggioSovrano=new Personaggio(datiPersonaggioSovranoVivo.Id,context);
        }
        if (datiPersonaggioSovrano.isMaschio==1) imgSovr=imgSovr+"1";else
            imgSovr=imgSovr+"2";

        return soggetto;
    }
    public String getTitolo(){
        return context.getString(R.string.eof_ev_indicatore_titolo) + " ("+titoloCar+")";
    }
    public String getDescrizione(){
        return context.getString(R.string.eof_ev_indicatore_descrizione);
    }
    public boolean getEventoStorico(){return false;}
    public String getImmagine(){
        return  "eof_ev_indicatore_"+imgSovr;
    }
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.famigliareale_corta);
        return suono.url_suono;
    }
    /**
     * Option 1 shows the outcome, with effect text from eof_ev_indicatore_1_ plus chiaveCarEffetto
     * and XXX replaced by soggetto. Option 13 goes back, with type impegniStagionali.
     */
    public ArrayList<Scena> getScene(){
        ArrayList<Scena>listaScene=new ArrayList<>();
        ArrayList<Scelta>listaScelteBase=new ArrayList<>();
        listaScelteBase.add(new Scelta(1,testoScelta, "", false,getBenefici(1), getPossibiliCosti(1), 100,generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),tipoScelta.mostraEsito, Utility.getValoreDaChiaveRisorsaFile("eof_ev_indicatore_1_"+chiaveCarEffetto,context).replace("XXX",soggetto),getModificheElementiGestionale(1),context));
        listaScelteBase.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro), "", false,getBenefici(13), getPossibiliCosti(13), 100,"","", tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));
        listaScene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", listaScelteBase, context));

        return listaScene;
    }
    /**
     * Before getSoggetto runs, effPos is false, so successo_2 would be chosen.
     */
    public String generaDescrizioneSuccesso(int nscelta){
        String desSuccesso=context.getString(R.string.eof_ev_indicatore_1_successo_1);
        if (!effPos) desSuccesso=context.getString(R.string.eof_ev_indicatore_1_successo_2);
        return desSuccesso.replace("_TITOLO_",Generatore.generaTitolo(context));
    }
    public String generaImmagine(int idScena){
        return  "eof_ev_indicatore_"+imgSovr;
    }
    public String generaTitoloScena(int idScena){
        return context.getString(R.string.eof_ev_indicatore_titolo) + " ("+titoloCar+")";
    }
    /**
     * Example: a low popolo score reads eof_ev_indicatore_1_descrizione_popolo_1, with the subject
     * name put in place of XXX.
     */
    public String generaDescrizioneScena(int idScena){
        return Utility.getValoreDaChiaveRisorsaFile("eof_ev_indicatore_1_descrizione_"+chiaveCar,context).replace("XXX",soggetto);
    }
    public ArrayList<InfluenzaElementoGestionale>getModificheElementiGestionale (int idScelta){
        return new ArrayList<>();
    }

    public ArrayList<tipoCaratteristica>getCaratteristiche(int idScelta){
        return new ArrayList<>();
    }
    public ArrayList<InfluenzaCaratteristiche>getBenefici(int idScelta){
        return new ArrayList<>();
    }

    public ArrayList<InfluenzaCaratteristiche>getPossibiliCosti(int idScelta){
        return new ArrayList<>();
    }
    public String generaDescrizioneFallimento(int idScelta){
        return "";
    }



}
