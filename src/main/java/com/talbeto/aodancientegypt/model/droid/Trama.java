/*
 * Builds one story chapter from a single integer key. The constructor selects the chapter by anno
 * and fills three choices, each with benefit and cost characteristics and their magnitudes; some
 * chapters also get a timed Effetto. All results sit in public fields that callers read after
 * construction, and the class has no other methods. The difficulty setting, read through
 * appSettings, sets the negative modifiers before the switch runs. The effect text and the Effetto
 * are built after the switch, from the list that the chosen case filled. One chapter also writes a
 * parameter to DataBaseBOT as a side effect of construction.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;

import static com.talbeto.aodancientegypt.model.droid.tipoCaratteristica.*;
import static com.talbeto.aodancientegypt.model.droid.tipoTrama.*;

/**
 * Data holder filled in a single pass by its constructor. Nothing is recomputed later, so changing
 * a field after construction does not update descrizioneEffetti or effetto.
 */
public class Trama {

    /**
     * Used for the settings read, for characteristic titles, for resource lookups and, when no
     * MainActivity instance exists, for opening a DataBaseBOT.
     */
    Context context = null;
    /**
     * Chapter number as text, set to "1" through "16" by the switch. It stays "" when anno matches
     * no case. It also forms part of the resource keys for the effect title and description, so it
     * must match the resource file's numbering.
     */
    public String fase;
    public int anno;
    public int trimestre;
    /**
     * Base name of the chapter image. The effect image name is derived from it by appending
     * "_small"; for example, "evento_castello_0" becomes "evento_castello_0_small". It stays null
     * when anno matches no case.
     */
    public String url_immagine;

    /**
     * Chapter identifier from tipoTrama. It stays null for an unmatched anno, and its
     * String.valueOf text is the first argument given to Effetto.
     */
    public tipoTrama tipo;

    //scelte
    public int valoreBenefici_scelta_1;
    public int valoreBenefici_scelta_2;
    public int valoreBenefici_scelta_3;

    /**
     * Declared characteristic counts per choice. Every case assigns these by hand next to the list
     * additions, so they are not derived from the list sizes. Anyone editing a list must update
     * the matching count separately.
     */
    public int numCarBenefici_scelta_1;
    public int numCarBenefici_scelta_2;
    public int numCarBenefici_scelta_3;

    /**
     * Characteristics affected by each choice's benefit; the value in the matching valoreBenefici
     * field applies to them. Each list starts empty and is filled only by the chosen case.
     */
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_1;
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_2;
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_3;

    /**
     * Cost magnitudes per choice. They start at Generatore.getValore(0), and the cases that
     * declare costs overwrite them with Generatore.getValore of a negative argument.
     */
    public int valoreCosti_scelta_1;
    public int valoreCosti_scelta_2;
    public int valoreCosti_scelta_3;

    public int numCarCosti_scelta_1;
    public int numCarCosti_scelta_2;
    public int numCarCosti_scelta_3;

    /**
     * Characteristics affected by each choice's cost. Chapters with no cost entries in their case
     * leave these lists empty.
     */
    public ArrayList<tipoCaratteristica> listaCosti_scelta_1;
    public ArrayList<tipoCaratteristica> listaCosti_scelta_2;
    public ArrayList<tipoCaratteristica> listaCosti_scelta_3;

    /**
     * True only for the cases that explicitly set it. It controls whether the constructor's final
     * block builds descrizioneEffetti and effetto.
     */
    public boolean produceEffetto;
    /**
     * Remains null unless produceEffetto was set by the chosen case.
     */
    public Effetto effetto;
    /**
     * Human-readable list of the effect's modifiers, each written as "title value; ". It is ""
     * when there is no effect.
     */
    public String descrizioneEffetti;

