/*
 * Holds the game's tuning values and integer codes as static no-argument methods, so callers read
 * every value through a method call. Most methods return a literal. The others forward to a field
 * of the object returned by GRem.getInstance() on each call, so their values follow whatever that
 * instance holds at the moment of the call. A few values are computed from other getters in this
 * class, so changing the base value moves the derived one too. Several groups define integer codes
 * for states, person types, diplomatic missions and army operations, which callers compare against
 * stored numbers. No state is kept here and no call order is needed, though the forwarding getters
 * need GRem.getInstance() to return a usable instance.
 */
package com.talbeto.aodancientegypt;

public class Parametri {

    /**
     * The string getters return literals, so each call yields the same text without consulting
     * GRem, and editing one changes every caller at once.
     */
    public static String APPSETTINGS() {return "MyAppSettings";}
    public static String EmailSupporto() {return "support@sampleworks.example";}
    public static String nomeDroide() {return "Age of Dynasties";}


    /**
     * These link getters only return text. Nothing here checks or opens the addresses, so whether
     * a changed value works depends entirely on where callers use it.
     */
    public static String url_sitoweb() {return "https://game.sampleworks.example";}
    public static String url_instagram() {return "https://www.instagram.com/samplegame/";}
    public static String url_facebook() {return "https://www.facebook.com/samplegame";}
    public static String url_twitter() {return "https://twitter.com/SampleworksDev";}
    public static String url_youtube() {return "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";}
    public static String url_discord() {return "https://discord.gg/EXAMPLE_INVITE";}
    public static String url_fandom() {return "https://samplegame.fandom.com/wiki/Welcome_to_the_Official_Sample_Game_Wiki";}
    public static String url_privacy() {return  "https://www.sampleworks.example/privacy-policy.html";}

    /**
     * A literal, so it cannot be tuned through GRem like the remote-backed values that follow.
     */
    public static int Android_Voto() {return 3;}


    public static int versione_privacy(){return 1;}
    /**
     * From here on, a getter that names GRem.getInstance() re-reads the field of the same name on
     * every call instead of caching it, so an update to that instance is seen by the next call.
     * The single exception to the same-name match is PUNTI_XP_VIDEO_REWARD below.
     */
    public static int ROMA_WORLD() {return GRem.getInstance().ROMA_WORLD;}
    public static int ADS_USCITA_EVENTO_INIZIO() {return GRem.getInstance().ADS_USCITA_EVENTO_INIZIO;}
    public static int ADS_USCITA_EVENTO() {return GRem.getInstance().ADS_USCITA_EVENTO;}
    public static int ADS_GESTIONE_ELEMENTO() {return GRem.getInstance().ADS_GESTIONE_ELEMENTO;}
    /**
     * The price getters cover four tiers for each of three item groups, and each tier is read
     * separately from GRem. Nothing here enforces any ordering between tiers, so tuning one leaves
     * the others unchanged.
     */
    public static int PREZZO_CIMELI_EPICI() {return GRem.getInstance().PREZZO_CIMELI_EPICI;}
    public static int PREZZO_CIMELI_LEGGENDARI() {return GRem.getInstance().PREZZO_CIMELI_LEGGENDARI;}
    public static int PREZZO_CIMELI_RARI() {return GRem.getInstance().PREZZO_CIMELI_RARI;}
    public static int PREZZO_CIMELI_NONCOMUNI() {return GRem.getInstance().PREZZO_CIMELI_NONCOMUNI;}

    public static int PREZZO_TITOLI_EPICI() {return GRem.getInstance().PREZZO_TITOLI_EPICI;}
    public static int PREZZO_TITOLI_LEGGENDARI() {return GRem.getInstance().PREZZO_TITOLI_LEGGENDARI;}
    public static int PREZZO_TITOLI_RARI() {return GRem.getInstance().PREZZO_TITOLI_RARI;}
    public static int PREZZO_TITOLI_NONCOMUNI() {return GRem.getInstance().PREZZO_TITOLI_NONCOMUNI;}

    public static int PREZZO_OSPITI_EPICI() {return GRem.getInstance().PREZZO_OSPITI_EPICI;}
    public static int PREZZO_OSPITI_LEGGENDARI() {return GRem.getInstance().PREZZO_OSPITI_LEGGENDARI;}
    public static int PREZZO_OSPITI_RARI() {return GRem.getInstance().PREZZO_OSPITI_RARI;}
    public static int PREZZO_OSPITI_NONCOMUNI() {return GRem.getInstance().PREZZO_OSPITI_NONCOMUNI;}


    public static int MONUMENTO_ANNO_COSTO_XP() {return GRem.getInstance().MONUMENTO_ANNO_COSTO_XP;}
    public static int IMPRESA_COSTO_XP() {return GRem.getInstance().IMPRESA_COSTO_XP;}
    /**
     * A fixed literal placed among GRem-backed costs; it stays at 4 whatever GRem holds.
     */
    public static int CONSIGLI_GESTIONALI_RICORRENZA() {return 4;}

