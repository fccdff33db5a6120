/*
 * Supplies the three search pages. a(position) builds a new fragment on every call and passes the
 * owner's greeting, plus the color for Movies. b() gives the page count from titles and
 * c(position) the tab title, so titles and the switch must stay in step.
 */
package my.bollywood.data.collection.Search;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;

public class SearchPagerAdapter extends ap {

    private String[] titles = { "Movies", "Music", "Person" };
    final Search owner;

    public SearchPagerAdapter(Search owner, ad fragmentManager, Context context)
    {
        super(fragmentManager);
        this.owner = owner;
    }


    @Override
    public android.support.v4.app.t a(int position)
    {
        android.support.v4.app.t page = null;

        switch(position)
        {
            case 0:
                page = new MovieSearchFragment(this,owner.greeting,owner.color);
                break;
            case 1:
                page = new MusicSearchFragment(this,owner.greeting);
                break;
            case 2:
                page = new PersonSearchFrag(this,owner.greeting);
                break;
            // A position outside 0 to 2 also yields a Person page.
            default:page = new PersonSearchFrag(this,owner.greeting);break;
        }
        return page;
    }

    @Override
    public int b() {
        return titles.length;
    }

    @Override
    public CharSequence c(int position) {
        // Position must lie within titles; 3 or more throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
