// Stand-in for Google Play Games Services v2, which no public registry serves; only the members the project calls. The player is never signed in.
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {
    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }
}