    //GLOBALI PREMIO VISIONE ANNUNCI
    public static int VIDEO_XP_REWARD() {return GRem.getInstance().VIDEO_XP_REWARD;}
    /**
     * Reads the same GRem field as VIDEO_XP_REWARD, so the two getters always return the same
     * number and changing that one field moves both.
     */
    public static int PUNTI_XP_VIDEO_REWARD() {return GRem.getInstance().VIDEO_XP_REWARD;}
    public static int MAX_NUM_VIDEO_REWARD_ANNUALI() {return GRem.getInstance().MAX_NUM_VIDEO_REWARD_ANNUALI;}
    /**
     * A literal rather than a GRem field, so the reward delay is fixed regardless of remote
     * tuning.
     */
    public static int VIDEO_DELAY_REWARD() {return 800;}


    //GLOBALI ADS
    public static int maxAdInterstitialPerAnno() {return GRem.getInstance().maxAdInterstitialPerAnno;}


    public static int NUMERO_FIGLI_MAX() {return 5;}
    public static int ACHIEVEMENTS_DISPONIBILI() {return 25;}
    public static int MAX_SLOT_RANK() {return 500;}


    // COSTI altro
    public static int COSTO_ABDICAZIONE() {return GRem.getInstance().COSTO_ABDICAZIONE;}
    /**
     * The companion of the GRem-backed COSTO_ABDICAZIONE: that cost can be tuned remotely, while
     * this fixed 20 cannot.
     */
    public static int COSTO_ABDICAZIONE_LEALTA() {return 20;}



    // EVENTI REWARDS
    public static int REWARD_GIORNALIERA() {return GRem.getInstance().REWARD_GIORNALIERA;}
    public static int REWARD_SETTIMANALE() {return GRem.getInstance().REWARD_SETTIMANALE;}
    public static int REWARD_MENSILE() {return GRem.getInstance().REWARD_MENSILE;}




    // ONOREFICIENZE
    public static int ONOREFICIENZE_LEALTA() {return GRem.getInstance().ONOREFICIENZE_LEALTA;}
    public static int ONOREFICIENZE_XP() {return GRem.getInstance().ONOREFICIENZE_XP;}

    // XP
    public static int REGALI_XP() {return GRem.getInstance().REGALI_XP;}
    public static int REGALI_ATTEGGIAMENTO() {return GRem.getInstance().REGALI_ATTEGGIAMENTO;}
    public static int ESERCITO_NUM_UNITA_NUOVO_ESERCITO_GIOCATORE() {return 4;}



    // REWARD - montepremi
    public static int PUNTI_XP_SCAMBIO_PUNTI_DINASTICI() {return GRem.getInstance().PUNTI_XP_SCAMBIO_PUNTI_DINASTICI;}
    /**
     * Fixed dynastic and XP amounts. Unlike PUNTI_XP_SCAMBIO_PUNTI_DINASTICI above, these never
     * change through GRem.
     */
    public static int PUNTI_DINASTICI_X_NUOVO_SOVRANO() {return 100;}
    public static int PUNTI_DINASTICI_VIDEO_REWARD() {return 50;}
    public static int PUNTI_XP_RESET_RICERCA() {return 500;}
    public static int PUNTI_XP_RESET_TALENTI() {return 500;}


    public static int MERCENARI_COSTO_1K() {return GRem.getInstance().MERCENARI_COSTO_1K;}
    /**
     * The two ranges share a lower bound of 40, so the consiglieri range spans 30 points (40 to
     * 70) and the bilancia range spans 20 points (40 to 60).
     */
    public static int PERC_SUCCESSO_MIN_AIUTO_CONSIGLIERI_XP() {return 40;} // percentuale minima di successo dell'aiuto
    public static int PERC_SUCCESSO_MAX_AIUTO_CONSIGLIERI_XP() {return 70;}
    public static int PERC_SUCCESSO_MIN_AIUTO_BILANCIA_CARATTERISTICHE() {return 40;} // percentuale minima di successo dell'aiuto
    public static int PERC_SUCCESSO_MAX_AIUTO_BILANCIA_CARATTERISTICHE() {return 60;}


    // TRATTI
    public static int TRATTI_INVITA_ANNI_EVENTO() {return GRem.getInstance().TRATTI_INVITA_ANNI_EVENTO;}
    public static int TRATTI_INVITA_DURATA_TRIMESTRI() {return GRem.getInstance().TRATTI_INVITA_DURATA_TRIMESTRI;}
    public static int TRATTI_INVITA_COEFF_MOD() {return GRem.getInstance().TRATTI_INVITA_COEFF_MOD;}


