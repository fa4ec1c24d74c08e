// Stand-in for Meta Audience Network's AdSettings, which no public registry serves here; only the members the project calls.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
