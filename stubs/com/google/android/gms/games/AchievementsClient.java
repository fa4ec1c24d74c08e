// Stand-in for Google Play Games Services v2, which no public registry serves; only the members the project calls. The player is never signed in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    AchievementsClient() {}

    public Task<Intent> getAchievementsIntent() {
        return NonAutenticato.task();
    }

    public Task<Boolean> setStepsImmediate(String id, int numSteps) {
        return NonAutenticato.task();
    }

    public Task<Void> unlockImmediate(String id) {
        return NonAutenticato.task();
    }
}
