/*
 * Supplies the pages and titles for a five-tab pager. b() returns the title count, a(position)
 * builds a new page for that index and c(position) reads its title from the same array, so the
 * array and the switch must stay in the same order.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;
import android.support.v4.app.t;

public class ToptenPagerAdapter extends ap {
    /**
     * Index 2 "Performers" is TopActorsFragment, 3 "Actors" MaleActorsFragment, 4 "Actresses "
     * FemaleActorsFragment.
     */
    private String tabTitles[] = new String[] {"Movies", "Highest Earning","Performers", "Actors", "Actresses "};
    final Toptenfrag fragment;


    public ToptenPagerAdapter(Toptenfrag toptenfrag, ad fragmentManager, Context context) {
        super(fragmentManager);
        this.fragment = toptenfrag;

    }

    @Override
    public int b() {
        return tabTitles.length;
    }

    @Override
    public t a(int position) {
        // A position outside 0 to 4 matches no case and returns null.
        t page = null;
        switch(position){

            case 0:page = new TopMoviesFrag();
                break;
            case 1: page = new TopGrossedFrag();
                break;
            case 2: page = new TopActorsFragment();
                break;
            case 3: page = new MaleActorsFragment();
                break;
            case 4: page = new FemaleActorsFragment();
                break;

        }

        return page;
    }
    @Override
    public CharSequence c(int position) {
        return tabTitles[position];
    }
}
