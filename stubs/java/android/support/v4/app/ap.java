// Stand-in for the support library's fragment pager adapter.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ap {
    final ad manager;

    public ap(ad manager) {
        this.manager = manager;
    }

    /** The fragment of a page. */
    public abstract t a(int position);

    /** The page count. */
    public abstract int b();

    /** The page title. */
    public CharSequence c(int position) {
        return null;
    }

    /** Makes the page's fragment and attaches it to the manager's activity. */
    public t instantiate(int position, ViewGroup container) {
        t fragment = a(position);
        fragment.attach(manager, container);
        return fragment;
    }
}
