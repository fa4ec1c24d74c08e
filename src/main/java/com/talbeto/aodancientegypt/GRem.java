/*
 * Holds the game's tunable integer values in one lazily created instance. getInstance builds it on
 * first use and fills the fields through init. fetchData leaves them unchanged, so callers see the
 * defaults unless some code assigns the public fields directly.
 */
package com.talbeto.aodancientegypt;

/**
 * Remote configuration of the game values (read through Parametri). There is no remote service
 * here: init() sets the default values and fetchData() keeps them.
 */
public class GRem {

    /**
     * Null until the first getInstance call; nothing resets it, so the same object serves every
     * later caller.
     */
    private static GRem instance = null;

    /**
     * Public and mutable: any caller can overwrite a value, and every later getInstance user sees
     * the change.
     */
    public int ADS_GESTIONE_ELEMENTO;
    public int ADS_INTERSTITIAL_ANNO;
    public int ADS_USCITA_EVENTO;
    public int ADS_USCITA_EVENTO_INIZIO;
    public int CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO;
    public int CONSIGLIO_CONVOCA_XP;
    public int COSTO_ABDICAZIONE;
    public int ESERCITO_SOSTENTAMENTO_RICORRENZA;
    public int GPT_MAX_CARATTERI;
    public int GPT_MAX_CRONOLOGIA_CHAT;
    public int GPT_ON_OFF;
    public int IMPRESA_COSTO_XP;
    public int MAX_NUM_VIDEO_REWARD_ANNUALI;
    public int MERCENARI_COSTO_1K;
    public int MONUMENTO_ANNI_COSTRUZIONE;
    public int MONUMENTO_ANNO_COSTO_XP;
    public int ONOREFICIENZE_LEALTA;
    public int ONOREFICIENZE_XP;
    public int PALAZZO_COSTO_LIVELLO;
    public int PARENTI_ANNI_EVENTIMATRIMONI_RICORRENZA;
    public int PARENTI_ANNI_EVENTIPOLITICA_RICORRENZA;
    public int PARENTI_ANNI_EVENTISOCIALI_RICORRENZA;
    public int PREZZO_CIMELI_EPICI;
    public int PREZZO_CIMELI_LEGGENDARI;
    public int PREZZO_CIMELI_NONCOMUNI;
    public int PREZZO_CIMELI_RARI;
    public int PREZZO_OSPITI_EPICI;
    public int PREZZO_OSPITI_LEGGENDARI;
    public int PREZZO_OSPITI_NONCOMUNI;
    public int PREZZO_OSPITI_RARI;
    public int PREZZO_TITOLI_EPICI;
    public int PREZZO_TITOLI_LEGGENDARI;
    public int PREZZO_TITOLI_NONCOMUNI;
    public int PREZZO_TITOLI_RARI;
    public int PUNTI_XP_SCAMBIO_PUNTI_DINASTICI;
    public int REGALI_ATTEGGIAMENTO;
    public int REGALI_XP;
    public int RELAZIONI_DIVISORE_XP;
    public int RELAZIONI_INTERROMPI_XP;
    public int RELAZIONI_MODIFICATORE_DIPLOMAZIA;
    public int RELAZIONI_MODIFICATORE_TRATTI;
    public int RELAZIONI_PAR1_XP;
    public int RELAZIONI_PAR2_XP;
    public int RELAZIONI_PAR3_XP;
    public int REWARD_GIORNALIERA;
    public int REWARD_SETTIMANALE;
    public int REWARD_MENSILE;
    public int ROMA_WORLD;
    public int TRATTI_INVITA_ANNI_EVENTO;
    public int TRATTI_INVITA_COEFF_MOD;
    public int TRATTI_INVITA_DURATA_TRIMESTRI;
    public int VIDEO_XP_REWARD;
    public int maxAdInterstitialPerAnno;
    // numero di avvii prima di mostrare l'annuncio iniziale
    public int STARTER_AD_AVVII;

    /**
     * Runs init only when it creates the instance; later calls return the same object untouched.
     */
    public static GRem getInstance() {
        if (instance == null) {
            instance = new GRem();
            instance.init();
        }
        return instance;
    }

