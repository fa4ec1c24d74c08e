/*
 * Holds the names and fallback values of the game's saved settings, and reads or writes them in
 * one private SharedPreferences file named by Parametri.APPSETTINGS(). Each key constant is paired
 * with a default that callers pass into one of the getset methods, because the methods take the
 * key and the default as arguments rather than looking them up. Every getset call reopens the file
 * into the shared static field. It then either reads the key, or writes the new value with a
 * synchronous commit and reads it back, so the returned value is what the file now holds. Callers
 * need no setup call first, only a Context.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class appSettings {
	/**
	 * Reassigned by every getset method before use, so it stays null until one of them has run
	 * once; code that reads it directly must run after such a call.
	 */
	public static SharedPreferences sharedpreferences;

	/**
	 * IDCultura_KeyName and IDCulturaKeyName both name the stored key "IDCultura", so they read
	 * and write the same entry; only the default differs, and for an unset key a caller passing
	 * IDCultura_Default gets an empty string while one passing IDCulturaDefault gets "en".
	 */
	public  static final String IDCultura_KeyName = "IDCultura";
	public  static final String IDCultura_Default = "";
	
	public  static final String IDCulturaKeyName = "IDCultura";
	public  static final String IDCulturaDefault = "en";
	
	public  static final String LivelloDifficolta_KeyName = "LivelloDifficolta";
	public  static final int    LivelloDifficolta_Default = 1;	

	public  static final String BT_ID_Temporaneo_KeyName = "BT_ID_Temporaneo";
	public  static final String BT_ID_Temporaneo_Default = "";
	
	public  static final String BT_IQ_Score_KeyName = "BT_IQ_Score";
	public  static final int BT_IQ_Score_Default  = 0;

	public  static final String BT_IQ_Rank_KeyName = "BT_IQ_Rank";
	public  static final int BT_IQ_Rank_Default  = 0;
	
	public  static final String BT_IQ_ListaScoreOffline_KeyName = "BT_IQ_ListaScoreOffline";
	public  static final String BT_IQ_ListaScoreOffline_Default = "";

	public  static final String BT_nomeGiocatore_KeyName = "BT_nomeGiocatore";
	public  static final String BT_nomeGiocatore_Default = "";
	
	public  static final String BT_Paese_KeyName = "BT_Paese";
	public  static final String BT_Paese_Default = "??";
 
	public  static final String Droide_NomeKeyName = "Droide_Nome";
	public  static final String Droide_NomeDefault = "AoD: Pharaoh";
	
	/**
	 * These two keys have no default constant with a matching name; an unset key yields whatever
	 * default the caller passes to getset_boolean.
	 */
	public  static final String Droide_EffettiSonoriKeyName = "CheckBoxDroideEffettiSonori";
	public  static final String Droide_MusicaKeyName = "CheckBoxDroideMusica";
	
	public  static final String Lista_PotenziamentiKeyName = "Lista_Potenziamenti";
	/**
	 * Not final, unlike the neighbouring defaults: any code can reassign it, and later reads that
	 * pass it see the new value rather than the empty string set here.
	 */
	public  static String Lista_PotenziamentiDefault = "";

	public	static final String Fazione_NomeKeyName = "Fazione_Nome";
	public  static final String Fazione_NomeDefault = "";
	
	public  static final String Dinastia_CognomeKeyName = "Dinastia_Cognome";
	public  static final String Dinastia_CognomeDefault = "";
	
	public  static final String Dinastia_AraldicaKeyName = "Dinastia_Araldica";
	public  static final int    Dinastia_AraldicaDefault = 0;

	public  static final String Dinastia_Monumento_KeyName = "Dinastia_Monumento";
	public  static final int    Dinastia_Monumento_Default = 0;
	
	public  static final String Linea_SuccessioneKeyName = "Linea_Successione";
	public  static final int    Linea_SuccessioneDefault = 0;
	
	public  static final String cimelio1_KeyName = "cimelio1";
	public  static final boolean cimelio1_Default = false;
	
	public  static final String cimelio2_KeyName = "cimelio2";
	public  static final boolean cimelio2_Default = false;

	public  static final String cimelio3_KeyName = "cimelio3";
	public  static final boolean cimelio3_Default = false;
	
	public  static final String cimelio4_KeyName = "cimelio4";
	public  static final boolean cimelio4_Default = false;
		
	public  static final String Partita_inCorsoKeyName = "Partita_inCorso"; 
	public  static final boolean Partita_inCorsoDefault = false;
	
	/**
	 * Stored under the key "elimina_pub"; rimuoviPubblicita_KeyName below is a separate key, so
	 * the two flags are held and read independently.
	 */
	public  static final String noads_KeyName = "elimina_pub"; 
	public  static final boolean noads_Default = false;

	public  static final String Versione_GiocoKeyName = "Versione_Gioco";
	public  static final String Versione_GiocoDefault = "";
	
	public  static final String ImgSovranoKeyName = "ImgSovrano";
	public  static final String ImgSovranoDefault = "par_male_01_re";

	public  static final String numeroAvviiStarterAd_KeyName = "numeroAvviiStarterAd";
	public  static final int numeroAvviiStarterAd_Default = 0;

	
	public  static final String numeroContatoreComandi_KeyName = "numeroContatoreComandi";
	public  static final int numeroContatoreComandi_Default = 0;

	public  static final String privacyConsensoDatiy_KeyName = "privacyConsensoDati";
	public  static final int privacyConsensoDati_Default = 0;

	/**
	 * privacyConsensoDatiy_firstTime, receiveNotifications and forceLanguage_atRuntime are key
	 * names even though they lack the _KeyName suffix; each is followed by its _Default.
	 */
	public  static final String privacyConsensoDatiy_firstTime = "privacyConsensoDatiFirstTime";
	public  static final int privacyConsensoDatiFirstTime_Default = 0;

	public  static final String privacyConsensoRaccolto_KeyName = "privacyConsensoRaccolto";
	public  static final int privacyConsensoRaccolto_Default = 0;
	
	public  static final String privacyConsensoAds_KeyName = "privacyConsensoAds";
	public  static final int privacyConsensoAds_Default = 0;

	public  static final String numeroAvviiDataBot_KeyName = "numeroAvviiDataBot";
	public  static final int numeroAvviiDataBot_Default = 0;

	public  static final String numeroAttivazioniDataBot_KeyName = "numeroAttivazioniDataBot";
	public  static final int numeroAttivazioniDataBot_Default = 0;
	
	public  static final String Utente_Sincronizzazione_KeyName = "Utente_Sincronizzazione";
	public  static final boolean Utente_Sincronizzazione_Default = false;

	public  static final boolean MusicaDefault = true;

	/**
	 * The six pairs of start and end defaults form ascending, non-overlapping ranges with a gap of
	 * 5 between one end and the next start: act 1 runs from -2295 to -2150 (145 apart), and acts 2
	 * to 5 each span 200, for example -2145 to -1945.
	 */
	public  static final String ATTO_1_INIZIO_KeyName = "ATTO_1_INIZIO"; 
	public  static final int ATTO_1_INIZIO_Default = -2295;
	
	public  static final String ATTO_1_FINE_KeyName  = "ATTO_1_FINE";
	public  static final int ATTO_1_FINE_Default = -2150;
	
	public  static final String ATTO_2_INIZIO_KeyName  = "ATTO_2_INIZIO";
	public  static final int ATTO_2_INIZIO_Default = -2145;
	
	public  static final String ATTO_2_FINE_KeyName  = "ATTO_2_FINE";
	public  static final int ATTO_2_FINE_Default = -1945;
	
	public  static final String ATTO_3_INIZIO_KeyName  = "ATTO_3_INIZIO";
	public  static final int ATTO_3_INIZIO_Default = -1940;
	
	public  static final String ATTO_3_FINE_KeyName  = "ATTO_3_FINE";
	public  static final int ATTO_3_FINE_Default = -1740;
	
	public  static final String ATTO_4_INIZIO_KeyName  = "ATTO_4_INIZIO";
	public  static final int ATTO_4_INIZIO_Default = -1735;
	
	public  static final String ATTO_4_FINE_KeyName  = "ATTO_4_FINE";
	public  static final int ATTO_4_FINE_Default = -1535;
	
	public  static final String ATTO_5_INIZIO_KeyName  = "ATTO_5_INIZIO";
	public  static final int ATTO_5_INIZIO_Default = -1530;
	
	public  static final String ATTO_5_FINE_KeyName  = "ATTO_5_FINE";
	public  static final int ATTO_5_FINE_Default = -1330;

	public  static final String ATTO_6_INIZIO_KeyName  = "ATTO_6_INIZIO";
	public  static final int ATTO_6_INIZIO_Default = -1325;
	
	public  static final String ATTO_6_FINE_KeyName  = "ATTO_6_FINE";
	/**
	 * Not a compile-time constant: it is computed once, when appSettings is first initialized, by
	 * calling Parametri.ANNO_FINALE() and adding 999, so Parametri must be usable at that moment.
	 */
	public  static final int ATTO_6_FINE_Default = Parametri.ANNO_FINALE() + 999;

	public  static final boolean EffettiSonoriDefault = true;
	
	public  static final String Utente_NomeKeyName = "Utente_Nome";
	public  static final String Utente_NomeDefault = "";

	public  static final String Utente_AccountKeyName = "Utente_Account";
	public  static final String Utente_AccountDefault = "";

	public  static final String Utente_PasswordKeyName = "Utente_Password";
	public  static final String Utente_PasswordDefault = "";
	
	public  static final String AccountTokenKeyName = "AccountToken";
	public  static final String AccountTokenDefault = "";
	
	public  static final String AccettazionePrivacy_KeyName = "AccettazionePrivacy";
	public  static final Boolean AccettazionePrivacy_Default = false;

	public  static final String VersionePrivacy_KeyName = "VersionePrivacy";
	public  static final int VersionePrivacy_Default = 0;

	/**
	 * This and the other members below that lack public are visible only to classes in this
	 * package.
	 */
	static final String dtUltimoAvvio_KeyName = "dtUltimoAvvio";
	static final String dtUltimoAviio_Default = "";

	public static  final String puntiXP_KeyName = "puntiXP";
	public static final int puntiXP_Default = 0;

	static final String rimuoviPubblicita_KeyName = "rimuoviPubblicita";
	static final boolean rimuoviPubblicita_Default = false;
	
	static final String puntiXP_Comprati_KeyName = "puntiXP_Comprati";
	static final int puntiXP_Comprati_Default = 0;						// punti XP acquistati

	static final String puntiXP_Usati_KeyName = "puntiXP_Usati";
	static final int puntiXP_Usati_Default = 0;						// punti XP usati
	
	static final String dataInstallazione_KeyName = "dataInstallazione";
	/**
	 * Non-final and set by new Date() when the class is initialized, so this default holds the
	 * time appSettings was first used in the current process rather than a stored time; each new
	 * process gets a new value.
	 */
	static Date dataInstallazione_Default = new Date();
	
	static final String primoAvvioDataBot_KeyName = "primoAvvioDatabot";
	static final boolean primoAvvioDataBot_Default = true;
	
	public static final String stopRichiesteVoto_KeyName = "stopRichiesteVoto";
	public static final boolean stopRichiesteVoto_Default = false;

	public static final String receiveNotifications = "receiveNotifications";
	public static final boolean receiveNotifications_Default = true;
	
	public static final String forceLanguage_atRuntime = "forceLanguageRuntime";
	public static final String forceLanguage_atRuntime_Default = "";

	// endpoint of the chat bridge (ChatViewModel); the default is the URL written there
	public static final String urlChat_KeyName = "urlChat";

	static final String FreeXP_Video_KeyName = "FreeXP_Video";
	static final boolean FreeXP_Video_Default = false;

	static final String FreeXP_FaceBook_KeyName = "FreeXP_FaceBook";
	static final boolean FreeXP_FaceBook_Default = false;

	static final String FreeXP_Twitter_KeyName = "FreeXP_Twitter";
	static final boolean FreeXP_Twitter_Default = false;

	static final String FreeXP_Instagram_KeyName = "FreeXP_Instagram";
	static final boolean FreeXP_Instagram_Default = false;

	static final String FreeXP_YouTube_KeyName = "FreeXP_YouTube";
	static final boolean FreeXP_YouTube_Default = false;

	// controlla se esiste l'elemento specificato o, se arriva il parametro di aggiornamento, lo aggiorna nella preference con il valore passato
	public static String getset_droide_Nome(Context contesto, String elemento, String nomeDroide) {
	//inizializza la sharedPreferences

		String risposta="";
		// getSharedPreferences returns the same instance for the same name within a process, so
		// reopening on every call is a lookup, not a reload from disk.
		sharedpreferences = contesto.getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);
		// An empty nomeDroide selects the read branch, so an empty name can never be stored
		// through this method; a null nomeDroide throws NullPointerException here. Reads fall back
		// to Droide_NomeDefault whichever key elemento names.
		if (nomeDroide.equals("")) {
			risposta= sharedpreferences.getString(elemento, Droide_NomeDefault );
		}
		else{
			//Modifico il valore
			SharedPreferences.Editor editorpreferenze = sharedpreferences.edit();
			editorpreferenze.putString(elemento, nomeDroide);
			// commit writes to disk on the calling thread before returning, and its boolean result
			// is ignored, so the caller is not told when a write fails.
			editorpreferenze.commit();
			// Reading back rather than returning nomeDroide gives the value now held under
			// elemento; for example, passing "Ra" stores "Ra" and returns "Ra".
			risposta= sharedpreferences.getString(elemento, Droide_NomeDefault );
		}

	return risposta;

	}

	// controlla se esiste l'elemento specificato o, se arriva il parametro di aggiornamento, lo aggiorna nella preference con il valore passato
	public static String getset_stringa(Context contesto, String elemento, String valoreDefault, boolean isUpdate, String nuovoValore) {
		//inizializza la sharedPreferences

		String risposta="";
		sharedpreferences = contesto.getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);
		// valoreDefault is used only for the read. nuovoValore is what gets written.
		if (!isUpdate) {
			// With isUpdate false, nuovoValore is ignored; for example, reading BT_Paese_KeyName
			// with BT_Paese_Default on a key never written returns "??".
			risposta= sharedpreferences.getString(elemento, valoreDefault );
		}
		else{
			//Modifico il valore
			SharedPreferences.Editor editorpreferenze = sharedpreferences.edit();
			// Unlike getset_droide_Nome, the choice here rests on isUpdate, so an empty string can
			// be stored; the editor treats a null nuovoValore like removing the key, and the
			// read-back then returns valoreDefault.
			editorpreferenze.putString(elemento, nuovoValore);
			editorpreferenze.commit();			// bisogna fare la commit!
			risposta= sharedpreferences.getString(elemento, valoreDefault );
		}

		return risposta;

	}


	// controlla se esiste l'elemento specificato o, se arriva il parametro di aggiornamento, lo aggiorna nella preference con il valore passato
	public static boolean getset_boolean(Context contesto, String elemento, boolean valoreDefault, boolean isUpdate, boolean nuovoValore) {
		//inizializza la sharedPreferences
		boolean risposta=valoreDefault;
		// Same read-or-write pattern as getset_stringa; risposta starts as valoreDefault, but both
		// branches overwrite it.
		sharedpreferences = contesto.getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);
		if (!isUpdate) {
			// If elemento already holds a value of another type, getBoolean throws
			// ClassCastException instead of returning the default, so each key must keep one type
			// across all callers.
			risposta= sharedpreferences.getBoolean(elemento, valoreDefault );
		}
		else{
			//Modifico il valore
			SharedPreferences.Editor editorpreferenze = sharedpreferences.edit();
			editorpreferenze.putBoolean(elemento, nuovoValore);
			editorpreferenze.commit();			// bisogna fare la commit!
			// Example: getset_boolean(ctx, Partita_inCorsoKeyName, Partita_inCorsoDefault, true,
			// true) commits true and returns true, and later reads with isUpdate false return true
			// until the key is rewritten.
			risposta= sharedpreferences.getBoolean(elemento, valoreDefault );
		}

		return risposta;

	}


	// controlla se esiste l'elemento specificato o, se arriva il parametro di aggiornamento, lo aggiorna nella preference con il valore passato
	public static int getset_integer(Context contesto, String elemento, int valoreDefault, boolean isUpdate, int nuovoValore) {
		//inizializza la sharedPreferences
		int risposta=valoreDefault;
		// The method has no increment, so a caller that counts, as with
		// numeroAvviiStarterAd_KeyName, reads the value with isUpdate false and then writes value
		// + 1 with isUpdate true.
		sharedpreferences = contesto.getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);
		if (!isUpdate) {
			// Example: reading LivelloDifficolta_KeyName with LivelloDifficolta_Default returns 1
			// until a value has been written; getInt likewise throws ClassCastException if the key
			// holds another type.
			risposta= sharedpreferences.getInt(elemento, valoreDefault );
		}
		else{
			//Modifico il valore
			SharedPreferences.Editor editorpreferenze = sharedpreferences.edit();
			editorpreferenze.putInt(elemento, nuovoValore);
			editorpreferenze.commit();			// bisogna fare la commit!
			// Example: writing 3 under LivelloDifficolta_KeyName commits 3 and returns 3, because
			// the key now exists and the default is not used.
			risposta= sharedpreferences.getInt(elemento, valoreDefault );
		}

		return risposta;

	}


}
