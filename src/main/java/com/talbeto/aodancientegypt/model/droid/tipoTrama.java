package com.talbeto.aodancientegypt.model.droid;

// Chapters of the story (Trama); the name is the id of the chapter's effect.
public enum tipoTrama {
    capitolo1, capitolo2, capitolo3, capitolo4, capitolo5, capitolo6, capitolo7, capitolo8, capitolo9, capitolo10, capitolo11, capitolo12, capitolo13, capitolo14, capitolo15, capitolo16
}