    // Valori predefiniti.
    public void init() {
        // Each field gets its value here; a field added to the class but not assigned here stays
        // 0.
        ADS_GESTIONE_ELEMENTO = 30;
        ADS_INTERSTITIAL_ANNO = 2;
        ADS_USCITA_EVENTO = 30;
        ADS_USCITA_EVENTO_INIZIO = 5;
        CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO = 2;
        CONSIGLIO_CONVOCA_XP = 50;
        COSTO_ABDICAZIONE = 100;
        ESERCITO_SOSTENTAMENTO_RICORRENZA = 4;
        GPT_MAX_CARATTERI = 400;
        GPT_MAX_CRONOLOGIA_CHAT = 6;
        GPT_ON_OFF = 1;
        IMPRESA_COSTO_XP = 20;
        MAX_NUM_VIDEO_REWARD_ANNUALI = 3;
        MERCENARI_COSTO_1K = 100;
        MONUMENTO_ANNI_COSTRUZIONE = 10;
        MONUMENTO_ANNO_COSTO_XP = 10;
        ONOREFICIENZE_LEALTA = 10;
        ONOREFICIENZE_XP = 20;
        PALAZZO_COSTO_LIVELLO = 100;
        PARENTI_ANNI_EVENTIMATRIMONI_RICORRENZA = 5;
        PARENTI_ANNI_EVENTIPOLITICA_RICORRENZA = 4;
        PARENTI_ANNI_EVENTISOCIALI_RICORRENZA = 3;
        // The three price families share one scale that doubles with each rarity: 50, 100, 200,
        // 400.
        PREZZO_CIMELI_NONCOMUNI = 50;
        PREZZO_CIMELI_RARI = 100;
        PREZZO_CIMELI_EPICI = 200;
        PREZZO_CIMELI_LEGGENDARI = 400;
        PREZZO_OSPITI_NONCOMUNI = 50;
        PREZZO_OSPITI_RARI = 100;
        PREZZO_OSPITI_EPICI = 200;
        PREZZO_OSPITI_LEGGENDARI = 400;
        PREZZO_TITOLI_NONCOMUNI = 50;
        PREZZO_TITOLI_RARI = 100;
        PREZZO_TITOLI_EPICI = 200;
        PREZZO_TITOLI_LEGGENDARI = 400;
        PUNTI_XP_SCAMBIO_PUNTI_DINASTICI = 10;
        REGALI_ATTEGGIAMENTO = 10;
        REGALI_XP = 20;
        RELAZIONI_DIVISORE_XP = 10;
        RELAZIONI_INTERROMPI_XP = 20;
        RELAZIONI_MODIFICATORE_DIPLOMAZIA = 10;
        RELAZIONI_MODIFICATORE_TRATTI = 5;
        // The three RELAZIONI_PAR values step by 10: 10, 20, 30.
        RELAZIONI_PAR1_XP = 10;
        RELAZIONI_PAR2_XP = 20;
        RELAZIONI_PAR3_XP = 30;
        // REWARD_GIORNALIERA, REWARD_SETTIMANALE and REWARD_MENSILE grow from 10 to 50 to 200.
        REWARD_GIORNALIERA = 10;
        REWARD_SETTIMANALE = 50;
        REWARD_MENSILE = 200;
        ROMA_WORLD = 0;
        TRATTI_INVITA_ANNI_EVENTO = 5;
        TRATTI_INVITA_COEFF_MOD = 2;
        TRATTI_INVITA_DURATA_TRIMESTRI = 8;
        VIDEO_XP_REWARD = 25;
        // A separate field from ADS_INTERSTITIAL_ANNO, though both start at 2; changing one leaves
        // the other as it is.
        maxAdInterstitialPerAnno = 2;
        STARTER_AD_AVVII = 3;
    }

    // Nessun servizio remoto: restano i valori di init().
    public void fetchData() {
    }

    /**
     * Returns 3 unless the public field was reassigned, since init sets it and fetchData changes
     * nothing.
     */
    public int getStarterAdAvvii() {
        return STARTER_AD_AVVII;
    }
}