    // EVENTI POLITICA
    public static int PARENTI_ANNI_EVENTIPOLITICA_RICORRENZA() {return GRem.getInstance().PARENTI_ANNI_EVENTIPOLITICA_RICORRENZA;}
    /**
     * A literal duration next to the GRem-backed recurrence, so only the recurrence can be tuned
     * remotely.
     */
    public static int PARENTI_ANNI_EVENTIPOLITICA_EFFETTO_TRIMESTRI() {return 20;}

    // EVENTI MATRIMONI
    public static int PARENTI_ANNI_EVENTIMATRIMONI_RICORRENZA() {return GRem.getInstance().PARENTI_ANNI_EVENTIMATRIMONI_RICORRENZA;}

    // EVENTI SOCIALI
    public static int PARENTI_ANNI_EVENTISOCIALI_RICORRENZA() {return GRem.getInstance().PARENTI_ANNI_EVENTISOCIALI_RICORRENZA;}
    public static int PARENTI_EFFETTO_GIUSTIZIA_PARENTE() {return 15;}
    /**
     * A fixed 50, independent of the GRem-backed social-event recurrence above.
     */
    public static int PARENTI_ETA_DIMEZZA_FIGLI() {return 50;}
    public static int PARENTI_EVENTISOCIALI_PERCBASE() {return 50;} // percentuale base di successo dell'evento sociale
    public static int PERC_NASCITA_FIGLIO_MATRIMONIO() {return 50;} // probabilità di nascita di un figlio nel matrimonio
    public static int PERC_NASCITA_FIGLIO_AMANTE() {return 40;} // probabilità di nascita di un figlio illegittimo
    public static int PERC_NASCITA_FIGLIO_BONUS_SOVRANO() {return 10;} // bonus percentuale del sovrano sulla probabilità di nascita di un figlio

    // MIN E MAX PER TUTTE LE CARATTERISTICHE
    public static int EVENTO_AVVENTURA_ANNI_SOVRANO() {return 10;}
    /**
     * Characteristic points span 0 to 1000. The alert thresholds and the starting score below are
     * placed within this span.
     */
    public static int MIN_PUNTI_CARATTERISTICA() {return 0;}
    public static int MAX_PUNTI_CARATTERISTICA() {return 1000;}
    /**
     * The effect length runs from 8 to 16, so the upper bound is exactly twice the lower.
     */
    public static int MIN_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE() {return 8;}
    public static int MAX_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE() {return 16;}
    public static int PUNTI_CARATTERISTICA_ALERTNEGATIVO() {return 150;}
    /**
     * Derived as MAX_PUNTI_CARATTERISTICA minus the negative threshold, 1000 - 150 = 850, so the
     * positive alert sits the same 150 points below the top as the negative alert sits above zero.
     * Changing either base getter shifts this value automatically.
     */
    public static int PUNTI_CARATTERISTICA_ALERTPOSITIVO() {return (MAX_PUNTI_CARATTERISTICA()-PUNTI_CARATTERISTICA_ALERTNEGATIVO());}
    /**
     * The starting score of 350 falls between the 150 negative alert and the 850 positive alert,
     * so a fresh characteristic triggers neither alert.
     */
    public static int PUNTEGGIO_INIZIALE_CARATTERISTICA() {return 350;}
    public static int TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA() {return 20;}
    public static int TRIMESTRI_FORZATURA_PROBABILITA() {return 20;}
    public static int TRIMESTRI_FORZATURA_RICORRENZA() {return 12;}
    public static int MAX_EVENTI_PER_STAGIONE() {return 3;}
    public static int DIVISORE_NUM_EVENTI_TOTALI() {return 5;}

    // SOVRANO
    public static int MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO() {return 80;}
    public static int COSTO_MODIFICA_SUCCESSIONE() {return 250;}
    public static int PREZZO_XP_PRIMO_SOVRANO() {return 25;}


    // FAZIONI
    public static int FAZIONI_BONUS_PUNTI_PER_LIVELLO() {return 5;}
    /**
     * The relation state codes run consecutively from 0 (guerra) to 4 (sconfitta). Callers compare
     * stored numbers against these, so renumbering one would change how existing values are read.
     */
    public static int STATO_GUERRA() {return 0;}
    public static int STATO_TREGUA() {return 1;}
    public static int STATO_PACE() {return 2;}
    public static int STATO_ALLEANZA() {return 3;}
    public static int STATO_SCONFITTA() {return 4;}
    /**
     * The intesa modifiers are signed. Four of the eleven are negative, with -60 for guerra as the
     * largest step, and the rest are positive, from 5 up to 50 for sconfitta.
     */
    public static int MOD_INTESA_INCIDENTE_DIPLOMATICO() {return -10;}
    public static int MOD_INTESA_SCONFITTA() {return 50;}
    public static int MOD_INTESA_ARMISTIZIO() {return 5;}
    public static int MOD_INTESA_PACE() {return 15;}
    public static int MOD_INTESA_DENUNCIA() {return -30;}
    public static int MOD_INTESA_TRIBUTO() {return -15;}
    public static int MOD_INTESA_DONO() {return 15;}
    public static int MOD_INTESA_ACCORDO() {return 5;}
    public static int MOD_INTESA_ALLEANZA() {return 30;}
    public static int MOD_INTESA_MATRIMONIO() {return 20;}
    public static int MOD_INTESA_GUERRA() {return -60;}

