package com.talbeto.aodancientegypt.model.droid;

// Cards of the palace action list (PageCastello).
public enum tipoAzioneGestionale {
    chiudiPannello, listaRewards, consiglioRistretto, gestioneCastello, monumento, motto, listaCimeli, listaTitoli, listaOspiti, gestioneCimelio, gestioneTitolo, gestioneOspite, gestioneReward
}
