/*
 * On a fresh start, starts a TopMoviesTask for the analytics URL, keeps the status text view and
 * reads the saved email. When that task gets a body containing "Id", it stores the body in
 * lastResponse, fills the parallel arrays and calls populateList. populateList binds
 * R.id.userlist1 and installs TopMovieClickListener. f then shows a hint each time the page
 * becomes visible after such a load.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.MovieListAdapter;
import my.bollywood.data.collection.R;

public class TopMoviesFrag extends t
{
    String[] titles, descriptions, posters, genres, releaseDates, trailerLinks, ratings, ratingCounts, regions, runtimes, censorRatings, countries, ids;
    String placeholderText="xyz";
    public static String userEmail;
    /**
     * Starts as "abc", which contains no "Id", so the hint in f stays off until a load succeeds.
     */
    String lastResponse="abc";
    boolean hasNetwork=true;
    boolean hasResponse=true;
    /**
     * Set only when savedInstanceState is null. TopMoviesTask hides it on data or sets it to
     * "oops!".
     */
    TextView statusText;

    @Override
    public View a(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.topten1,container,false);

        if(savedInstanceState==null)
        {
            new TopMoviesTask(this).execute("http://api.cinemalytics.in/v2/analytics/TopMovies/?auth_token=YOUR_ANALYTICS_API_TOKEN");
            statusText=(TextView)view.findViewById(R.id.topten1frag);
            SharedPreferences sharedPreferences= i().getSharedPreferences("MyData",Context.MODE_PRIVATE);
            userEmail =sharedPreferences.getString("email", "N/A");
        }

        return view;
    }

    public void populateList(){
        ListView listView=(ListView)i().findViewById(R.id.userlist1);
        listView.setAdapter(new MovieListAdapter(this,titles,posters,genres,releaseDates,ratings));
        listView.setOnItemClickListener(new TopMovieClickListener(this));
    }

    /**
     * Calls the superclass first, then shows "Select a movie." only when the page is becoming
     * visible and a response containing "Id" has been stored.
     */
    @Override
    public void f(boolean isVisibleToUser)
    {
        super.f(isVisibleToUser);
        if(isVisibleToUser&&lastResponse.contains("Id"))
        {
            Toast.makeText(i(),"Select a movie.", Toast.LENGTH_SHORT).show();
        }
    }
}
