// Stand-in for Google Sign-In (play-services-auth), which no public registry serves here; the project uses this type as a field type only.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
}
