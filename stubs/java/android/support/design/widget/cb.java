// Stand-in for the support library's tab.
package android.support.design.widget;

public class cb {
    final int position;

    cb(int position) {
        this.position = position;
    }

    /** The tab's position. */
    public int c() {
        return position;
    }
}
