package com.talbeto.aodancientegypt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

/** Test helper (issues 5/6): creates a game through PageNewGame's five steps, as a player would. */
final class NuovaPartita {
    private NuovaPartita() {}

    static void crea() {
        PageNewGame p = Robolectric.buildActivity(PageNewGame.class).setup().get();
        EditText nome = p.findViewById(R.id.txtNome);
        nome.setText("KHUFU");
        p.findViewById(R.id.bttnContinua).performClick();   // dynasty
        nome.setText("SNEFRU");
        p.findViewById(R.id.bttnContinua).performClick();   // ruler
        p.findViewById(R.id.bttnContinua).performClick();   // kingdom
        p.findViewById(R.id.bttnContinua).performClick();   // start act 0
        p.findViewById(R.id.bttnContinua).performClick();   // difficulty: creates the game
        shadowOf(Looper.getMainLooper()).idle();
    }
}
