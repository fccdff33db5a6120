// Stand-in for the support library's drawer layout: the child laid out at the start edge is the
// drawer, hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        b();
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer. */
    public void e(int gravity) {
        // The gravity is ignored and the left-edge child shows at once, without the support
        // library's slide animation.
        View drawer = drawer();
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Closes the drawer. */
    public void f(int gravity) {
        b();
    }

    /** Whether the drawer is open. */
    public boolean g(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    /** Closes all drawers. */
    public void b() {
        drawer().setVisibility(GONE);
    }
}
