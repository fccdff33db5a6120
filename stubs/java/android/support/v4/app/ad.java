// Stand-in for the support library's fragment manager: attaches fragments to its activity and
// keeps the back stack.
package android.support.v4.app;

import android.support.v7.a.ag;

import java.util.ArrayList;
import java.util.List;

public class ad {
    final ag activity;
    final List<t> backStack = new ArrayList<>();

    public ad(ag activity) {
        this.activity = activity;
    }

    /** Back-stack entry count. */
    public int e() {
        return backStack.size();
    }

    /** Pops the back stack. */
    public void c() {
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1);
        }
    }
}
