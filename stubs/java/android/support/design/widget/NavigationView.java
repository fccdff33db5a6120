// Stand-in for the support library's navigation view: the header and the menu named in the
// layout (attributes headerLayout and menu), one row per visible menu item.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private final View header;
    private final LinearLayout rows;
    private at listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int headerLayout = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            } else if ("headerLayout".equals(attrs.getAttributeName(i))) {
                headerLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        header = headerLayout == 0 ? null : LayoutInflater.from(context).inflate(headerLayout, this, false);
        if (header != null) {
            addView(header);
        }
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        showItems();
    }

    /** The header view. */
    public View c(int index) {
        return header;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(at listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (rows != null && visibility == VISIBLE) {
            showItems();
        }
    }

    /**
     * Each visible item becomes a plain text row with a fixed style; unlike the support library's
     * NavigationView, icons, group dividers and the checked state are not shown, and the
     * listener's boolean result is ignored.
     */
    private void showItems() {
        rows.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setTextColor(0xFF000000);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(item);
                }
            });
            rows.addView(row);
        }
    }
}
