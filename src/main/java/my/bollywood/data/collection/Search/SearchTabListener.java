/*
 * Each of the three callbacks a, b and c sets the owner's viewPager to the page given by tab.c().
 */
package my.bollywood.data.collection.Search;

import android.support.design.widget.bw;
import android.support.design.widget.cb;

class SearchTabListener implements
                       bw {

    final Search owner;


    SearchTabListener(Search owner) {
        this.owner = owner;
    }

    @Override
    public void a(cb tab) {
        owner.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(cb tab) {
        owner.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void c(cb tab) {
        owner.viewPager.setCurrentItem(tab.c());
    }
}
