// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which no public registry serves here; only the members the project calls.
package com.google.android.gms.tasks;

/** An already completed, successful task: listeners are called at once, on the calling thread. */
public class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
