// Stand-in for the support library's recycler view holder.
package android.support.v7.widget;

import android.view.View;

public class ey {
    public final View itemView;
    int position = -1;

    public ey(View itemView) {
        this.itemView = itemView;
    }

    /** The holder's position. */
    public int e() {
        return position;
    }
}
