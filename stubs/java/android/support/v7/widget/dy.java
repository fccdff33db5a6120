// Stand-in for the support library's recycler adapter.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dy {
    /** Item count. */
    public abstract int a();

    /** Creates a holder. */
    public abstract ey b(ViewGroup parent, int viewType);

    /** Binds a holder to an item. */
    public abstract void a(ey holder, int position);
}
