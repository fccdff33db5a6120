/*
 * Keeps the detail screen's viewPager in step with its tabs. All three tab callbacks pass tab.c()
 * to setCurrentItem, so the pager follows the tab whichever callback fires.
 */
package my.bollywood.data.collection.DetailFrag;

import android.support.design.widget.bw;
import android.support.design.widget.cb;

class TabSelectionListener implements bw {
    final MovieDetailsFrag detailsFrag;

    TabSelectionListener(MovieDetailsFrag frag) {
        detailsFrag = frag;
    }

    @Override
    public void a(cb tab) {
        detailsFrag.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(cb tab) {
        detailsFrag.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void c(cb tab) {
        detailsFrag.viewPager.setCurrentItem(tab.c());
    }
}
