// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which no public registry serves here; only the members the project calls.
package com.google.android.gms.tasks;

/** Makes completed tasks (used by the other stand-ins). */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