    /**
     * anno is both the year stored in this.anno and the key that selects the chapter content.
     */
    public Trama(int anno, Context contesto){

        // The context must be stored before the settings read and the database and resource calls
        // below, because each of them uses this.context or context.
        context = contesto;
        this.fase = "";
        this.anno = anno;
        // Always starts at 1; no case changes it.
        this.trimestre = 1;

        // Every choice first gets a neutral value from Generatore.getValore(0) and an empty list.
        // A chapter that leaves a choice's benefit or cost unset therefore keeps these defaults
        // rather than a zero or null field.
        this.valoreBenefici_scelta_1 = Generatore.getValore(0);
        this.valoreBenefici_scelta_2 = Generatore.getValore(0);
        this.valoreBenefici_scelta_3 = Generatore.getValore(0);

        this.numCarBenefici_scelta_1 = 0;
        this.numCarBenefici_scelta_2 = 0;
        this.numCarBenefici_scelta_3 = 0;


        this.listaBenefici_scelta_1 = new ArrayList<>();
        this.listaBenefici_scelta_2 = new ArrayList<>();
        this.listaBenefici_scelta_3 = new ArrayList<>();

        this.valoreCosti_scelta_1 = Generatore.getValore(0);
        this.valoreCosti_scelta_2 = Generatore.getValore(0);
        this.valoreCosti_scelta_3 = Generatore.getValore(0);
        this.numCarCosti_scelta_1 = 0;
        this.numCarCosti_scelta_2 = 0;
        this.numCarCosti_scelta_3 = 0;

        this.listaCosti_scelta_1 = new ArrayList<>();
        this.listaCosti_scelta_2 = new ArrayList<>();
        this.listaCosti_scelta_3 = new ArrayList<>();

        // Effects are off by default. Only cases that set this to true get an Effetto, and any
        // modifiers a case added without setting it would be ignored.
        this.produceEffetto = false;

        // Collects the effect's modifiers, each an InfluenzaCaratteristiche built from a modifier,
        // 0 and a characteristic. The chosen case fills it, and the final block reads it for both
        // the description text and the Effetto.
        ArrayList<InfluenzaCaratteristiche> listaCodaValoriEffetto = new ArrayList<>();
        // No case adds anything to this list, so it reaches Effetto empty.
        ArrayList<Influenza> listaSecondaria = new ArrayList<>();

        // Reads the difficulty level under the key "LivelloDifficolta" through appSettings. The
        // integer result selects between the branches just below.
        int livello_difficolta = appSettings.getset_integer(context,"LivelloDifficolta",1,false,0);
        // The defaults apply to any level other than 0 or 2: primary modifier -3, secondary
        // modifier -2.
        int valoreModificatoreNegativo = -3;
        int valoreModificatoreNegativoSecondario = -2;
        // At level 2 the primary modifier stays -3 and the secondary one drops from -2 to -3, so
        // both match.
        if (livello_difficolta == 2){
            //hard
            valoreModificatoreNegativo = -3;
            // The raw values here are the arguments given to Generatore.getModificatoreTratto when
            // the cases build their effect modifiers.
            valoreModificatoreNegativoSecondario = - 3;
        }
        else if (livello_difficolta == 0){
            //easy
            valoreModificatoreNegativo = -1;
            valoreModificatoreNegativoSecondario = -1;
        }

        // Stays 0 for chapters without an effect. Each effect case overwrites it, and the value is
        // passed to Effetto alongside tipoEffetto.aturni.
        int valoreTurniEffetto = 0;
        // Only the listed anno values produce content. Any other value skips every case, leaving
        // tipo and url_immagine null, fase "" and produceEffetto false, so no effetto is created.
        switch (this.anno){
            // Chapter 1: every choice grants the same benefit, servi. The choices differ only in
            // their cost: cibo, esercito or oro.
            case -2296:

                this.tipo = capitolo1;
                this.fase = "1";
                this.url_immagine = "evento_castello_0";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(servi);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(servi);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(servi);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(cibo);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(esercito);

                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(oro);

                this.produceEffetto = true;
                // Each modifier takes the difficulty-based primary value. The same local variable
                // is reused for every entry, so all entries built from it share one level setting.
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,servi));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,pietra));

                valoreTurniEffetto = 20;

                break;
            // Chapter 2: the only case that touches the database, writing parameter castello with
            // the value 1 whenever this constructor runs with this key.
            case -2291:

                this.tipo = capitolo2;
                this.fase = "2";
                this.url_immagine = "evento_castello_1";

                DataBaseBOT db;
                // The database handle owned by the running MainActivity is reused when there is
                // one. Otherwise a new DataBaseBOT is opened on the stored context.
                MainActivity mainActivity = MainActivity.getInstance();
                if (mainActivity!= null)
                    db = mainActivity.getDb();
                else
                    db = new DataBaseBOT(context);

                // The update runs before the benefits are set and before the close below, so the
                // handle must still be open here.
                db.aggiornaParametro(tipoParametro.castello, 1);

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(servi);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(popolo);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(nobilta);

                // Only a handle opened in this constructor is closed. The activity's shared
                // database is left open for its owner.
                if (mainActivity == null)
                    db.closeDB();

                break;
            // Chapter 3: all three choices benefit nobilta; the costs differ per choice. Its
            // effect lowers nobilta and vassalli.
            case -2255:

                this.tipo = capitolo3;
                this.fase = "3";
                this.url_immagine = "evento_spionaggio_semplice";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(nobilta);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(nobilta);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(nobilta);


                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(oro);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(esercito);

                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(scienza);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,nobilta));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,vassalli));

                valoreTurniEffetto = 80;

                break;
            // Chapter 4: every choice gives esercito plus one other characteristic, with
            // Generatore.getValore(1) benefits and getValore(-2) costs. It has no effect.
            case -2235:

                this.tipo = capitolo4;
                this.fase = "4";
                this.url_immagine = "evento_fazioni_alleate_composto";

                this.numCarBenefici_scelta_1 = 2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(1);
                this.listaBenefici_scelta_1.add(esercito);
                this.listaBenefici_scelta_1.add(fazioni);

                this.numCarBenefici_scelta_2 = 2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(1);
                this.listaBenefici_scelta_2.add(esercito);
                this.listaBenefici_scelta_2.add(oro);

                this.numCarBenefici_scelta_3 = 2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(esercito);
                this.listaBenefici_scelta_3.add(barbari);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(commercio);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(chiesa);

                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-2);
                this.listaCosti_scelta_3.add(vassalli);

                break;
            // Chapter 5: the third choice pairs both of the benefits that choices 1 and 2 offer
            // separately, and both of their costs.
            case -2206:

                this.tipo = capitolo5;
                this.fase = "5";
                this.url_immagine = "evento_invasione_composto";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(ferro);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(esercito);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(ferro);
                this.listaBenefici_scelta_3.add(esercito);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(oro);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(popolo);

                this.numCarCosti_scelta_3 = 2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(oro);
                this.listaCosti_scelta_3.add(popolo);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,ferro));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,esercito));

                valoreTurniEffetto = 400;

                break;
            // Chapter 6: benefits only. The costs keep the neutral getValore(0) defaults and empty
            // lists set before the switch.
            case -2105:

                this.tipo = capitolo6;
                this.fase = "6";
                this.url_immagine = "evento_caratteristica_servi";

                this.numCarBenefici_scelta_1 = 2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(nobilta);
                this.listaBenefici_scelta_1.add(vassalli);

                this.numCarBenefici_scelta_2 = 2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(fazioni);
                this.listaBenefici_scelta_2.add(chiesa);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(oro);
                this.listaBenefici_scelta_3.add(cibo);

                break;
            // Chapter 7: the first two choices share the same three benefits and differ in which
            // three characteristics they cost. The third choice trades a single cibo benefit at
            // getValore(4) for two costs.
            case -2005:

                this.tipo = capitolo7;
                this.fase = "7";
                this.url_immagine = "evento_rituali_semplice";

                this.numCarBenefici_scelta_1 = 3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(cibo);
                this.listaBenefici_scelta_1.add(scienza);
                this.listaBenefici_scelta_1.add(cultura);

                this.numCarBenefici_scelta_2 = 3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(cibo);
                this.listaBenefici_scelta_2.add(scienza);
                this.listaBenefici_scelta_2.add(cultura);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(4);
                this.listaBenefici_scelta_3.add(cibo);

                this.numCarCosti_scelta_1 = 3;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(oro);
                this.listaCosti_scelta_1.add(pietra);
                this.listaCosti_scelta_1.add(ferro);

                this.numCarCosti_scelta_2 = 3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(nobilta);
                this.listaCosti_scelta_2.add(vassalli);
                this.listaCosti_scelta_2.add(fazioni);

                this.numCarCosti_scelta_3 = 2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(ferro);
                this.listaCosti_scelta_3.add(pietra);

                this.produceEffetto = true;
                // The cibo modifier uses the secondary value; scienza and cultura use the primary
                // one. At the default level this gives getModificatoreTratto(-2) for cibo and
                // getModificatoreTratto(-3) for the other two.
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,cibo));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,scienza));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,cultura));

                valoreTurniEffetto = 600;

                break;
            // Chapter 8: benefits only, and no effect.
            case -1955:

                this.tipo = capitolo8;
                this.fase = "8";
                this.url_immagine = "evento_ricerca_composto";

                this.numCarBenefici_scelta_1 = 2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(nobilta);
                this.listaBenefici_scelta_1.add(vassalli);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(scienza);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(cultura);

                break;
            // Chapter 9: the effect hits infrastrutture and commercio with the primary value and
            // barbari with the secondary one.
            case -1905:

                this.tipo = capitolo9;
                this.fase = "9";
                this.url_immagine = "evento_barbari_composto";

                this.numCarBenefici_scelta_1 = 3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(nobilta);
                this.listaBenefici_scelta_1.add(infrastrutture);
                this.listaBenefici_scelta_1.add(cultura);

                this.numCarBenefici_scelta_2 = 3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(popolo);
                this.listaBenefici_scelta_2.add(servi);
                this.listaBenefici_scelta_2.add(vassalli);

                this.numCarBenefici_scelta_3 = 2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(barbari);
                this.listaBenefici_scelta_3.add(commercio);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,infrastrutture));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,commercio));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,barbari));
                valoreTurniEffetto = 200;

                break;
            // Chapter 10 shares its image name with chapters 12 and 14, so all three derive the
            // same "_small" effect image name.
            case -1855:

                this.tipo = capitolo10;
                this.fase = "10";
                this.url_immagine = "evento_nascita_semplice";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(commercio);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(barbari);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(esercito);

                break;
            // Chapter 11: its effect lowers oro, popolo and chiesa, all with the primary modifier.
            case -1836:

                this.tipo = capitolo11;
                this.fase = "11";
                this.url_immagine = "evento_caratteristica_chiesa";

                this.numCarBenefici_scelta_1 = 2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(nobilta);
                this.listaBenefici_scelta_1.add(popolo);
                this.listaBenefici_scelta_1.add(servi);

                this.numCarBenefici_scelta_2 = 2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(popolo);
                this.listaBenefici_scelta_2.add(nobilta);

                this.numCarBenefici_scelta_3 = 2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(popolo);
                this.listaBenefici_scelta_3.add(nobilta);

                this.numCarCosti_scelta_1 = 2;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(oro);
                this.listaCosti_scelta_1.add(cibo);

                this.numCarCosti_scelta_2 = 3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(commercio);
                this.listaCosti_scelta_2.add(cultura);
                this.listaCosti_scelta_2.add(scienza);

                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(chiesa);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,oro));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,popolo));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,chiesa));
                valoreTurniEffetto = 360;

                break;
            // Chapter 12: benefits only. Choices 1 and 3 both benefit chiesa, at getValore(3) and
            // getValore(1) respectively.
            case -1743:

                this.tipo = capitolo12;
                this.fase = "12";
                this.url_immagine = "evento_nascita_semplice";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(chiesa);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(oro);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(chiesa);

                break;
            // Chapter 13: the effect has six modifiers. Cibo, oro and infrastrutture use the
            // secondary value, and scienza, cultura and commercio use the primary one.
            case -1705:

                this.tipo = capitolo13;
                this.fase = "13";
                this.url_immagine = "evento_mecenatismo_semplice";

                this.numCarBenefici_scelta_1 = 2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(scienza);
                this.listaBenefici_scelta_1.add(commercio);
                this.listaBenefici_scelta_1.add(cibo);

                this.numCarBenefici_scelta_2 = 2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(oro);
                this.listaBenefici_scelta_2.add(cultura);
                this.listaBenefici_scelta_2.add(infrastrutture);

                this.numCarBenefici_scelta_3 = 2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(scienza);
                this.listaBenefici_scelta_3.add(commercio);
                this.listaBenefici_scelta_3.add(cibo);

                // These additions follow the three above on the same list, so the third choice's
                // benefit list ends up with six entries in this order.
                this.listaBenefici_scelta_3.add(oro);
                this.listaBenefici_scelta_3.add(cultura);
                this.listaBenefici_scelta_3.add(infrastrutture);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(vassalli);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(nobilta);

                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(chiesa);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,cibo));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,oro));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,scienza));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,cultura));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,infrastrutture));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,commercio));
                valoreTurniEffetto = 680;

                break;
            // Chapter 14: the third choice sets its cost explicitly to getValore(0) with a zero
            // count and adds nothing to its cost list.
            case -1535:

                this.tipo = capitolo14;
                this.fase = "14";
                this.url_immagine = "evento_nascita_semplice";

                this.numCarBenefici_scelta_1 = 3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(popolo);
                this.listaBenefici_scelta_1.add(nobilta);
                this.listaBenefici_scelta_1.add(servi);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(vassalli);
                this.listaBenefici_scelta_2.add(fazioni);
                this.listaBenefici_scelta_2.add(chiesa);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(infrastrutture);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                // Two characteristics are added to this list on one line; the count assigned just
                // above is set separately from the list.
                this.listaCosti_scelta_1.add(cibo); this.listaCosti_scelta_1.add(oro);

                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(cibo); this.listaCosti_scelta_2.add(oro);

                this.numCarCosti_scelta_3 = 0;
                this.valoreCosti_scelta_3 = Generatore.getValore(0);

                break;
            // Chapter 15: the effect lowers pietra, ferro and esercito with the secondary value
            // and vassalli, fazioni and barbari with the primary one.
            case -1506:

                this.tipo = capitolo15;
                this.fase = "15";
                this.url_immagine = "evento_invasione_composto";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(barbari);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(fazioni);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(chiesa);

                this.produceEffetto = true;
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,pietra));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,ferro));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativoSecondario),0,esercito));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,vassalli));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,fazioni));
                listaCodaValoriEffetto.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(valoreModificatoreNegativo),0,barbari));
                valoreTurniEffetto = 680;

                break;
            // Chapter 16: three single-characteristic benefits at getValore(3), with no costs and
            // no effect.
            case -1336:

                this.tipo = capitolo16;
                this.fase = "16";
                this.url_immagine = "evento_azioni_sovrano";

                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(vassalli);

                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(nobilta);

                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(oro);

                break;
        }

        // The description is reset here for every instance, so chapters without an effect expose
        // "" rather than null.
        this.descrizioneEffetti = "";
        // Runs after the switch so that the modifier list, fase, tipo and url_immagine are all
        // final before they are used.
        if (this.produceEffetto){

            for (InfluenzaCaratteristiche valoreCodaEffetto : listaCodaValoriEffetto) {

                // Positive modifiers get an explicit "+". Negative ones already carry "-" from
                // String.valueOf, and zero gets no sign. For example, a modifier of -3 on a
                // characteristic titled T appends "T -3; ".
                String segno = (valoreCodaEffetto.modificatore > 0) ? "+" : "";
                // Entries are appended in the order the case added them, each ending with "; ", so
                // the text keeps a trailing separator after the last entry.
                this.descrizioneEffetti += Caratteristica.getTitolo(valoreCodaEffetto.tipoCar,this.context) + " " + segno + String.valueOf(valoreCodaEffetto.modificatore) + "; ";

            }
            // The effect uses the "_small" variant of the chapter image; chapter 1, for instance,
            // gives "evento_castello_0_small".
            String url_immagine_effetto = this.url_immagine + "_small";
            // Title and description are looked up by keys built from fase. For chapter 3 these are
            // "loc_ui_trama_semplice_scena_3_evento_titolo" and
            // "loc_ui_trama_semplice_scena_3_effetto_descrizione". The same modifier list used for
            // the description is handed to Effetto, together with the case's valoreTurniEffetto.
            this.effetto = new Effetto(String.valueOf(this.tipo),Utility.getValoreDaChiaveRisorsaFile("loc_ui_trama_semplice_scena_"+this.fase+"_evento_titolo",this.context),Utility.getValoreDaChiaveRisorsaFile("loc_ui_trama_semplice_scena_"+this.fase+"_effetto_descrizione",this.context),url_immagine_effetto,valoreTurniEffetto,listaCodaValoriEffetto,listaSecondaria, tipoEffetto.aturni);
        }

    }

}
