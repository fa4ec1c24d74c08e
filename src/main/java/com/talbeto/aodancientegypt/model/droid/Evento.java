package com.talbeto.aodancientegypt.model.droid;

/**
 * Base of the game events (the Ev* classes, kept out of this build). The running program only
 * holds the selected event (MyApplication.evSelezionato).
 */
public abstract class Evento {
}
