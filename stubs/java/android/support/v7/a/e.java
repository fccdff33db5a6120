// Stand-in for the support library's drawer toggle. The app draws its own menu button, so the
// toggle only keeps what it is given.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

public class e {
    final DrawerLayout drawer;

    public e(Activity activity, DrawerLayout drawer, int openText, int closeText) {
        this.drawer = drawer;
    }

    /** Syncs the toggle with the drawer; there is no toggle icon to update. */
    public void a() {
    }
}
