package com.talbeto.aodancientegypt.model.droid;

// The ruler's skills; resource key cst_skill_<name>_eti.
public enum tipoAbilita {
    difesa, potere, gestione, tattica, intrigo, diplomazia
}
