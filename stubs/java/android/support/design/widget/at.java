// Stand-in for the support library's navigation item listener.
package android.support.design.widget;

import android.view.MenuItem;

public interface at {
    /** A menu item was touched. */
    boolean a(MenuItem item);
}
