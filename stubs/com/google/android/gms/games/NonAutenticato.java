// Stand-in for Google Play Games Services v2, which no public registry serves; only the members the project calls. The player is never signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in helper (not in the real SDK): the failure every signed-in-only call answers with. */
final class NonAutenticato {
    private NonAutenticato() {}

    static <T> Task<T> task() {
        return Tasks.forException(new IllegalStateException("Play Games: not signed in (stand-in)"));
    }
}
