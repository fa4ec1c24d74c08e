package com.talbeto.aodancientegypt.model.droid;

// The kingdom indicators; the names are stored in the database and used in resource keys.
public enum tipoCaratteristica {
    cibo, pietra, ferro, oro, nobilta, popolo, servi, esercito, scienza, infrastrutture, cultura, commercio, chiesa, vassalli, fazioni, barbari, dinastia
}
