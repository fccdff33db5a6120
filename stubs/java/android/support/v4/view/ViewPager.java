// Stand-in for the support library's view pager: one page shown at a time, every page within the
// offscreen limit kept alive, so each page's fragment is created once.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.ap;
import android.support.v4.app.t;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private ap adapter;
    private t[] pages = new t[0];
    private View[] views = new View[0];
    private int current;
    private int offscreenLimit = 1;
    private boolean laidOut;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ap getAdapter() {
        return adapter;
    }

    /** Pages are made after the screen's onCreate, as the real pager makes them on layout. */
    public void setAdapter(ap adapter) {
        this.adapter = adapter;
        pages = new t[adapter.b()];
        views = new View[adapter.b()];
        post(() -> {
            laidOut = true;
            populate();
            pages[current].f(true);
        });
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here; the support library's ViewPager clamps them to the
        // nearest page.
        if (item < 0 || item >= pages.length || item == current) {
            return;
        }
        t old = pages[current];
        current = item;
        populate();
        if (old != null && pages[current] != null) {
            old.f(false);
            pages[current].f(true);
        }
    }

    /**
     * Pages beyond the limit stay alive here; the support library's ViewPager destroys them as the
     * current page moves.
     */
    private void populate() {
        if (!laidOut || adapter == null) {
            return;
        }
        for (int i = Math.max(0, current - offscreenLimit); i <= Math.min(pages.length - 1, current + offscreenLimit); i++) {
            if (pages[i] == null) {
                pages[i] = adapter.instantiate(i, this);
                views[i] = pages[i].getView();
                if (views[i] != null) {
                    addView(views[i]);
                }
                pages[i].f(false);
            }
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == current ? VISIBLE : GONE);
            }
        }
    }

}