    public static int FAZIONE_MODIFICATORE_GUERRA_SOPRESA() {return -10;}
    /**
     * Competence for a funzionario spans 3 to 9 points, a narrower scale than the 100-point
     * MAX_PUNTI_COMPETENZA further down.
     */
    public static int FUNZIONARIO_MIN_PUNTI_COMPETENZA() {return 3;}
    public static int FUNZIONARIO_MAX_PUNTI_COMPETENZA() {return 9;}
    public static int FAZIONE_INFLUENZA_CITTA_MATRIMONIO() {return 5;}
    public static int FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI() {return 50;}
    public static int FAZIONE_MISSIONE_ACCELLERATA_COSTOXP_PER_TURNO() {return 6;}
    public static int FAZIONE_NUM_MISSIONE_DISPONIBILI() {return 14;}
    public static int FAZIONE_TURNI_MISSIONE_DIPLOMATICA() {return 16;}
    public static int FAZIONE_TURNI_MISSIONE_GUERRA() {return 4;}
    /**
     * Each INIZIO/RICORRENZA pair below uses the same number for its start and its period: 5 and 5
     * for strategic actions, 3 and 3 for diplomatic ones.
     */
    public static int FAZIONI_ANNI_AZIONIVARIE_RICORRENZA() {return 2;}
    public static int FAZIONI_ANNI_AZIONISTRATEGICHE_INIZIO() {return 5;}
    public static int FAZIONI_ANNI_AZIONISTRATEGICHE_RICORRENZA() {return 5;}
    public static int FAZIONI_ANNI_AZIONIDIPLOMATICHE_INIZIO() {return 3;}
    public static int FAZIONI_ANNI_AZIONIDIPLOMATICHE_RICORRENZA() {return 3;}

    /**
     * Years are negative numbers. The game runs from ANNO_INIZIALE at -2300 to -1300, a span of
     * 1000 years.
     */
    public static int ANNO_FINALE() {return -1300;}

    /**
     * -2296 is 4 years after ANNO_INIZIALE, and -2270 is 30 years after it.
     */
    public static int ANNO_INIZIO_CASTELLO() {return -2296;}
    public static int ANNO_ESP_KINGSTHRONE() {return -2270;}
    /**
     * Returns ANNO_FINALE rather than its own literal, so moving the final year also moves this
     * end year.
     */
    public static int ANNO_FINE_CASTELLO() {return ANNO_FINALE();}

    // EVENTI DINASTICI GENERICI
    public static int EVENTO_DINASTICO_RICORRENZA() {return 10;}
    public static int EVENTO_DINASTICO_ANNI_MONUMENTO() {return 10;}

    // GENERICHE
    public static int TIPO_PERS_PARENTE() {return 1;}
    public static int TIPO_PERS_GENERALE() {return 3;}
    public static int TIPO_PERS_SINDACO() {return 2;}
    public static int TIPO_PERS_SPIA() {return 4;}
    public static int TIPO_PERS_AMBASCIATORE() {return 5;}
    public static int TIPO_PERS_PARTNER() {return 10;}
    public static int TIPO_PERS_AMANTE() {return 11;}
    public static int TIPO_PERS_AMANTE_SECONDARIO() {return 12;}
    public static int TIPO_PERS_FAZIONE() {return 20;}


    // POLITICA
    public static int POLITICA_ISOLAZIONISTA() {return 1;}
    public static int POLITICA_EQUILIBRATA() {return 2;}
    public static int POLITICA_ESPANSIONISTA() {return 3;}
    public static int TEMPERAMENTO_PACIFICO() {return 1;}
    public static int TEMPERAMENTO_EQUILIBRATO() {return 2;}
    public static int TEMPERAMENTO_AGGRESSIVO() {return 3;}

    // CONSIGLIO
    public static int CONSIGLIO_MEMBRI_MIN() {return 4;}
    public static int CONSIGLIO_RICORRENZA_ANNI() {return 10;}

    public static int CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA() {return 20;}

