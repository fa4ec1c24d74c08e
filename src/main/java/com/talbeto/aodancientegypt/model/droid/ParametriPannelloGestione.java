package com.talbeto.aodancientegypt.model.droid;

import java.io.Serializable;

//Dati generici per la visualizzazione del Pannello Gestionale
public class ParametriPannelloGestione implements Serializable {
    public tipoPannelloGestione tipoPannello;
    public int id_elemento;

    public int indiceVisualizza; // tipo di visualizzazione della lista
    public int indiceOrdina; // tipo algoritmo con cui ordinare la lista

}
