/*
 * Computes a city's wall upgrade and repair figures from integrity, level, the fortificazione and
 * muratura research and the monument setting, storing everything as public fields in the
 * constructor.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.appSettings;

public class CittaDifese {
	public int integrita;
	public int livello;
	public int livelloMaxRaggiungibile;
	public int integritaMaxRaggiungibile;
	public int livelloRaggiungibile;
	public int turniAumentoLivello;
	public int costoXPAumentaLivello;
	public int turniRiparazione;
	public int costoXPRiparazione;
	
		
	public CittaDifese(int intgr,int lvl,Context cntxt){
		integrita=intgr;
		livello=lvl;
		Ricerca fortificazione =new Ricerca(tipoRicerca.ricerca_fortificazione, cntxt);
		Ricerca muratura =new Ricerca(tipoRicerca.ricerca_muratura, cntxt);
		livelloMaxRaggiungibile=fortificazione.max_punti+1;
		// Full integrity is 100 at level 1 plus 50 per extra level, so 200 at level 3.
		integritaMaxRaggiungibile=100+(livello-1)*50;
		int rRaggGEN = (fortificazione.punteggio*fortificazione.modificatore+1);
		// With punteggio 2, modificatore 1 and level 1, rRaggGEN is 3 and rRagg is 2, so
		// livelloRaggiungibile is 3.
		int rRagg=	rRaggGEN-livello;

		livelloRaggiungibile=livello+rRagg;
		
		turniAumentoLivello=rRagg*Parametri.DIFESE_CITTA_TURNI_AUMENTO_PER_LIVELLO();
		// Integer cut of modificatore*punteggio percent: 10 turns with 5*2 gives 10-100/100 = 9.
		turniAumentoLivello=turniAumentoLivello-((muratura.modificatore)*turniAumentoLivello*muratura.punteggio/100);

		// The monument bonus halves the turns needed
		int monumento=appSettings.getset_integer(cntxt, "Dinastia_Monumento",0,false,0);
		if (monumento==1){
			turniAumentoLivello=turniAumentoLivello/2;
		}

		costoXPAumentaLivello=turniAumentoLivello*Parametri.DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO();
		
		// Missing integrity divided by points per turn, truncated: level 2 at 90 lacks 60, so 20
		// per turn gives 3 turns.
		turniRiparazione=	(100+(livello-1)*50-integrita)/Parametri.DIFESE_CITTA_PUNTI_RIPRISTINO_A_TURNO();
		turniRiparazione=turniRiparazione-((muratura.modificatore)*turniRiparazione*muratura.punteggio/100);

		if (monumento==1){
			turniRiparazione=turniRiparazione/2;
		}

		costoXPRiparazione=turniRiparazione*Parametri.DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO();
	
		
	}
	
}
