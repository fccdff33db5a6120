/*
 * Supplies the six tabs of the movie detail screen. b() reports the tab count from tabTitles, c()
 * returns the title for a position, and a() builds a new page fragment for that position. Every
 * page is built from values read off detailsFrag at the moment a() runs, so those fields must
 * already hold the chosen movie's data. Each page also receives this adapter.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;

public class MovieDetailsPagerAdapter extends ap {
    final MovieDetailsFrag detailsFrag;
    /**
     * The index of each title must line up with the case in a() that builds its page. Adding a tab
     * means adding both; otherwise a() yields null for the new index.
     */
    private String tabTitles[] = {
        "Details", "Cast", "Songs", "Trailer", "Year", "Review"
    };

    public MovieDetailsPagerAdapter(MovieDetailsFrag detailsFrag, ad fragmentManager, Context context) {
        super(fragmentManager);
        this.detailsFrag = detailsFrag;
    }

    @Override
    public android.support.v4.app.t a(int position) {
        android.support.v4.app.t page;
        switch (position) {
            case 0:
                page = new MovieInfoFrag(this, detailsFrag.movieId, detailsFrag.extractUrl, detailsFrag.imagePath, detailsFrag.title, detailsFrag.genre, detailsFrag.releaseDate, detailsFrag.rating, detailsFrag.ratingCount, detailsFrag.region, detailsFrag.runtime, detailsFrag.censorRating, detailsFrag.country, detailsFrag.description, detailsFrag.emailSp, detailsFrag.xyzValue, detailsFrag.extraText);
                break;
            case 1:
                page = new CastFragment(this, detailsFrag.movieId);
                break;
            case 2:
                page = new VideoListFragment(this, detailsFrag.title);
                break;
            case 3:
                page = new TrailerCommentsFrag(this, detailsFrag.extractUrl, detailsFrag.title);
                break;
            case 4:
                page = new MovieFragment(this, detailsFrag.releaseDate, detailsFrag.emailSp);
                break;
            case 5:
                page = new ReviewFragment(this, detailsFrag.movieId);
                break;
            default:
                page = null;
                break;
        }
        return page;
    }

    @Override
    public int b() {
        return tabTitles.length;
    }

    @Override
    public CharSequence c(int position) {
        // A position outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
        return tabTitles[position];
    }
}
