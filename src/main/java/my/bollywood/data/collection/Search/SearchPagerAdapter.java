package my.bollywood.data.collection.Search;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;

public class SearchPagerAdapter extends ap {

    /**
     * The order matches the cases in a(position): 0 Movies, 1 Music, 2 Person. b() returns this
     * length, so a new page needs both a title and a case.
     */
    private String[] titles = { "Movies", "Music", "Person" };
    final Search owner;

    public SearchPagerAdapter(Search owner, ad fm, Context Context)
    {
        super(fm);
        this.owner = owner;
    }


    @Override
    public android.support.v4.app.t a(int position)
    {
        android.support.v4.app.t frag = null;

        switch(position)
        {
            case 0:
                frag = new MovieSearchFragment(this,owner.greeting,owner.color);
                break;
            case 1:
                frag = new MusicSearchFragment(this,owner.greeting);
                break;
            case 2:
                frag = new PersonSearchFrag(this,owner.greeting);
                break;
            // Any other position also gets a person tab.
            default:frag = new PersonSearchFrag(this,owner.greeting);break;
        }
        return frag;
    }

    @Override
    public int b() {
        return titles.length;
    }

    @Override
    public CharSequence c(int position) {
        return titles[position];
    }
}
