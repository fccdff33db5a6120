/*
 * On a fresh start, starts a TopGrossedLoadTask for the analytics URL and reads the saved email.
 * populateList binds the parallel arrays to R.id.userlist2 and installs TopGrossedClickListener,
 * so it must run only after the arrays are filled. The click listener reads these arrays and the
 * static email directly.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.MovieListAdapter;
import my.bollywood.data.collection.R;

/**
 * Top-grossing list with the same array layout as TopMoviesFrag, but loaded by TopGrossedLoadTask and
 * without a status view.
 */
public class TopGrossedFrag extends t
{
    /**
     * Parallel arrays in which index i of each belongs to row i. The adapter reads titles,
     * posters, genres, releaseDates and ratings, and the click listener reads all of them.
     */
    String[] titles, descriptions, posters, genres, releaseDates, trailerLinks, ratings, ratingCounts, regions, runtimes, censorRatings, countries, ids;
    String placeholderText="xyz";
    /**
     * Static, so the last loaded value is shared across instances. It is "N/A" when no email was
     * saved.
     */
    public static String userEmail;
    ProgressDialog progressDialog;
    boolean hasNetwork=true;
    boolean hasResponse=true;

    @Override
    public View a(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.topten2,container,false);
        progressDialog=new ProgressDialog(i());
        progressDialog.setMessage("Please wait....");

        // Only a fresh start downloads. With saved state, no task starts and userEmail is not
        // reloaded.
        if(savedInstanceState==null)
        {
            new TopGrossedLoadTask(this).execute("http://api.cinemalytics.in/v2/analytics/TopGrossedMovies/?auth_token=YOUR_ANALYTICS_API_TOKEN");
            SharedPreferences sharedPreferences= i().getSharedPreferences("MyData",Context.MODE_PRIVATE);
            userEmail =sharedPreferences.getString("email", "N/A");
        }
        return view;
    }

    public void populateList(){
        // Found through i().findViewById, so R.id.userlist2 must be reachable there when this
        // runs.
        ListView listView=(ListView)i().findViewById(R.id.userlist2);
        listView.setAdapter(new MovieListAdapter(this,titles,posters,genres,releaseDates,ratings));
        listView.setOnItemClickListener(new TopGrossedClickListener(this));
    }


}
