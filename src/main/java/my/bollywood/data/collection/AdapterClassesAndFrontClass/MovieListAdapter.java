/*
 * Binds movie rows for a ListView. One of five constructors takes the owning activity or fragment
 * together with the title, poster, genre, release-date and rating arrays, stores them, and gets a
 * LayoutInflater from that owner. The list then calls getCount for the row total and getView for
 * each row. getView inflates customlistview, copies the strings at that index into its text views,
 * hands the poster string to Picasso and parses the rating into the star bar. Each instance sets
 * only one of its owner fields; the others stay null.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.app.Activity;
import android.support.v7.a.ag;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.ListClas;
import my.bollywood.data.collection.R;

/**
 * Shows movie rows from five parallel arrays indexed by list position. Every array must be at
 * least as long as titles, since getCount uses titles alone.
 */
public class MovieListAdapter extends BaseAdapter {
    String[] titles;
    /**
     * Poster locations, one per row, each passed unchanged to Picasso's load in getView.
     */
    String[] images;
    String[] genres;
    String[] releaseDates;
    /**
     * Rating text per row: "7.5" becomes setRating(7.5f) on the row's RatingBar.
     */
    String[] ratings;

    /**
     * Exactly one of movieFragment, topMoviesFrag, topGrossedFrag and context is set, depending on
     * the constructor used, and only that constructor reads it.
     */
    my.bollywood.data.collection.DetailFrag.MovieFragment movieFragment;
    my.bollywood.data.collection.Toptenfrag.TopMoviesFrag topMoviesFrag;
    /**
     * Created once in the constructor and reused for every row in getView.
     */
    LayoutInflater inflater;
    /**
     * Set only by the ListClas and Topmovies constructors. The fragment constructors store their
     * fragment field instead and leave this unset.
     */
    ag context;
    my.bollywood.data.collection.Toptenfrag.TopGrossedFrag topGrossedFrag;

    /**
     * The array references are stored as given, so later writes into those arrays show up the next
     * time a row is bound.
     */
    public MovieListAdapter(my.bollywood.data.collection.DetailFrag.MovieFragment movieFragment,
                             String[] titles, String[] images, String[] genres,
                             String[] releaseDates, String[] ratings) {

        this.movieFragment = movieFragment;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.ratings = ratings;

        // The inflater comes from the object returned by i() on the fragment, so that call must
        // return a non-null context here.
        inflater = (LayoutInflater) movieFragment.i()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public MovieListAdapter(ListClas activity, String[] titles, String[] images, String[] genres,
                             String[] releaseDates, String[] ratings) {

        this.context = activity;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.ratings = ratings;

        // Here the activity itself supplies the inflater, with no i() call in between.
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    public MovieListAdapter(Topmovies activity, String[] titles, String[] images, String[] genres,
                             String[] releaseDates, String[] ratings) {

        this.context = activity;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.ratings = ratings;

        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * Same steps as the MovieFragment constructor; i() on this fragment must also return a
     * non-null context at this point.
     */
    public MovieListAdapter(my.bollywood.data.collection.Toptenfrag.TopMoviesFrag topMoviesFrag,
                             String[] titles,
                             String[] images,
                             String[] genres,
                             String[] releaseDates,
                             String[] ratings
    ) {
        this.topMoviesFrag = topMoviesFrag;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.ratings = ratings;


        inflater = (LayoutInflater) topMoviesFrag.i()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Same steps as the TopMoviesFrag constructor, with the inflater taken from TopGrossedFrag's
     * i() result.
     */
    public MovieListAdapter(my.bollywood.data.collection.Toptenfrag.TopGrossedFrag topGrossedFrag,
                             String[] titles,
                             String[] images,
                             String[] genres,
                             String[] releaseDates,
                             String[] ratings
    ) {
        this.topGrossedFrag = topGrossedFrag;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.ratings = ratings;


        inflater = (LayoutInflater) topGrossedFrag.i()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty titles array gives an empty list; a null one throws here.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row data. Callers look up the arrays by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id only stays the same while the arrays keep their
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.customlistview, parent, false);

        TextView titleTextView = (TextView) rowView
                .findViewById(R.id.list_text);
        // The position is below titles.length, but any sibling array shorter than titles throws
        // ArrayIndexOutOfBoundsException on its own line below.
        titleTextView.setText(titles[position]);

        ImageView poster = (ImageView) rowView.findViewById(R.id.imglist);
        // Picasso loads asynchronously, keyed to the row view's context rather than the stored
        // owner, so the poster may appear after the row is shown.
        Picasso.with(rowView.getContext()).load(images[position]).into(poster);

        TextView genreTextView = (TextView) rowView
                .findViewById(R.id.listgenre);
        genreTextView.setText(genres[position]);

        TextView releaseYearTextView = (TextView) rowView
                .findViewById(R.id.listreleasedate);
        releaseYearTextView.setText(releaseDates[position]);

        final RatingBar starRating = (RatingBar) rowView.findViewById(R.id.rate);
        // Each rating must be a numeric string. A null or non-numeric entry throws while the row
        // is being bound.
        starRating.setRating(Float.parseFloat(ratings[position]));

        return rowView;
    }
}
