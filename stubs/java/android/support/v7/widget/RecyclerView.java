// Stand-in for the support library's recycler view: one holder view per item, side by side in a
// row that scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {
    private final LinearLayout row;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        row.setOrientation(layoutManager.orientation);
    }

    public void setAdapter(dy adapter) {
        row.removeAllViews();
        // Every item gets its own holder at once, always with view type 0, and none is recycled.
        for (int i = 0; i < adapter.a(); i++) {
            ey holder = adapter.b(row, 0);
            holder.position = i;
            adapter.a(holder, i);
            row.addView(holder.itemView);
        }
    }
}
