package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

//Utility per le chat con il leader della nazione vicina
public class LeaderChat {
	
	int stato_fazione;
	Context context;
	Parente parente;
	/**
	 * Number of numbered greeting keys that must exist for each attitude.
	 */
	public int NUM_SALUTI=10;
	
	//Costruttore
    public LeaderChat(Parente _parente, int _stato_fazione, Context _context) {
        this.context=_context;
        this.parente=_parente;
        this.stato_fazione=_stato_fazione;
    }
    
    //Restituisce una frase di saluto a caso
    public String getFraseInterazione(int statoInterazione) {
    	return getFraseSaluto();
    }
    
    //Restituisce una frase di saluto in base allo stato di interazione della fazione
    public String getFraseSaluto()
    {
    	String frase="";
    	// War wins over loyalty. Otherwise loyalty bands match LeaderAmicizia: up to 30 hostile,
    	// 31 to 69 neutral, 70 and up friendly.
    	if (this.stato_fazione==Parametri.STATO_GUERRA())
    	{
    		// The key ends with a number from Utility.getNumero(1, NUM_SALUTI); each possible
    		// number needs a resource entry.
    		frase=Utility.getValoreDaChiaveRisorsaFile("wof_chat_saluto_leader_guerra_".concat(String.valueOf(Utility.getNumero(1, NUM_SALUTI))), this.context);
    	}
    	else
    	{
    		// parente must not be null whenever the faction is not at war.
    		if (parente.lealtà<=30)
    		{
    			frase=Utility.getValoreDaChiaveRisorsaFile("wof_chat_saluto_leader_ostile_".concat(String.valueOf(Utility.getNumero(1, NUM_SALUTI))), this.context);
    		}
    		else if (parente.lealtà>30 && parente.lealtà<70)
    		{
    			frase=Utility.getValoreDaChiaveRisorsaFile("wof_chat_saluto_leader_neutrale_".concat(String.valueOf(Utility.getNumero(1, NUM_SALUTI))), this.context);
    		}
    		else
    		{
    			frase=Utility.getValoreDaChiaveRisorsaFile("wof_chat_saluto_leader_amichevole_".concat(String.valueOf(Utility.getNumero(1, NUM_SALUTI))), this.context);
    		}
    	}
    	return frase;
    }
    
}
