/*
 * Serializable arguments for opening a chat panel with a relative: the panel type, the character
 * id, and an int recording where the panel was opened from.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.io.Serializable;

public class ParametriPannelloChat implements Serializable {
    public int id_personaggio;//id del personaggio parente col quale si vuole parlare
    public tipoAlberoGenealogico tipoPannello;
    public int aperturaPannelloDA;

    /**
     * The argument order is type, then character id, then origin, which differs from the field
     * order.
     */
    public ParametriPannelloChat(tipoAlberoGenealogico _tipoPannello, int _id_personaggio, int _aperturaPannelloDA){
        this.tipoPannello=_tipoPannello;
        this.id_personaggio=_id_personaggio;
        this.aperturaPannelloDA = _aperturaPannelloDA;
    }
}
