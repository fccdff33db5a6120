package my.bollywood.data.collection.Toptenfrag;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;
import android.support.v4.app.t;

public class ToptenPagerAdapter extends ap {
    /**
     * Order must match the switch below, because title and page share one position. The array
     * length is also the page count.
     */
    private String tabTitles[] = new String[] {"Movies", "Highest Earning","Performers", "Actors", "Actresses "};
    final Toptenfrag fragment;


    public ToptenPagerAdapter(Toptenfrag toptenfrag, ad fm, Context context) {
        super(fm);
        this.fragment = toptenfrag;

    }

    @Override
    public int b() {
        return tabTitles.length;
    }

    @Override
    public t a(int position) {
        t fragment = null;
        // Positions 0 to 4 map to the five tab titles in order.
        switch(position){

            case 0:fragment = new TopMoviesFrag();
                break;
            case 1: fragment = new TopGrossedFrag();
                break;
            case 2: fragment = new TopActorsFragment();
                break;
            case 3: fragment = new MaleActorsFragment();
                break;
            case 4: fragment = new FemaleActorsFragment();
                break;

        }

        // Null for any position outside 0 to 4.
        return fragment;
    }

    @Override
    public CharSequence c(int position) {
        return tabTitles[position];
    }
}
