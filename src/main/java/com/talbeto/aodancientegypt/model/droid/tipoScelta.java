package com.talbeto.aodancientegypt.model.droid;

public enum tipoScelta {
    mostraEsito, impegniStagionali, mostraEsitoMorte, nuovoSovrano, creazioneDiscendente, scenaCompostaSuccessiva, scenaCompostaEsito
}