    //REGNO
    public static int TRIMESTRE_INIZIALE() {return  1;}
    public static int ANNO_INIZIALE() {return  -2300;}
    /**
     * This group and the STATO_EDIFICIO_* group below return identical codes (0, 2, 3, 4, 5), so a
     * value from either group compares equal to its twin. Code 1 appears in neither.
     */
    public static int EDIFICIO_STATO_DANNEGGIATO() {			return 0; }
    public static int EDIFICIO_STATO_INCOSTRUZIONE() {		return 2; }
    public static int EDIFICIO_STATO_ATTIVO() {				return 3; }
    public static int EDIFICIO_STATO_POTENZIAMENTO() {		return 4; }
    public static int EDIFICIO_STATO_RIPARAZIONE() {			return 5; }
    public static int STATO_EDIFICIO_DANNEGGIATO() {			return 0; }
    public static int STATO_EDIFICIO_INCOSTRUZIONE() {		return 2; }
    public static int STATO_EDIFICIO_ATTIVO() {				return 3; }
    public static int STATO_EDIFICIO_POTENZIAMENTO() {		return 4; }
    public static int STATO_EDIFICIO_RIPARAZIONE() {			return 5; }
    public static int NUM_EDIFICI_DISPONIBILI() {				return 20; }
    public static int PIANO_ACCUMULO_TURNI_STANDARD() {		return 36; }

    /**
     * The influence after conquest (30) and the two conquest loss values (50 each) are fixed
     * literals, not GRem fields.
     */
    public static int CITTA_INFLUENZA_DOPO_CONQUISTA_DA_GIOCATORE() {return 30;}
    public static int CITTA_CONQUISTATA_PERCENTUALEPERDITA_ORDINEPUBBLICO() {return 50;}
    public static int CITTA_CONQUISTATA_PERCENTUALEPERDITA_EDIFICIO() {return 50;}	// valore è in percentuale
    /**
     * City state codes run consecutively from 0 to 3.
     */
    public static int CITTA_STATO_PROD_VUOTA() {return 0;}
    public static int CITTA_STATO_PROD_INCORSO() {return 1;}
    public static int CITTA_STATO_SOTTO_ASSEDIO() {return 2;}
    public static int CITTA_STATO_RIBELLATA() {return 3;}
    public static int CITTA_TURNI_ACCELERA_MONUMENTO() {return 16;}
    public static int CITTA_TURNI_ROTTACOMMERCIALE() {return 28;}
    public static int CITTA_TURNI_BONUS_RICERCA() {return 32;}
    public static int CITTA_TURNI_SPEDIZIONE_ESPLORATIVA() {return 22;}
    public static int CITTA_TURNI_STATO_EMERGENZA() {return 16;}
    public static int CITTA_TURNI_NUOVO_ESERCITO() {return 24;}
    public static int CITTA_TURNI_INFLUENZA_PROVINCIA() {return 20;}
    public static int CITTA_TURNI_RIPRISTINO_ORDINE() {return 16;}
    public static int CITTA_TURNI_RIPRISTINO_INFLUENZA() {return 16;}
    /**
     * The only city value in this block read from GRem; every other city getter here is a literal.
     */
    public static int CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO() {return GRem.getInstance().CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO;}
    public static int CITTA_NUM_SLOT_PER_LIVELLO() {return 1;}
    public static int CITTA_RIBELLATE_ORDINE_DOPO_RIVOLTA() {return 20;}
    public static int CITTA_NUM_PRODUZIONI_DISPONIBILI() {return 9;}
    public static int CITTA_NUM_SABOTAGGI_DISPONIBILI() {return 3;}
    public static int CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() {return 6;}	// costo in XP per ogni turno di accelerazione
    public static int SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() {return 6;}	// costo in XP per ogni turno di accelerazione
    public static int CITTA_DIMENSIONE_TURNI_AUMENTO_LIVELLO() {return 16;}	// ogni quanti turni aumenta il livello
    public static int CITTA_DIMENSIONE_MAX_LIVELLO() {return 5;}
    public static int CITTA_EDIFICIO_LIVELLO_MAX() {return 5;}
    public static int CITTA_EDIFICIO_PROBABILITA_BONUSPIANO_PER_LVL() {return 5;}


    // GENERICHE ESERCITO
    public static int ESERCITO_CREA_ACCAMPAMENTO_MILITARE() {return 4;}
    /**
     * The only getter in the class that returns a double. Callers that store it in an int would
     * lose the fraction.
     */
    public static double ESERCITO_FORZA_MILITARE_MIN() {return 0.5;}
    public static int ESERCITO_PROD_ACCELLERATA_COSTOXP_PER_TURNO() {return 6;}
    /**
     * Read from GRem, unlike the army level, slot and cost literals around it.
     */
    public static int ESERCITO_SOSTENTAMENTO_RICORRENZA() {return GRem.getInstance().ESERCITO_SOSTENTAMENTO_RICORRENZA;}
    public static int ESERCITO_UNITA_LIVELLO_MAX() {return 5;}

