// Stand-in for the support library's tab strip: one button per pager page, labelled with the
// page title; touching a tab selects it.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class TabLayout extends LinearLayout {
    private bw listener;
    private ViewPager pager;
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().b(); i++) {
            final int position = i;
            Button tab = new Button(getContext());
            tab.setText(viewPager.getAdapter().c(i));
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = viewPager.getCurrentItem();
    }

    public void setOnTabSelectedListener(bw listener) {
        this.listener = listener;
    }

    /**
     * Selection changes only on a touch here; the support library's TabLayout also follows page
     * changes of the pager it was set up with.
     */
    private void select(int position) {
        if (listener == null) {
            pager.setCurrentItem(position);
        } else if (position == selected) {
            listener.c(new cb(position));
        } else {
            listener.b(new cb(selected));
            listener.a(new cb(position));
        }
        selected = position;
    }
}
