// Stand-in for Google Play Games Services v2, which no public registry serves; only the members the project calls. The player is never signed in.
package com.google.android.gms.games.snapshot;

/** Field type only in the project. */
public interface Snapshot {
}