    /**
     * Both the army and unit level caps are 5. Each army level adds 4 unit slots, so a level-5
     * army has 5 × 4 = 20 slots.
     */
    public static int ESERCITO_MAX_LIVELLO() {return 5;}
    public static int ESERCITO_SLOT_UNITA_PER_LIVELLO() {return 4;}
    public static int FUNZIONARI_NUM_MINIMO() {return 3;}
    public static int ESERCITO_TURNI_AUMENTO_LIVELLO() {return 10;}
    public static int DIFESE_CITTA_TURNI_AUMENTO_PER_LIVELLO() {return 8;}
    /**
     * Two fixed markers one apart (999 and 1000). They are separate from the GRem-backed
     * MONUMENTO_ANNI_COSTRUZIONE.
     */
    public static int MONUMENTO_ANNI_STATO_DA_COSTRUIRE() {return 999;}	// anno per lo stato iniziale
    public static int MONUMENTO_ANNI_STATO_COSTRUITO() {return 1000;}
    public static int MONUMENTO_ANNI_COSTRUZIONE() {return GRem.getInstance().MONUMENTO_ANNI_COSTRUZIONE;}
    public static int UNITA_COSTO_XP_PER_TURNO() {return 2;}
    public static int UNITA_COSTO_XP_LIVELLO_PER_TURNO() {return 6;}
    /**
     * City defenses use a 4 per-turn upgrade cost and a 2 per-turn restore cost, and their level
     * cap of 6 is one above the army cap of 5.
     */
    public static int DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO() {return 4;}
    public static int DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO() {return 2;}
    public static int DIFESE_CITTA_MAX_LIVELLO() {return 6;}

    public static int DIFESE_CITTA_PUNTI_RIPRISTINO_A_TURNO() {return 10;}

    // FUNZIONARI
    public static int FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() {return 5;}
    public static int FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() {return 5;}
    public static int FUNZIONARI_BONUS_SPIE_PER_LIVELLO() {return 5;}
    public static int FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() {return 5;}
    /**
     * All four spy missions return 16, so changing one leaves the others unchanged.
     */
    public static int SPIA_MISSIONE_CORRUZIONE() {return 16;}
    public static int SPIA_MISSIONE_RIVOLTA() {return 16;}
    public static int SPIA_MISSIONE_SABOTA_DIFESE() {return 16;}
    public static int SPIA_MISSIONE_SABOTA_ESERCITO() {return 16;}

    //GENERICHE UNITA'
    public static int UNITA_STATO_DANNEGGIATA() {return 0;}
    public static int UNITA_STATO_RECLUTAMENTO() {return 2;}
    public static int UNITA_STATO_ATTIVA() {return 3;}
    public static int UNITA_STATO_MIGLIORAMENTO() {return 4;}
    public static int UNITA_STATO_REINTEGRO() {return 5;}
    public static int UNITA_PUNTI_RIPRISTINO_A_TURNO() {return 5;}
    public static int UNITA_COSTO_XP_RIPRISTINO_PER_TURNO() {return 2;}

    //GENERICHE BATTAGLIA
    public static int ESERCITO_BATTAGLIA_NUM_EVENTI() {return  30;}
    public static int ESERCITO_BATTAGLIA_PROBABILITA_EVENTI() {return  15;}
    /**
     * Morale, equipment and vigor each span the same 15 to 30 range.
     */
    public static int BATTAGLIA_MIN_MORALE_ESERCITO() {return  15;}
    public static int BATTAGLIA_MAX_MORALE_ESERCITO() {return  30;}
    public static int BATTAGLIA_MIN_EQUIPAGGIAMENTO_ESERCITO() {return  15;}
    public static int BATTAGLIA_MAX_EQUIPAGGIAMENTO_ESERCITO() {return  30;}
    public static int BATTAGLIA_MIN_VIGORE_ESERCITO() {return  15;}
    public static int BATTAGLIA_MAX_VIGORE_ESERCITO() {return  30;}
    public static int BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO() {return  25;}
    public static int ESERCITO_BATTAGLIA_NUM_TATTICHE_ESERCITO() {return  6;}
    public static int ESERCITO_BATTAGLIA_NUM_TATTICHE_SCHIERAMENTO() {return  5;}
    public static int ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE() {return  25;}
    public static int ESERCITO_BATTAGLIA_VIGORE_TATTICHE_ESERCITO() {return  25;}
    /**
     * The initial retreat loss of 10 is half the in-progress retreat loss of 20.
     */
    public static int ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE() {return  10;}
    public static int ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO() {return  20;}
    public static int ESERCITO_BATTAGLIA_NUM_MAX_EVENTI() {return  3;}
    /**
     * 500 progress points equal five times the 100 awarded per city objective.
     */
    public static int ATTO_CONCLUSIONE_PUNTI_OBIETTIVO_CITTA() {return  100;}
    public static int ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX() {return  500;}
    public static int ATTO_CONCLUSIONE_EFFETTO_TRIMESTRI_DURATA() {return  32;}
    public static int VITTORIA_ATTO_ANNI_RICORRENZA() {return  15;}

