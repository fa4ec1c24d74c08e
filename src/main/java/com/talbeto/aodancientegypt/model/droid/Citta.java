/*
 * Represents a city as a management card. The constructor copies every field from a DatiCitta
 * record and immediately calls generaDescrizioniCarta, which fills the inherited card texts and
 * image names: title, upper and lower labels, description, and six labelled value fields with help
 * texts. Description and field 6 depend on the owner: the player's cities (fazione 0) show the
 * mayor, while other cities show the opposing faction and the assigned spy. Building the card may
 * write a corrected state to the database and creates siege, character and slot objects along the
 * way.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.List;
import java.util.Locale;

public class Citta extends ElementoGestionale {
	public int Id_citta;
	public String nome;
	public int livello;
	public int ordine;
	public int sindaco; 
	public int storica;
	public int obiettivo;
	public int spia;  
	public String tipologia;
	public int regione;
	public int fazione; 
	public int influenza;
	public int difese_integrita; 
	public int difese_livello;
	public int stato;  
	public int pianoaccumulo;
	public int danni_assedio_per_turno;
	
	public Citta(DatiCitta c,Context cntx){
		super(cntx);
		Id_citta=c.Id;
		nome=c.nome;
		livello=c.livello;
		ordine=c.ordine;
		sindaco=c.sindaco;
		storica=c.storica;
		obiettivo=c.obiettivo;
		spia=c.spia;
		tipologia=c.tipologia;
		regione=c.regione;
		fazione=c.fazione;
		influenza=c.influenza;
		difese_integrita=c.difese_integrita;
		difese_livello=c.difese_livello;
		stato=c.stato;
		pianoaccumulo=c.pianoaccumulo;
		danni_assedio_per_turno=c.danni_assedio_per_turno;

		
		// Card texts reflect the values copied above at this moment; later field changes need
		// another call.
		generaDescrizioniCarta();
	}

	@Override
	public tipoElementoGestionale setTipo() {
		return tipoElementoGestionale.citta;
	}

	@Override
	public void generaDescrizioniCarta() {
		// ID is set first because the slot lookup further down reads this.ID.
		ID=Id_citta;
		
		etiSuperiore=DatiRegione.getNomeRegione(regione, context).toUpperCase();
		
		// Clamping comes before the level is used for the image name, field 4 and the slot count;
		// unlike the state below, the clamped level is not written back to the database.
		if (livello>Parametri.CITTA_DIMENSIONE_MAX_LIVELLO()) livello= Parametri.CITTA_DIMENSIONE_MAX_LIVELLO();
		// An out-of-range state is reset and persisted
		if (stato<Parametri.CITTA_STATO_PROD_VUOTA()|| stato>Parametri.CITTA_STATO_RIBELLATA()){
			 stato = Parametri.CITTA_STATO_PROD_VUOTA();
			 // The activity's database is reused when the activity exists; otherwise a new
			 // DataBaseBOT is opened on this context.
			 MainActivity ma = MainActivity.getInstance();
			 DataBaseBOT dbbot;
		     if (ma!=null){
		    	dbbot = ma.getDb();
		     }else{
		    	dbbot = new DataBaseBOT(context);
		     }
			 dbbot.aggiornaStatoCitta(Id_citta, stato);
		}
		url_immagine_small_rigth="statocitta_"+String.valueOf(stato);
		descrizione= Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_" + String.valueOf(stato), context);
		// The resource's _NUM_ placeholder becomes the number of siege turns; for other factions'
		// cities this description is replaced below.
		if (stato==Parametri.CITTA_STATO_SOTTO_ASSEDIO()|| danni_assedio_per_turno>0) {
			BattagliaAssedioCitta bac= new BattagliaAssedioCitta(Id_citta,regione,context);
			descrizione=descrizione.replace("_NUM_", String.valueOf(bac.turniAssedio));
		}
		// For a city held by another faction, the description is rebuilt from the opponent
		// template, then spy status and siege turns are appended.
		if (fazione!=0) {
			descrizione=context.getString(R.string.mng_citta_desc_avversario).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("loc_ui_mng_loc_fazione_descrizione_"+String.valueOf(fazione).toUpperCase(), context));
			if (spia!=0) {
				DatiPersonaggioIncarichi dpi=DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(spia, 4,context);
				// codice_missione -1 selects the first spy message; any other value selects the
				// second.
				if  (dpi.codice_missione==-1){
					descrizione=descrizione+ " "+ context.getString(R.string.mng_spia_citta_stato_0);
				} else {
					descrizione=descrizione+ " "+ context.getString(R.string.mng_spia_citta_stato_1);
				}
			}
			if (stato==Parametri.CITTA_STATO_SOTTO_ASSEDIO() || danni_assedio_per_turno>0) {
				BattagliaAssedioCitta bac= new BattagliaAssedioCitta(Id_citta,regione,context);
				descrizione=descrizione+ " "+ context.getString(R.string.mng_citta_stato_2).replace("_NUM_", String.valueOf(bac.turniAssedio));
			}	
		}
		if (fazione!=0){
			url_immagine_small_left="fazione_"+DatiFazione.getStemmaFazione(this.fazione, this.context);
		}	else{
			url_immagine_small_left="araldica_"+String.valueOf(appSettings.getset_integer(this.context, "Dinastia_Araldica", 0, false, 0));
		}
		titolo= nome;
		// A city with obiettivo 1 gets a star after its name.
		if (obiettivo==1) {titolo+="(\u2b50)";}
		url_immagine="citta_livello_"+String.valueOf(livello);
		
		etiCampo1=context.getString(R.string.mng_citta_eti_ordine_pubblico)+": ";
		// Zero-padded to two digits with a percent sign, so 5 becomes "05 %"; Locale.US keeps
		// ASCII digits.
		valoreCampo1=String.format(Locale.US, "%02d", ordine)+" %";
		aiutoCampo1=context.getString(R.string.mng_citta_ordine_pubblico_spiegazione);
		
		etiCampo2=context.getString(R.string.mng_citta_eti_influenza)+": ";
		valoreCampo2=String.format(Locale.US, "%02d", influenza)+" %";
		aiutoCampo2=context.getString(R.string.mng_citta_influenza_spiegazione);
		
		etiCampo3=context.getString(R.string.mng_citta_eti_difese)+": ";
		valoreCampo3=String.format(Locale.US, "%02d", difese_integrita)+" %";
		aiutoCampo3=context.getString(R.string.mng_citta_ag_difese_istruzioni);
		
		if (fazione!=0){
			etiInferiore=Utility.getValoreDaChiaveRisorsaFile("loc_ui_mng_loc_fazione_descrizione_"+String.valueOf( fazione), context).toUpperCase();
		}	else{
			FazioneGiocatore fg =new FazioneGiocatore(context);
			etiInferiore=fg.nomeRegno;
		}
		
				etiCampo4=context.getString(R.string.mng_regione_citta_ordina_0)+": ";
				valoreCampo4=String.valueOf(livello)+"/5 ["+Utility.getValoreDaChiaveRisorsaFile("mng_citta_livello_"+String.valueOf(livello),context)+"]";
				aiutoCampo4=context.getString(R.string.mng_citta_dimensione_spiegazione).replace("_NUM_", String.valueOf(Parametri.CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO()));
				List<DatiCittaEdifici> listaSlotPresenti=DatiCittaEdifici.getListaSlotByCitta(this.ID,context);
				// One slot more than level times slots per level: with 2 slots per level, a
				// level-3 city shows 3*2+1 = 7.
				int maxslot=livello*Parametri.CITTA_NUM_SLOT_PER_LIVELLO()+1;
				etiCampo5=context.getString(R.string.mng_citta_eti_miglioramenti)+": ";
				valoreCampo5=String.valueOf(listaSlotPresenti.size())+"/"+String.valueOf(maxslot);
				aiutoCampo5=context.getString(R.string.mng_citta_miglioramenti_spiegazione);
		
		// Field 6 shows the mayor for the player's cities and the spy for others, with a fallback
		// text and instructions when nobody is assigned.
		if (fazione==0){
			etiCampo6=context.getString(R.string.mng_loc_citta_eti_sindaco)+": ";
			if (sindaco==0){
				valoreCampo6=context.getString(R.string.mng_citta_ag_sindaco_nessuno);
				aiutoCampo6=context.getString(R.string.mng_loc_citta_ag_sindaco_istruzioni);
			}else{
				Personaggio s= new Personaggio(sindaco, context);
				valoreCampo6=s.nomeCompleto;
				Sindaco sdc=new Sindaco(sindaco, context);
				aiutoCampo6=sdc.descBonus;
			}				
		} else {
			etiCampo6=context.getString(R.string.mgn_spia_eti)+": ";
			if (spia==0){
				valoreCampo6=context.getString(R.string.mng_ag_spia_nessuna);
				aiutoCampo6=context.getString(R.string.mng_ag_spia_istruzioni);
			}else{
				Personaggio s= new Personaggio(spia, context);
				valoreCampo6=s.nomeCompleto;
				Spia spi=new Spia(spia, context);
				aiutoCampo6= spi.descBonus;
			}
		}
		
	}


}
