// Stand-in for Google Play Games Services v2, which no public registry serves; only the members the project calls. The player is never signed in.
package com.google.android.gms.games;

public class AuthenticationResult {
    private final boolean autenticato;

    AuthenticationResult(boolean autenticato) {
        this.autenticato = autenticato;
    }

    public boolean isAuthenticated() {
        return autenticato;
    }
}
