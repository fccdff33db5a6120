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
 * Top-grossing list with the same array layout as TopMoviesFrag, but loaded by MoviesLoadTask and
 * without a status view.
 */
public class TopGrossedFrag extends t
{
    String[] titles, descriptions, posters, genres, releaseDates, trailerLinks, ratings, ratingCounts, regions, runtimes, censorRatings, countries, ids;
    String placeholderText="xyz";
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

        // Only a fresh creation starts the request and reads the email; a restored instance does
        // neither.
        if(savedInstanceState==null)
        {
            StringBuilder stringBuilder=new StringBuilder("http://api.cinemalytics.in/v2/analytics/TopGrossedMovies/?auth_token=YOUR_ANALYTICS_API_TOKEN");
            MoviesLoadTask topGrossedTask=new MoviesLoadTask(this);
            topGrossedTask.execute(stringBuilder.toString());
            SharedPreferences sharedPreferences= i().getSharedPreferences("MyData",Context.MODE_PRIVATE);
            // This static field is separate from TopMoviesFrag.userEmail. It is "N/A" when no
            // email was saved.
            userEmail =sharedPreferences.getString("email", "N/A");
        }
        return view;
    }

    /**
     * The five arrays passed here, and the rest read on click, must be filled before this runs.
     */
    public void populateList(){
        ListView lv=(ListView)i().findViewById(R.id.userlist2);
        lv.setAdapter(new MovieListAdapter(this,titles,posters,genres,releaseDates,ratings));
        lv.setOnItemClickListener(new TopGrossedClickListener(this));
    }


}
