/*
 * Holds one city row of table TB_Dati_Citta, plus the static code that seeds and reads that table.
 * generaCittaRegioni builds the starting cities of one act in memory and hands them to
 * DataBaseBOT.inserisciDatiCitta in a single call. Most other static methods run one SELECT, turn
 * each row into a DatiCitta with the 21-argument row constructor or read a single column, and then
 * filter, deduplicate or sort in Java where the SQL does not. Every database method uses the
 * DataBaseBOT held by MainActivity when an instance exists and otherwise builds one from the
 * Context; only the readers close it, in finally, and only in that second case. Read errors are
 * logged and swallowed, so callers get an empty or partial list, 0, an array of zeros or null
 * instead of an exception.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Fields are public and mutable with no accessors; an instance is a plain in-memory copy, so
 * assigning a field changes nothing in TB_Dati_Citta unless other code writes the object back.
 */
public class DatiCitta {
	/**
	 * Row id. It stays 0 for objects from the seeding constructor and is set only by the row
	 * constructor, so checks that compare an army's citta with Id only make sense on objects
	 * loaded from the table.
	 */
	public int Id;
	/**
	 * Siege damage per turn. Any value above 0 puts the city in getListaCittaSottoAssedio even
	 * when stato is not the siege state.
	 */
	public int danni_assedio_per_turno=0;
	/**
	 * This and the two fields below are extra integers that this class only copies between the row
	 * and the object; they default to 0 when a city is seeded.
	 */
	public int parametro_1=0;
	public int parametro_2=0;
	public int parametro_3=0;
	/**
	 * Act the city belongs to. Each generaCittaRegioni call seeds one act, and several queries
	 * restrict their results to a single num_atto.
	 */
	public int num_atto;
	public String nome;
	/**
	 * Region id. Seeded values run from 1 to 38 and never 0, which lets several methods use 0 in
	 * their region argument to mean every region.
	 */
	public int regione;
	/**
	 * Owning faction id. Many queries split on fazione=0 versus fazione<>0, and Memphis is the
	 * only seeded city with faction 0.
	 */
	public int fazione;
	/**
	 * City level. It is summed by getTotaleLivelliCittaByFazione and is the descending sort key of
	 * most lists here.
	 */
	public int livello;
	/**
	 * Seeded at 100 for every city; getListaCittaOrdineBasso compares it against the shared
	 * low-value constant from Parametri.
	 */
	public int ordine;
	/**
	 * Governor id. The queries treat 0 as no governor (sindaco=0 versus sindaco<>0), and every
	 * seeded city starts at 0.
	 */
	public int sindaco;
	public String tipologia; //costiera, entroterra, isola
	/**
	 * Influence value. The defection query uses 0 and 100 as its two bounds: at or below 0 for
	 * faction 0, at or above 100 for other factions.
	 */
	public int influenza;
	/**
	 * Seeded at 100; getListaCittaDifeseBasse compares it with the low-value threshold, and
	 * ordering code 4 sorts on it ascending.
	 */
	public int difese_integrita;
	public int difese_livello;
	/**
	 * City state, compared only against the Parametri.CITTA_STATO_* constants; every seeded city
	 * starts at 0.
	 */
	public int stato;
	public int pianoaccumulo;
	/**
	 * A value of 1 selects the city in getListaCittaStoriche. The governor-less query sorts on it
	 * descending, so cities with 1 come first.
	 */
	public int storica;
	/**
	 * A value of 1 selects the city in getListaCittaObiettivo and the rival-objective query.
	 * getRegioneSenzaDifesaEsercitoByFazione sorts on it first.
	 */
	public int obiettivo;
	/**
	 * Spy id, with 0 meaning none. The seeding constructor always sets 0, and
	 * getListaIDSpieAttuali skips 0.
	 */
	public int spia;
	
	// CREO LE CITTA' GIA' PRESENTI NEL GIOCO
		public DatiCitta(int num_atto, String nome,int regione, int fazione,int livello, int ordine, int sindaco, String tipologia,int influenza,int difese_integrita, int difese_livello, int stato,int pianoaccumulo,int storica,int obiettivo){
			// Seeding constructor. Id keeps its default of 0, and danni_assedio_per_turno and
			// parametro_1..3 keep their field initialisers of 0; only the row constructor sets
			// them.
			this.num_atto=num_atto;
			this.nome=nome;
			this.regione=regione;
			this.fazione=fazione;
			this.livello=livello;
			this.ordine=ordine;
			this.sindaco=sindaco;
			this.tipologia=tipologia;
			this.influenza=influenza;
			this.difese_integrita=difese_integrita;
			this.difese_livello=difese_livello;
			this.stato=stato;
			this.pianoaccumulo=pianoaccumulo;
			this.storica=storica;
			this.obiettivo=obiettivo;
			this.spia=0;
		}
		