    // RICERCA
    public static int RICERCA_PUNTI_PROGRESSO_PER_TURNO() {return  1;}
    public static int RICERCA_PUNTI_BONUS_CITTA() {return  5;}


//GENERICHE FUNZIONARI
    public static int FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO() {return 5;}
    public static int FUNZIONARI_PERCENTUALE_AZIONE() {return 20;}
    public static int MAX_PUNTI_COMPETENZA() {return 100;}
//GENERICHE ARALDICA
    public static int NUM_IMG_ARALDICA() {return 10;}
//GENERICHE DIPLOMAZIA
    public static int MISDIP_INCIDENTE_DIPLOMATICO() {return 0;}
    public static int MISDIP_DICHIARA_GUERRA() {return 1;}
    public static int MISDIP_RESA() {return 2;}
    public static int MISDIP_ARMISTIZIO() {return 3;}
    public static int MISDIP_TRATTATO_PACE() {return 4;}
    public static int MISDIP_DENUNCIA() {return 5;}
    public static int MISDIP_RICHIESTA_TRIBUTO() {return 6;}
    public static int MISDIP_INVIA_DONO() {return 7;}
    public static int MISDIP_SCAMBIO_CULTURALE() {return 8;}
    public static int MISDIP_ACCORDO_COMMERCIALE() {return 9;}
    public static int MISDIP_ACCORDO_RICERCA() {return 10;}
    public static int MISDIP_ALLEANZA() {return 12;}
    public static int MISDIP_ANNESSIONE() {return 14;}
    public static int MISDIP_MATRIMONIO_REALE() {return 11;}
    public static int MISDIP_GUERRA_CONGIUNTA() {return 13;}
//GENERICHE EVENTI SOCIALI
    public static int SUMMIT_MEMBRI_MIN() {return 2;}

//GENERICHE EVENTI POLITICA
    public static int SUMMIT_EFFETTO() {return 10;}


    public static int NUM_TRATTI_PASSIONI() {return 7;}
    public static int NUM_PUNTI_CONQUISTA_AGGIORNA_MAPPA() {return 3;}

//GENERALI
    public static int ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO() {return 4;}
    /**
     * A victory gives the army 3 experience and a defeat gives 1.
     */
    public static int ESERCITO_ESPERIENZA_VITTORIA() {return 3;}
    public static int ESERCITO_ESPERIENZA_SCONFITTA() {return 1;}
    public static int SPIA_FALLIMENTO_FUGA() {return 50;}
    public static int IMG_PARENTI_ETA_BAMBINI() {return 15;}
    /**
     * Operation turn counts range from 0 for attendi ordini up to 16 for controlla provincia.
     */
    public static int ESERCITO_TURNI_OPERAZIONE_ATTENDI_ORDINI() {return 0;}
    public static int ESERCITO_TURNI_OPERAZIONE_DIFENDI_CITTA() {return 12;}
    public static int ESERCITO_TURNI_OPERAZIONE_CONTROLLA_PROVINCIA() {return 16;}
    public static int ESERCITO_TURNI_OPERAZIONE_ASSEDIA_CITTA() {return 12;}
    public static int ESERCITO_OPERAZIONE_ACCELLERATA_COSTOXP_PER_TURNO() {return 6;}
    public static int ESERCITO_TURNI_OPERAZIONE_CONGEDA() {return 8;}
    public static int ESERCITO_TURNI_ASSALTA_CITTA() {return 8;}
    public static int ESERCITO_TURNI_OPERAZIONE_RICHIAMA() {return 8;}
    public static int ESERCITO_TURNI_CAMBIA_PROVINCIA_PER_QUADRANTE() {return 5;}
    public static int ESERCITO_NUM_OPERAZIONI_DISPONIBILI() {return 7;}
    public static int ESERCITO_NUM_SABOTAGGI_DISPONIBILI() {return 3;}
    public static int ESERCITO_NUM_FORMAZIONI_DISPONIBILI() {return 10;}
    /**
     * The unit codes form an inclusive range from 1 to 10.
     */
    public static int ESERCITO_COD_MIN_UNITA_MILITARI() {return 1;}
    public static int ESERCITO_COD_MAX_UNITA_MILITARI() {return 10;}

//OPERAZIONI ESERCITO
    public static int ES_OPER_INATTESA() {return 0;}
    public static int ES_OPER_ACCAMPAMENTO() {return 1;}
    public static int ES_OPER_CAMBIA_REGIONE() {return 2;}
    public static int ES_OPER_DIFENDI_CITTA() {return 3;}
    public static int ES_OPER_DIFENDI_TERRITORIO() {return 4;}
    public static int ES_OPER_ATTACCA_CITTA() {return 5;}
    public static int ES_OPER_CONGEDA() {return 6;}
    public static int ES_OPER_RICHIAMA() {return 7;}

//STATI ESERCITO
    public static int ES_STATO_INATTESA() {return 0;}
    public static int ES_STATO_ACCAMPATO_INATTESA() {return 1;}
    public static int ES_STATO_ACCAMPATO_IMPEGNATO() {return 2;}
    public static int ES_STATO_IN_MOVIMENTO() {return 3;}
    public static int ES_STATO_DIFESA_CITTA() {return 4;}
    public static int ES_STATO_DIFESA_REGIONE() {return 5;}
    public static int ES_STATO_ASSEDIO_CITTA() {return 6;}
    public static int ES_STATO_CONGEDATO() {return 7;}
    public static int ES_STATO_CAMBIO_OBIETTIVO() {return 99;}

