package my.bollywood.data.collection.DetailFrag;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;

public class MovieDetailsPagerAdapter extends ap {
    final MovieDetailsFrag detailsFrag;
    private String tabTitles[] = {
        "Details", "Cast", "Songs", "Trailer", "Year", "Review"
    };

    public MovieDetailsPagerAdapter(MovieDetailsFrag frag, ad ad, Context context) {
        super(ad);
        detailsFrag = frag;
    }

    @Override
    public android.support.v4.app.t a(int i) {
        android.support.v4.app.t t1;
        switch (i) {
            case 0:
                t1 = new MovieInfoFrag(this, detailsFrag.movieId, detailsFrag.extractUrl, detailsFrag.imagePath, detailsFrag.title, detailsFrag.genre, detailsFrag.releaseDate, detailsFrag.rating, detailsFrag.ratingCount, detailsFrag.region, detailsFrag.runtime, detailsFrag.censorRating, detailsFrag.country, detailsFrag.description, detailsFrag.emailSp, detailsFrag.xyzValue, detailsFrag.extraText);
                break;
            case 1:
                t1 = new CastFragment(this, detailsFrag.movieId);
                break;
            case 2:
                t1 = new VideoListFragment(this, detailsFrag.title);
                break;
            case 3:
                t1 = new TrailerCommentsFrag(this, detailsFrag.extractUrl, detailsFrag.title);
                break;
            case 4:
                t1 = new MovieFragment(this, detailsFrag.releaseDate, detailsFrag.emailSp);
                break;
            case 5:
                t1 = new ReviewFragment(this, detailsFrag.movieId);
                break;
            default:
                t1 = null;
                break;
        }
        return t1;
    }

    @Override
    public int b() {
        return tabTitles.length;
    }

    @Override
    public CharSequence c(int i) {
        return tabTitles[i];
    }
}
