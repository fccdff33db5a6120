// Stand-in for the support library's drawer toggle. The app draws its own menu button, so the
// toggle has nothing to do.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

public class e {
    public e(Activity activity, DrawerLayout drawer, int openText, int closeText) {
    }

    /** Syncs the toggle with the drawer; there is no toggle icon to update. */
    public void a() {
    }
}
