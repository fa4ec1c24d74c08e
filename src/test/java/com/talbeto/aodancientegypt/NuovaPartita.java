package com.talbeto.aodancientegypt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper (issues 5/6): opens the home screen, which holds the shared database, and creates a
 * game through PageNewGame's five steps, as a player would. chiudi() closes the home screen again.
 */
final class NuovaPartita {
    private static ActivityController<MainActivity> home;

    private NuovaPartita() {}

    static void crea() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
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

    /** Closes the home screen, so that its database does not outlive the test. */
    static void chiudi() {
        home.pause().stop().destroy();
    }
}