		//CREO LA CITTA DAL DB
		public DatiCitta(int Id,int num_atto, String nome,int regione, int fazione,int livello, int ordine, int sindaco, String tipologia,int influenza,int difese_integrita,int difese_livello, int stato,int pianoaccumulo,int storica,int obiettivo,int spia,int danni_assedio_per_turno, int parametro_1,int parametro_2,int parametro_3){
			// Row constructor, used by every reader in this class. The order is Id, then the
			// seeding order, then spia, danni_assedio_per_turno and parametro_1..3. All arguments
			// except nome and tipologia are ints, so swapping two of them still compiles; each
			// call must keep this exact order.
			this.Id=Id;
			this.danni_assedio_per_turno=danni_assedio_per_turno;
			this.parametro_1=parametro_1;
			this.parametro_2=parametro_2;
			this.parametro_3=parametro_3;
			this.num_atto=num_atto;
			this.nome=nome;
			this.regione=regione;
			this.fazione=fazione;
			this.livello=livello;
			this.ordine=ordine;
			this.sindaco=sindaco;
			this.tipologia=tipologia;
			this.influenza=influenza;
			this.difese_integrita=difese_integrita;
			this.difese_livello=difese_livello;
			this.stato=stato;
			this.pianoaccumulo=pianoaccumulo;
			this.storica=storica;
			this.obiettivo=obiettivo;
			this.spia=spia;
		}
	
		
	public static void generaCittaRegioni (int num_atto,Context context){
		// The same source choice as the readers: reuse MainActivity's DataBaseBOT when an instance
		// exists, otherwise construct one from the given context.
		DataBaseBOT db = null; 
		if(MainActivity.getInstance()!=null)
		{
			db=MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();

		// Each case fills the list with one act's cities. Seeding arguments are act, name, region,
		// faction, level, ordine, sindaco, type, influenza, difese_integrita, difese_livello,
		// stato, pianoaccumulo, storica, obiettivo. An act number outside 1 to 5 hits default, and
		// the empty list is still passed to inserisciDatiCitta.
		switch (num_atto) {
		case 1:
			
			// Memphis is the only seeded city with faction 0, influenza 100 and storica 1. Every
			// other entry in every act starts with influenza 0 and storica 0, and no entry sets
			// obiettivo.
			listacitta.add(new DatiCitta(1,"Memphis",1,0,1,100,0, String.valueOf(tipoCitta.entroterra),100,100, 1,0, 0, 1, 0));
			// Names are not unique: Helwan is seeded here in region 1 and again in act 2 region
			// 10, and Khembu appears twice in act 5. Only Id tells such cities apart once they are
			// stored.
			listacitta.add(new DatiCitta(1,"Helwan",1,1,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Saqqara",1,1,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Dahshur",1,6,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(1,"Tanaris",2,1,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Avaris",2,6,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Bubastis",2,6,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(1,"Damietta",3,6,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Busiris",3,6,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(1,"Rosetta",4,4,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Buto",4,4,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(1,"Xois",4,4,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			// Sais goes to region 2 although it is listed after the region 4 group; a city's
			// region comes only from its regione argument, not from its place in the list.
			listacitta.add(new DatiCitta(1,"Sais",2,2,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			break;
		case 2:
			
			// Act 2 uses regions 5 to 10; region numbers continue from act 1 rather than
			// restarting, so a region id on its own identifies the act.
			listacitta.add(new DatiCitta(2,"Alexandria",5,6,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Canopus",5,6,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Peguat",6,6,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Merimda",6,6,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Natrun",7,6,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(2,"Heracleion",7,24,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Thonis",7,24,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Kanprol",7,24,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(2,"Norim",8,5,1,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Cleyun",8,5,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Rimdea",8,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Suponac",8,5,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(2,"Heliopolis",9,11,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Cairo",9,11,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Helwan",10,11,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(2,"Serabit",10,11,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			break;
		case 3:
			// Act 3 covers regions 11 to 18. Faction 11 holds region 11 here as it held regions 9
			// and 10 in act 2, and faction 5 also spans both acts, so one faction id can own
			// cities in several acts.
			listacitta.add(new DatiCitta(3,"Crocodilopolis",11,11,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Shasu",11,11,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Amarna",12,5,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Asyut",12,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Badari",12,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Qau",13,5,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Akhmim",13,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Thinis",14,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Abydos",14,5,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Dendera",14,5,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Naqada",15,21,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Koptos",15,21,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Quseir",16,21,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Hammamat",16,21,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Tod",16,21,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Hierakonpolis",17,9,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Edfu",17,9,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(3,"Kom",18,9,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Ombo",18,9,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(3,"Aswan",18,9,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			break;
		case 4:
			// Act 4 covers regions 19 to 27. It is the only act that seeds the isola type, in
			// regions 24 and 27.
			listacitta.add(new DatiCitta(4,"Elephantine",19,3,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Philae",19,3,1,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Bernike",20,3,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Dunqul",20,3,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Nabta",21,2,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Playa",21,2,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Buhen",22,2,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Allaqi",22,2,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Gabgaba",22,2,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Wadi",22,2,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Iken",22,2,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Amara",22,2,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Kerma",23,10,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Kawa",23,10,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Napata",23,10,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Gebel",23,10,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Barkal",24,10,3,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Meroe",24,10,3,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Setyu",24,10,4,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Nehesyu",24,10,4,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Djedcazum",24,10,2,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Khemusma",25,10,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Kussenein",25,10,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Cuse",25,10,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Napmulzum",25,10,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Nektasut",26,12,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Setbunu",26,12,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Kusdjethis",26,12,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Akkhesma",27,12,3,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(4,"Shebysa",27,12,2,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(4,"Amburmeru",27,12,2,100,0, String.valueOf(tipoCitta.isola),0,100, 1,0, 0, 0, 0));

			break;
		case 5:
			// Act 5 covers regions 28 to 38 and holds the only seeded level-5 cities (Desmaru,
			// Nedjetunis and Dehsesiris).
			listacitta.add(new DatiCitta(5,"Farmu",28,12,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Deru",28,12,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Farrubu",29,12,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Desmaru",29,12,5,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Nemsu",29,12,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Eksi",30,12,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Nedjetunis",30,12,5,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Genouruna",30,12,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Avtamty",30,12,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Ensu",31,12,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Khembu",31,12,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Nebtasai",31,12,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Ebmum",32,18,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Gesme",32,18,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Quldeset",32,18,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Apzu",33,18,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Destabenu",33,18,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Qulmarna",33,18,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Djese",34,15,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Desytunis",34,15,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Gedekha",34,15,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Behneisiris",34,15,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Heneipata",35,15,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Kuta",35,15,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Samu",35,15,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Hebnepata",36,14,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			// This second Khembu is in region 36, while the first is in region 31. Both belong to
			// act 5, so any name-based lookup within this act matches two rows.
			listacitta.add(new DatiCitta(5,"Khembu",36,14,2,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Mekhes",36,14,3,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Shabu",37,13,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Shevados",37,13,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Wassimeru",37,13,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));

			listacitta.add(new DatiCitta(5,"Tjekhen",38,13,2,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Edma",38,13,4,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Dehsesiris",38,13,5,100,0, String.valueOf(tipoCitta.entroterra),0,100, 1,0, 0, 0, 0));
			listacitta.add(new DatiCitta(5,"Tarsoremu",38,13,3,100,0, String.valueOf(tipoCitta.costiera),0,100, 1,0, 0, 0, 0));	

			break;
		default:
			break;
		}
		// The whole act is handed over in one call after the switch; how the rows are written and
		// assigned ids is up to inserisciDatiCitta.
		db.inserisciDatiCitta(listacitta);

	}
	
	public static ArrayList<DatiCitta> getListaCittaStoriche(Context context){
		DataBaseBOT db = null;
		// Readers from here on share this pattern: use MainActivity's DataBaseBOT when an instance
		// exists, otherwise build one for this call and close it again in finally.
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		
		// getReadableDb is called before the try, so a failure while opening is not caught or
		// logged here, the finally block does not run, and the exception reaches the caller.
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// All columns are selected so each row can feed the full row constructor. There is no
			// ORDER BY and no num_atto filter, so historic cities of every act come back in the
			// order SQLite returns them.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE storica=1";
			// Every statement is logged at error level under the DATABASEBOT_LOG tag before it
			// runs, which lets the exact SQL be seen in the log.
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			// moveToFirst returns false for an empty result, which skips the do-while and returns
			// an empty list. Otherwise the loop reads the current row first and only then calls
			// moveToNext.
			if (csr.moveToFirst()) {
				do {
					// Columns are found by name, so their order in the table does not matter; a
					// name missing from the result makes getColumnIndex return -1.
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					// The field tipologia lives in column tipo_citta, and pianoaccumulo in
					// piano_accumulo. All other fields use their own name as the column name.
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					// Built with the row constructor, so Id, spia and the four extra columns carry
					// their stored values, unlike objects from the seeding constructor.
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			// The cursor is closed inside the try after the last row has been read.
			csr.close();

		} catch (Exception e) {
			// Any exception is logged only when its message is not null and is then dropped, so
			// the caller gets whatever rows were added before the failure.
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			// getInstance is checked again here; closeDB runs only when there is still no
			// MainActivity instance, the same condition under which this method built its own
			// DataBaseBOT.
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	public static ArrayList<DatiCitta> getListaCittaObiettivo(Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Objective cities from every act, in SQLite's row order. Rows seeded by
			// generaCittaRegioni all start with obiettivo 0, so they appear here only after other
			// code sets the flag.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE obiettivo=1";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	public static ArrayList<Integer> getListaIDSindaciAttuali(Context context){
		ArrayList<Integer> listasindaci=new ArrayList<Integer>();
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Faction 0 cities that have a governor, highest level first. The ID list built below
			// takes its order from these levels.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione=0 AND sindaco<>0 ORDER BY livello DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		//ORA INSERISCO SOLO I SINDACI DIVERSI
		for(DatiCitta cit : listacitta){
			if(cit.sindaco!=0 && !listasindaci.contains(cit.sindaco)) listasindaci.add(cit.sindaco);
		}
		return listasindaci;
	}
	
	
	public static ArrayList<Integer> getListaIDSpieAttuali(Context context){
		ArrayList<Integer> listaspie=new ArrayList<Integer>();
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// The mirror of the governor query: cities of any faction other than 0 that have a
			// spy, highest level first.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione<>0 AND spia<>0 ORDER BY livello DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		//ORA INSERISCO SOLO LE SPIE DIVERSE
		for(DatiCitta cit : listacitta){
			if(cit.spia!=0 && !listaspie.contains(cit.spia)) listaspie.add(cit.spia);
		}
		return listaspie;
	}
	
	
	public static DatiCitta getCittaByID(int idcitta, Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// The int is written into the SQL in decimal, so no quoting is needed. The loop still
			// collects every matching row.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE id="+String.valueOf(idcitta);
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		// Returns the first match, or null both when no row has this id and when the read failed,
		// so callers must handle null.
		if(listacitta.size()>0) return listacitta.get(0);
		return null;
	}
	
	
	
	public static int getRegioneSenzaDifesaEsercitoByFazione(int id_fazione, int id_atto, Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// The faction's cities in the given act, objective cities first and then by level.
			// This order only decides the order in which regions are first collected below.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione)+ " AND num_atto="+ String.valueOf(id_atto)+" ORDER BY obiettivo DESC, livello DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		// Armies are fetched for the whole faction, not per act; only their stato and regione
		// matter below.
		ArrayList<DatiEsercito> esercitifazione = DatiEsercito.getDatiEsercitoByFazione(id_fazione, context);
		ArrayList<Integer> idregioni = new ArrayList<Integer>();
		// Each region is kept once, in the order its first city appeared.
		for(DatiCitta cit : listacitta){
			if(!idregioni.contains(cit.regione)) idregioni.add(cit.regione);
		}
		// ShuffleList reorders this list in place and returns it. When several regions qualify,
		// the one picked is random rather than the first by objective or level.
		idregioni = ShuffleList(idregioni);
		int idregioneselezionata=0;
		for(int i=0;i<idregioni.size();i++){
			// A region counts as defended when any army of the faction is in state
			// ES_STATO_DIFESA_REGIONE with that regione. The inner loop keeps scanning after a
			// match, but the flag stays false.
			boolean difesaesercito = true;
			for(DatiEsercito es : esercitifazione){
				if(es.stato==Parametri.ES_STATO_DIFESA_REGIONE() && es.regione==idregioni.get(i)) difesaesercito=false;
			}
			// The first region in shuffled order with no defending army is taken, and the loop
			// stops.
			if(!difesaesercito){
				continue;
			}else{
				idregioneselezionata=idregioni.get(i);
				break;
			}
		}
		//UNA REGIONE PER FORZA DOVRà AVERE COME RISULTATO UNA ROBA DIVERSA DA ZERO
		if(idregioneselezionata==0  && idregioni.size()>0){
			return idregioni.get(Utility.getNumero(0,idregioni.size()));
		}
		
		return idregioneselezionata;
	}
	
	public static ArrayList<DatiCitta> ShuffleListCitta(ArrayList<DatiCitta> lista)
	{
	    // In-place Fisher-Yates shuffle: n counts down from the size, and each step swaps a random
	    // index k below the old n into slot n-1. For example, with 3 items, n=3 picks k from 0 to
	    // 2 and swaps it to index 2, then n=2 picks k from 0 to 1 and swaps it to index 1; index 0
	    // keeps what remains. Lists of size 0 or 1 are returned unchanged.
	    int n = lista.size();
	    Random random = new Random();
	    while (n > 1) 
	    {
	        int k = (random.nextInt(n) % n);
	        n--;
	        DatiCitta value = lista.get(k);
	        lista.set(k, lista.get(n));
	        lista.set(n, value);
	    }
	    // The argument list itself is reordered and returned, so the caller's reference sees the
	    // shuffle whether or not it uses the return value.
	    return lista;
	}
	
	public static ArrayList<Integer> ShuffleList(ArrayList<Integer> lista)
	{
	    // Same in-place Fisher-Yates walk as ShuffleListCitta, for Integer lists;
	    // getRegioneSenzaDifesaEsercitoByFazione uses it to randomise its region choice.
	    int n = lista.size();
	    Random random = new Random();
	    while (n > 1) 
	    {
	        int k = (random.nextInt(n) % n);
	        n--;
	        Integer value = lista.get(k);
	        lista.set(k, lista.get(n));
	        lista.set(n, value);
	    }
	    return lista;
	}
	
	
	public static DatiCitta getCittaSenzaDifesaEsercitoByFazione(int id_fazione, int id_atto, Context context){
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		ArrayList<DatiCitta> listacittarandom = new ArrayList<DatiCitta>();
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		try {
			// The faction's cities in one act, with no ORDER BY. Which undefended city comes
			// first, and so which one is returned, follows SQLite's row order.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) + " AND num_atto="+ String.valueOf(id_atto);
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		// The faction's armies are loaded after the city query has finished, through DatiEsercito,
		// and compared in memory.
		ArrayList<DatiEsercito> esercitifazione = DatiEsercito.getDatiEsercitoByFazione(id_fazione, context);
		for(DatiCitta cit : listacitta){
			boolean difesaesercito = true;
			for(DatiEsercito es : esercitifazione){
				// A city counts as defended when some army of the faction is in state
				// ES_STATO_DIFESA_CITTA with citta equal to the city's Id; break stops at the
				// first such army.
				if(es.stato==Parametri.ES_STATO_DIFESA_CITTA() && es.citta==cit.Id) {
					difesaesercito=false;
					break;
				}
			}
			if(!difesaesercito){
				continue;
			}else{
				listacittarandom.add(cit);
			}
		}

		// Only the first undefended city is returned. The result is null when every city is
		// defended, when the faction has no city in the act, or when the read failed.
		if(listacittarandom.size()>0){
			return listacittarandom.get(0);
		}
		return null;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaPerInfluenza(int id_fazione, Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Every act, highest influenza first; the faction is the only filter.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" ORDER BY influenza DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static int getTotaleLivelliCittaByFazione(int id_fazione, Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		int totalelivelli=0;
		try {
			// SUM without GROUP BY is an aggregate, so the cursor has one row and the loop runs
			// once. For example, levels 2, 3 and 1 give 6.
			String sql=" SELECT SUM(livello) as somma"+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione);
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					totalelivelli= csr.getInt(csr.getColumnIndex("somma"));
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		// Stays 0 when the query fails, since the value is set only inside the loop.
		return totalelivelli;
	}
	
	
	/**
	 * Region ids of the faction's cities, the region with the fewest field armies first.
	 */
	public static ArrayList<Integer> getlistaIDRegioniConMenoEserciti(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<Integer> listaregioni = new ArrayList<Integer>();
		// COUNT(DISTINCT ese.id) is needed because the join repeats each army once per city of its
		// region. For example, a region with 3 faction cities and 2 armies gives 6 joined rows but
		// a count of 2.
		try {
			// Only armies with citta = 0 and the same faction are joined, so armies tied to a city
			// id are not counted. Regions without such an army stay, with a count of 0.
			String sql=" SELECT cit.regione, COUNT(DISTINCT ese.id) as num_eserciti"
				+" FROM TB_Dati_Citta as cit LEFT JOIN TB_Dati_Esercito as ese ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = " +String.valueOf(id_fazione)
				+" WHERE cit.fazione = "+ String.valueOf(id_fazione)
				+" GROUP BY cit.regione ORDER BY num_eserciti ASC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			// Regions come back with the fewest armies first. Ties keep SQLite's order, and the
			// counts are not returned, only the region ids.
			if (csr.moveToFirst()) {
				do {
					listaregioni.add(csr.getInt(csr.getColumnIndex("regione")));
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		
		
		return listaregioni;
	}
		
	

	
	/**
	 * Region ids of the faction's cities where the faction has no field army, each once.
	 */
	public static ArrayList<Integer> getlistaIDRegioniIndifeseFazione(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<Integer> listaregioni = new ArrayList<Integer>();
		try {
			// This LEFT JOIN keeps every city of the faction whether or not an army matches; only
			// the cities with no match are kept, one row per region. The esercito column is
			// selected but not read.
			String sql=" SELECT DISTINCT cit.regione, ese.id as esercito"
				+" FROM TB_Dati_Citta as cit LEFT JOIN TB_Dati_Esercito as ese ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = " +String.valueOf(id_fazione)
				+" WHERE cit.fazione = "+ String.valueOf(id_fazione)+" AND ese.id IS NULL";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			// DISTINCT works on the pair (regione, esercito), where esercito is always NULL after
			// the IS NULL filter, so each region appears once. For example, three undefended
			// cities in region 4 give a single 4.
			if (csr.moveToFirst()) {
				do {
					listaregioni.add(csr.getInt(csr.getColumnIndex("regione")));
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		
		
		return listaregioni;
	}
	
	
	
	public static ArrayList<Integer> getlistaCittaIndifeseFazione(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<Integer> listacitta = new ArrayList<Integer>();
		try {
			// The join uses the army's citta column, so a city counts as defended only when an
			// army of this faction names that city's id; armies with citta 0 never match. Each
			// undefended city gives one row, since its army side is NULL.
			String sql=" SELECT cit.id as citta, ese.id as esercito"
				+" FROM TB_Dati_Citta as cit LEFT JOIN TB_Dati_Esercito as ese ON cit.id = ese.citta AND ese.fazione = " +String.valueOf(id_fazione)
				+" WHERE ese.id IS NULL AND cit.fazione = "+ String.valueOf(id_fazione);
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					// Only the city ids are returned, not DatiCitta objects; callers needing
					// details must load them, for example with getCittaByID.
					listacitta.add(csr.getInt(csr.getColumnIndex("citta")));
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		
		
		return listacitta;
	}
	
	
	
	public static ArrayList<DatiCitta> getListaCittaByFazione(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// The faction's cities in every act, highest level first.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" ORDER BY livello DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	
	public static ArrayList<DatiCitta> getListaCittaNonAssediateByFazione(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Only the siege state is excluded, so rebelled cities and cities taking siege damage
			// while in another state stay in the list. Covers every act, with no ordering.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO());
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaNonProduttive(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Only cities whose stato equals CITTA_STATO_PROD_VUOTA, across all acts, in SQLite's
			// order.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND stato = "+String.valueOf(Parametri.CITTA_STATO_PROD_VUOTA());
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}



	
	
	public static ArrayList<DatiCitta> getListaCittaInfluenzaBassa(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// The test is inclusive (<=) and uses the same Parametri constant as
			// getListaCittaOrdineBasso and getListaCittaDifeseBasse. Besieged and rebelled cities
			// are left out even when their influenza is low.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND influenza <= "+ String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA()) + " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaAvversariePerObiettivoEInfluenzaAlta(int num_atto,Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Objective cities of every faction except 0 in the given act, most influential first.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE num_atto="+String.valueOf(num_atto) +" AND fazione <>0 AND  obiettivo=1 ORDER BY influenza DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					// The row's act is read into num_atto_citta because the method parameter
					// already uses the name num_atto.
					int num_atto_citta= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto_citta, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	
	public static ArrayList<DatiCitta> getListaCittaOrdineBasso(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Compares ordine with the same constant used for influenza and difese_integrita, so
			// changing that constant moves all three low-value lists together. Besieged and
			// rebelled cities are excluded here too.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND ordine <= "+ String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA()) + " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaGiocatoreSenzaSindaco(Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Faction 0 cities with no governor, from every act, with storica 1 cities first.
			// Among cities with equal storica, the order is whatever SQLite returns.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione=0 AND sindaco =0 ORDER BY storica DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}


	
	

	public static ArrayList<DatiCitta> getListaCittaDifeseBasse(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			// Same filter shape as the other low-value queries, applied to difese_integrita; a
			// seeded city starts at 100 and appears here only once its value has dropped to the
			// threshold.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND difese_integrita <= "+ String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA()) + " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaSottoAssedio(int id_fazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			
			//Aggiungo il caso in cui id_fazione è -1, ovvero non devo mettere alcuna discriminante per fazione
			
			String sql=" SELECT * FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione) +" AND (stato = "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " OR danni_assedio_per_turno>0 ) ORDER BY livello DESC ";
			// -1 removes the faction filter. This variant needs no parentheses because its WHERE
			// holds only the OR.
			if(id_fazione==-1){
				sql=" SELECT * FROM TB_Dati_Citta WHERE stato = "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " OR danni_assedio_per_turno>0  ORDER BY livello DESC ";
			}
			
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaByRelazioneConFazione(int id_regione,int id_atto, boolean guerracontrofazione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		ArrayList<DatiCitta> listaritorno = new ArrayList<DatiCitta>();
		try {
			// Cities of one region in one act, highest level first; the level order is kept only
			// among cities with equal names after the sort at the end.
			String sql=" SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(id_regione) +" AND num_atto = " + String.valueOf(id_atto)+ " ORDER BY livello DESC ";
			// Region 0 widens the query to every region of the act.
			if(id_regione==0){
				sql=" SELECT * FROM TB_Dati_Citta WHERE num_atto = " + String.valueOf(id_atto)+ " ORDER BY livello DESC ";
			}
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		//ORA A SECONDA DEL VALORE DI guerracontrofazione CONTROLLO LO STATO CON LA FAZIONE DI APPARTENENZA
		for(DatiCitta cit : listacitta){
			DatiFazione dat=DatiFazione.getFazioneByID(cit.fazione, context);
			
			// With guerracontrofazione true, keep cities whose faction has stato STATO_GUERRA.
			// Otherwise keep cities whose faction is in STATO_SCONFITTA or whose faction record
			// has Id 0.
			if(guerracontrofazione){
				if(dat.stato==Parametri.STATO_GUERRA()){
					listaritorno.add(cit);
				}
			}else{
				if(dat.stato==Parametri.STATO_SCONFITTA() || dat.Id==0){
					listaritorno.add(cit);
				}
			}
		}
		// Collections.sort is stable, so cities with equal names, such as the two Khembu of act 5
		// when region 0 is asked, keep the level-descending order from the query.
		Collections.sort(listaritorno, new cittaComparator_NOME());
		return listaritorno;
	}
	
	
	public static int getNumCittaByRegione(int id_regione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		int risultato=0;
		try {
			// Counts rows across every act with no num_atto filter; a region argument of 0 counts
			// the whole table.
			String sql=" SELECT COUNT(*) as numCitta"
				+" FROM TB_Dati_Citta";
			if(id_regione!=0){
				sql=sql+ " WHERE regione="+String.valueOf(id_regione);
			}
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			// COUNT(*) always yields exactly one row, so the loop runs once and gives 0 for an
			// unknown region.
			if (csr.moveToFirst()) {
				do {
					risultato= csr.getInt(csr.getColumnIndex("numCitta"));
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return risultato;
	}
	
	
	public static int[] getDatiCittaByFazione(int id_fazione, int id_regione, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		// Slot 0 gets the number of the faction's cities and slot 1 their average influenza; both
		// stay 0 when the query fails.
		int[] parametri = new int[2];
		try {
			String sql=" SELECT COUNT(*) as numCittaControllate, SUM(influenza) as conversioneCulturale"
				+" FROM TB_Dati_Citta WHERE fazione="+String.valueOf(id_fazione);
			// Region 0 leaves the count and sum over every region of the faction.
			if(id_regione!=0){
				sql=sql+ " AND regione="+String.valueOf(id_regione);
			}
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int numcittacontrollate = csr.getInt(csr.getColumnIndex("numCittaControllate"));
					int conversioneculturale = csr.getInt(csr.getColumnIndex("conversioneCulturale"));
					parametri[0]=numcittacontrollate;
					// Dividing as double means a count of 0 cannot throw ArithmeticException, and
					// the int cast truncates toward zero. For example, influenza 50, 80 and 100
					// sum to 230, and 230 / 3 = 76.67 gives 76.
					parametri[1]=(int) ((double) conversioneculturale/numcittacontrollate);

				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return parametri;
	}
	
	public static class cittaComparator_NOME implements Comparator<DatiCitta> {
	    @Override
	    public int compare(DatiCitta left, DatiCitta right) {
	        // String.valueOf turns a null name into the text "null" instead of throwing; compareTo
	        // is case-sensitive, so capitalised names sort before lowercase ones.
	        return String.valueOf(left.nome).compareTo(String.valueOf(right.nome));
	    }
	}
	
	public static ArrayList<DatiCitta> getListaCittaByRegione(int id_regione,int id_atto, int ordinamento, Context context){
		
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			String sql=" SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(id_regione) +" AND num_atto = " + String.valueOf(id_atto);
			// Region 0 selects every region of the act, as in getListaCittaByRelazioneConFazione.
			if(id_regione==0){
				sql=" SELECT * FROM TB_Dati_Citta WHERE num_atto = " + String.valueOf(id_atto);
			}
			//PER ORDINAMENTO 0 (o altro valore) CITTA in livello discendente
			//PER ORDINAMENTO 1 CITTA in ordine alfabetico ascendente
			//PER ORDINAMENTO 2 CITTA in influenza discendente
			//PER ORDINAMENTO 3 CITTA in ordine ascendente
			//PER ORDINAMENTO 4 CITTA in difese integrita ascendente
			//PER ORDINAMENTO 5 CITTA in fazione ascendente
			String aggiunta_sql=" ORDER BY livello DESC ";
			if(ordinamento==1){
				aggiunta_sql=" ORDER BY nome ASC ";
			}else if(ordinamento==2){
				aggiunta_sql=" ORDER BY influenza DESC ";
			}else if(ordinamento==3){
				aggiunta_sql=" ORDER BY ordine ASC ";
			}else if(ordinamento==4){
				aggiunta_sql=" ORDER BY difese_integrita ASC ";
			}else if(ordinamento==5){
				aggiunta_sql=" ORDER BY fazione ASC ";
			}
			// The ORDER BY is appended after whichever WHERE was chosen, so both branches share
			// the same ordering; ties within a key come back in SQLite's order.
			sql=sql+aggiunta_sql;
			
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaNonAssediateCheDefezionano(boolean daFazioneALibere,int id_atto, Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			
			// Default branch: faction 0 cities in the act whose influenza is 0 or less. The other
			// branch takes cities of any other faction whose influenza is 100 or more. Both skip
			// besieged cities and list higher levels first.
			String sql=" SELECT * FROM TB_Dati_Citta WHERE influenza<=0  AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " AND num_atto = " + String.valueOf(id_atto)+ " AND fazione = 0 ORDER BY livello DESC";
			if(daFazioneALibere){
				sql=" SELECT * FROM TB_Dati_Citta WHERE influenza>=100  AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+ " AND num_atto = " + String.valueOf(id_atto)+ " AND fazione <> 0 ORDER BY livello DESC";
			}
			
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
	
	public static ArrayList<DatiCitta> getListaCittaRibellate(int id_atto,Context context){
		DataBaseBOT db = null;
		if (MainActivity.getInstance() != null) {
			db = MainActivity.getInstance().getDb();
		}
		else
		{
			db = new DataBaseBOT(context);
		}
		SQLiteDatabase sqdb = db.getReadableDb();
		ArrayList<DatiCitta> listacitta = new ArrayList<DatiCitta>();
		try {
			
			// Rebelled cities of every faction in one act, highest level first. This is the only
			// reader in the file that selects on CITTA_STATO_RIBELLATA instead of excluding it.
			String sql=" SELECT * "+" FROM TB_Dati_Citta WHERE stato="+String.valueOf(Parametri.CITTA_STATO_RIBELLATA()) + " AND num_atto = " + String.valueOf(id_atto)+ " ORDER BY livello DESC";
			Log.e("DATABASEBOT_LOG", sql);
			Cursor csr = sqdb.rawQuery(sql, null);
			if (csr.moveToFirst()) {
				do {
					int id= csr.getInt(csr.getColumnIndex("id"));
					int num_atto= csr.getInt(csr.getColumnIndex("num_atto"));
					String nome= csr.getString(csr.getColumnIndex("nome"));
					int regione= csr.getInt(csr.getColumnIndex("regione"));
					int fazione= csr.getInt(csr.getColumnIndex("fazione"));
					int livello= csr.getInt(csr.getColumnIndex("livello"));
					int ordine= csr.getInt(csr.getColumnIndex("ordine"));
					int sindaco= csr.getInt(csr.getColumnIndex("sindaco"));
					String tipologia= csr.getString(csr.getColumnIndex("tipo_citta"));
					int influenza= csr.getInt(csr.getColumnIndex("influenza"));
					int difese_integrita= csr.getInt(csr.getColumnIndex("difese_integrita"));
					int difese_livello= csr.getInt(csr.getColumnIndex("difese_livello"));
					int stato= csr.getInt(csr.getColumnIndex("stato"));
					int pianoaccumulo= csr.getInt(csr.getColumnIndex("piano_accumulo"));
					int storica= csr.getInt(csr.getColumnIndex("storica"));
					int obiettivo= csr.getInt(csr.getColumnIndex("obiettivo"));
					int spia= csr.getInt(csr.getColumnIndex("spia"));
					int danni_assedio_per_turno= csr.getInt(csr.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= csr.getInt(csr.getColumnIndex("parametro_1"));
					int parametro_2= csr.getInt(csr.getColumnIndex("parametro_2"));
					int parametro_3= csr.getInt(csr.getColumnIndex("parametro_3"));
					DatiCitta nuovacitta = new DatiCitta(id, num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo, storica, obiettivo, spia,danni_assedio_per_turno,parametro_1, parametro_2,parametro_3);
					listacitta.add(nuovacitta);
				} while (csr.moveToNext());
			}
			csr.close();

		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				Log.e("SSS. Error",error);
			}

		}finally {
			if (MainActivity.getInstance() == null) {
				db.closeDB();
			}
	    }
		return listacitta;
	}
	
}
