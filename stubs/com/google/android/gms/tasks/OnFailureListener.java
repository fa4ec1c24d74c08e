// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which no public registry serves here; only the members the project calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