    public static int NUM_MAX_FASI_CONQUISTA() {return 35;}


//GENERICHE TRATTI CARATTERIALI
    public static int NUM_TRATTI_CARATTERIALI() {return 20;}
    public static int NUM_CARATTERI_FORZA_A_CAPO() {return 160;}
//GENERICHE GESTIONE
    public static int MIN_PUNTI_DINASTICI_A_TRIMESTRE() {return 1;}
    public static int MAX_PUNTI_DINASTICI_A_TRIMESTRE() {return 3;}
    public static int MIN_PUNTI_XP_OGNI_A_TRIMESTRE() {return 4;}
    public static int MAX_PUNTI_XP_OGNI_A_TRIMESTRE() {return 8;}
    /**
     * Both formazione and educazione cap at 50 percent, and their XP price per point is 2, the
     * same as for competenza.
     */
    public static int MAX_PERCENTUALE_FORMAZIONE() {return 50;}
    public static int MAX_PERCENTUALE_EDUCAZIONE() {return 50;}
    public static int PREZZO_XP_COMPETENZA_PER_PUNTO() {return 2;}
    public static int PREZZO_XP_FORMAZIONE_PER_PUNTO() {return 2;}
    public static int PREZZO_XP_EDUCAZIONE_EREDE_PER_PUNTO() {return 2;}
    /**
     * Every relations value here comes from GRem, so the whole group can be tuned remotely
     * together.
     */
    public static int RELAZIONI_PAR1_XP() {return GRem.getInstance().RELAZIONI_PAR1_XP;}
    public static int RELAZIONI_PAR2_XP() {return GRem.getInstance().RELAZIONI_PAR2_XP;}
    public static int RELAZIONI_PAR3_XP() {return GRem.getInstance().RELAZIONI_PAR3_XP;}
    public static int RELAZIONI_INTERROMPI_XP() {return GRem.getInstance().RELAZIONI_INTERROMPI_XP;}
    public static int RELAZIONI_MODIFICATORE_TRATTI() {return GRem.getInstance().RELAZIONI_MODIFICATORE_TRATTI;}
    public static int RELAZIONI_MODIFICATORE_DIPLOMAZIA() {return GRem.getInstance().RELAZIONI_MODIFICATORE_DIPLOMAZIA;}
    public static int RELAZIONI_DIVISORE_XP() {return GRem.getInstance().RELAZIONI_DIVISORE_XP;}

    public static int NUM_ANNI_PUNTO_TALENTO() {return 10;}	// anni di regno per accumulare un punto talento

    //PALAZZO
    public static int PALAZZO_COSTO_LIVELLO() {return GRem.getInstance().PALAZZO_COSTO_LIVELLO;}
    public static int PALAZZO_OSPITI_DISPONIBILI() {return 15;}
    public static int PALAZZO_REWARDS_DISPONIBILI() {return 15;}

    /**
     * Each band doubles the previous one, so band 5 = 50 × 2^4 = 800.
     */
    public static int SIMBOLO_VALORE_FASCIA_1() {return 50;}
    public static int SIMBOLO_VALORE_FASCIA_2() {return 100;}
    public static int SIMBOLO_VALORE_FASCIA_3() {return 200;}
    public static int SIMBOLO_VALORE_FASCIA_4() {return 400;}
    public static int SIMBOLO_VALORE_FASCIA_5() {return 800;}

    //ALTRO
    public static int NUM_IMG_PARTNER_MASCHI() {return 100;}
    public static int NUM_IMG_PARTNER_FEMMINE() {return 99;}
    public static int NUM_IMG_PARENTI_MASCHI() {return 146;}
    public static int NUM_IMG_PARENTI_FEMMINE() {return 149;}
    public static int NUM_IMG_PARENTI_BAMBINI_FEMMINE() {return 45;}
    public static int NUM_IMG_PARENTI_BAMBINI_MASCHI() {return 42;}

    //CATASTROFI
    public static int NUM_ANNI_MINIMI_DA_ULTIMA_CATASTROFE() {return 10;}
    public static int NUM_TRIMESTRI_CATASTROFI() {return 12;}

}
