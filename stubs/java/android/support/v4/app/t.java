// Stand-in for the support library's fragment: a page that its pager attaches to an activity.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t {
    volatile ag activity;
    volatile View view;

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Attaches the fragment to the manager's activity and creates its view. */
    View attach(ad manager, ViewGroup container) {
        activity = manager.activity;
        view = a(LayoutInflater.from(activity), container, null);
        return view;
    }

    /** The view it created. */
    public View getView() {
        return view;
    }

    /** Its activity. */
    public ag i() {
        return activity;
    }

    /** Its context. */
    public Context h() {
        return activity;
    }

    /** Whether it is added to a screen that is not gone. */
    public boolean m() {
        ag host = activity;
        return host != null && !host.isDestroyed();
    }

    /** Added, with its view created. */
    public boolean p() {
        return m() && view != null;
    }

    /** Added, with its view created. */
    public boolean n() {
        return p();
    }

    /** The pager tells the page whether it is the current one. */
    public void f(boolean isVisibleToUser) {
    }

    public void a(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Before attach this fails with a NullPointerException; the support library's Fragment throws
     * IllegalStateException when not attached.
     */
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
