package com.talbeto.aodancientegypt.model.droid;

/**
 * Describes how an event affects one management entity, such as a district, identified by Id and
 * tipoEntita.
 */
public class InfluenzaElementoGestionale {

    public int Id;
    public tipoEntitaCoda tipoEntita;
    public tipoVariabileGestionale variabileGestionale;
    public int perc ; //percentuale di proprietà del comprensorio (0-100) o modificatore variabile relazioni diplomatiche (0-100)
    public int parametro1; //parametro opzionale con un valore da selezionare tra var relazioni diplomatiche
    public String parametro2; //parametro opzionale da sommare al testo
    public String etichetta; //etichetta dell'entità (es. nome del comprensorio)
    public int fazMittente;//Fazione da cui l'entità (esercito, etc...) parte

    /**
     * parametro1, parametro2 and fazMittente start at 0, "" and 0; callers set them later when
     * needed.
     */
    public InfluenzaElementoGestionale(tipoEntitaCoda _tipoEntita, tipoVariabileGestionale _variabileGestionale, String _etichetta, int _perc, int codiceEntita) {
        tipoEntita=_tipoEntita;
        variabileGestionale=_variabileGestionale;
        perc=_perc;
        Id=codiceEntita;
        etichetta=_etichetta;
        parametro1=0;
        parametro2="";
        fazMittente=0;
    }

    //Usato per impostare il mittente delle coda dell'esercito nemico
    public InfluenzaElementoGestionale(tipoEntitaCoda _tipoEntita, tipoVariabileGestionale _variabileGestionale, String _etichetta, int _perc, int codiceEntita,int _fazMit) {
        tipoEntita=_tipoEntita;
        variabileGestionale=_variabileGestionale;
        perc=_perc;
        Id=codiceEntita;
        etichetta=_etichetta;
        parametro1=0;
        parametro2="";
        // This is the only place fazMittente gets a non-zero starting value.
        fazMittente=_fazMit;
    }

}
