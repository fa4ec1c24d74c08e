package com.talbeto.aodancientegypt.model.droid;

// Panel kind of a Parametri* holder; the first commit names no constant.
public enum tipoPannelloUnita {
}
