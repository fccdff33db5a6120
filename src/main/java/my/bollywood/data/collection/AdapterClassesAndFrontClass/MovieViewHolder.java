/*
 * Holds the title and poster views of one RecyclerView row and opens the movie detail screen when
 * that row is tapped. The constructor registers the holder as the row's click listener and looks
 * up both views. onClick checks connectivity through NetworkChecker with the adapter's context. It
 * then uses the value of e() as an index into the shared movies list and copies that Movie's
 * fields into Intent extras for MovieDetailsFrag.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ey;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.R;

/**
 *  MovieViewHolder class is used to generate a View holder for RecyclerView populated with movies using MovieAdapter class
 *  It holds two views(Text and Image) of a movie object
 *  It is also responsible for event handling when item in RecyclerView is clicked
 */
class MovieViewHolder extends ey implements View.OnClickListener
{
    TextView titleView; //movie's title
    ImageView iconView; // movie's poster
    Context context; // the activity responsible for generating this class object
    ArrayList movies = new ArrayList(); // movies collection of the adapter
    final MovieAdapter adapter;

    public MovieViewHolder(MovieAdapter adapter, View itemView, Context context, List movies)
    {
        super(itemView);
        this.adapter=adapter;
        this.context = context;
        // The given List must be an ArrayList or this cast throws ClassCastException; the holder
        // keeps the caller's reference, not a copy.
        this.movies = (ArrayList) movies;
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.list_text);
        iconView = (ImageView) itemView.findViewById(R.id.list_icon);
    }

    // here's the code for click event performed on item of RecyclerView
    @Override
    public void onClick(View view)
    {
        // Connectivity is checked against the adapter's context, while the detail screen is
        // started from this holder's own context.
        Boolean isInternetPresent = new NetworkChecker(adapter.context).isConnected();
        if(isInternetPresent)
        {
            //search the position of the clicked item and return corresponding Movie object
            int position = e();
            // The index from e() must lie inside movies, and the element there must be a Movie or
            // the cast fails.
            Movie movie = (Movie) movies.get(position);
            Intent i = new Intent(context, MovieDetailsFrag.class);
            //pass the selected movie details to new Activity to show the detailed info for this movie
            i.putExtra("title", movie.title);
            i.putExtra("description", movie.description);
            i.putExtra("extractURL", movie.trailerLink);
            i.putExtra("imagepath", movie.posterPath);
            i.putExtra("genre", movie.genre);
            i.putExtra("ReleaseDate", movie.releaseDate);
            i.putExtra("Rating", movie.rating);
            i.putExtra("RatingCount", movie.ratingCount);
            i.putExtra("Region", movie.region);
            i.putExtra("Runtime", movie.runtime);
            i.putExtra("CensorRating", movie.censorRating);
            i.putExtra("Country", movie.country);
            i.putExtra("Id", movie.id);
            i.putExtra("emailsp", movie.email);
            context.startActivity(i);
        }
        else
        {
            Toast.makeText(adapter.context,"Check Your Internect Connection",Toast.LENGTH_SHORT).show();
        }
    }
}
