package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.util.Log;

/**
 * Play Games achievements. Play Games is not part of this program and the player is never signed
 * in to it, so an achievement is checked and nothing is sent.
 */
public class Achievement {

    public static void verificaEdAggiornaStatoAchievement(int idAchievement, Context context) {
        Log.i("Achievement", "achievement " + idAchievement + " not sent: not signed in to Play Games");
    }
}
