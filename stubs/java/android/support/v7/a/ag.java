// Stand-in for the support library's compat activity: a plain Activity with one fragment manager.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.ad;

public class ag extends Activity {
    private final ad fragments = new ad(this);

    /** The fragment manager of this activity. */
    public ad f() {
        return fragments;
    }
}
