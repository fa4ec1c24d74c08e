// Stand-in for the unknown start-up hook m.i.n.i called first in SplashScreen.onCreate; no registry serves it, and it does nothing here.
package m.i.n;

import android.app.Activity;

public class i {
    public static void onCreate(Activity a) {
    }
}
