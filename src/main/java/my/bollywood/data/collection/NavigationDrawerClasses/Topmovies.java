/*
 * Shows a movie list whose source depends on the "value" extra: v1 loads a given year, v2 the
 * current year, v3 an actor's films, v4 a title search and v5 a director's films. Each branch
 * builds one URL and starts a MovieSearchTask with it. showMovies binds titles, imagePaths,
 * genres, releaseDates and ratings to the list and attaches MovieItemClickListener, so those
 * arrays must be filled before it runs. Every create also reads the saved email from preferences
 * into a static field.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.MovieListAdapter;
import my.bollywood.data.collection.R;

import org.json.JSONArray;

public class Topmovies extends ag {

    int themeColor;
    /**
     * These parallel arrays are indexed by list position, so each needs one entry per movie for a
     * row and its click to refer to the same film.
     */
    String[] titles, descriptions, releaseDates, extractUrls, ratings, genres, runtimes,
            regions, ratingCounts, countries, censorRatings, imagePaths, ids;
    ProgressDialog progressDialog;
    String marker = "xyz";
    String actorId = null;
    String actorName,encodedTitle;

    JSONArray userJson;

    /**
     * Being static, this holds the value from the most recently created Topmovies and is shared by
     * every instance.
     */
    public static String email;

    public void showMovies() {
        ListView listView = (ListView) findViewById(R.id.userlist);
        listView.setAdapter(new MovieListAdapter(this, titles, imagePaths, genres, releaseDates, ratings));

        listView.setOnItemClickListener(new MovieItemClickListener(this));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topmoviesxml);


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.topmovieslinearlayout);

        SharedPreferences prefs = getSharedPreferences("MyData", MODE_PRIVATE);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        themeColor = prefs.getInt("aisa", 0xff1f2f68);
        window.setStatusBarColor(themeColor);
        relativeLayout.setBackgroundColor(themeColor + 20);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        // When no email was saved, the literal "N/A" is stored rather than null.
        email = prefs.getString("email", "N/A");

        TextView textView = (TextView) findViewById(R.id.toptext);


        String mode = getIntent().getStringExtra("value");
        actorId = getIntent().getStringExtra("actorid");
        String query=getIntent().getStringExtra("search");
        // 1951 is used when the "year" extra is absent; only the v1 branch reads it.
        int yearKey=getIntent().getIntExtra("year",1951);
        actorName = getIntent().getStringExtra("actorname");
        String url;
        // mode must be non-null; an unknown mode matches no branch, so no task starts and the list
        // stays empty.
        if (mode.equals("v3")) {
            textView.setText(actorName);
            // v3 and v5 both read the id from the "actorid" extra, even for a director, because
            // PersonSearchItemClickListener sends it under that key.
            url = "http://api.cinemalytics.in/v2/actor/" + actorId + "/movies/?&auth_token=YOUR_AUTH_TOKEN";
            new MovieSearchTask(this).execute(new String[]{url});
        }

        else if(mode.equals("v4"))
        {   textView.setText("Search Result");

            try {
                // Unlike Personsearch, the title is fully URL-encoded, so "a & b" becomes
                // "a+%26+b"; query must be non-null for the encode to succeed.
                encodedTitle = URLEncoder.encode(query, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = "http://api.cinemalytics.in/v2/movie/title/?value=" +encodedTitle+ "&auth_token=YOUR_AUTH_TOKEN";
            new MovieSearchTask(this).execute(new String[]{url});
        }
        else if (mode.equals("v5")) {

            textView.setText(actorName);
            url = "http://api.cinemalytics.in/v2/director/" + actorId + "/movies/?&auth_token=YOUR_AUTH_TOKEN";
            new MovieSearchTask(this).execute(new String[]{url});

        }

        else if (mode.equals("v1")) {

            textView.setText("Movies By Year");
            url = "http://api.cinemalytics.in/v2/movie/year/" + yearKey + "/?auth_token=YOUR_AUTH_TOKEN";
            new MovieSearchTask(this).execute(new String[]{url});

        }


        else if (mode.equals("v2")) {

            // The year comes from the device clock at creation time, so this list follows the
            // device's current calendar year rather than a fixed value.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            textView.setText("Recent Popular");
            url = "http://api.cinemalytics.in/v2/movie/year/" + year + "/?auth_token=YOUR_AUTH_TOKEN";
            new MovieSearchTask(this).execute(new String[]{url});

        }
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new f_2().c("android_studio:ad_template").a());
    }



}
