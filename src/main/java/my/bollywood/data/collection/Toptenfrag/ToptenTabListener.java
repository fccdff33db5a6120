/*
 * Keeps fragment.viewPager on the tab's index: all three callbacks a, b and c call setCurrentItem
 * with tab.c(), so which one fires makes no difference.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.support.design.widget.bw;
import android.support.design.widget.cb;

class ToptenTabListener implements bw {

    final Toptenfrag fragment;

    ToptenTabListener(Toptenfrag toptenfrag) {
        this.fragment = toptenfrag;
    }

    @Override
    public void a(cb tab) {
        fragment.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(cb tab) {
        fragment.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void c(cb tab) {
        fragment.viewPager.setCurrentItem(tab.c());
    }
}
