package com.talbeto.aodancientegypt.model.droid;

// Keys of the game-parameter store (DatiParametri / DataBaseBOT.aggiornaParametro).
public enum tipoParametro {
    anno, trimestre, atto, castello, dinastia, numero_sovrano, monumento, motto, video, punti_conquista, fase_conquista
}
