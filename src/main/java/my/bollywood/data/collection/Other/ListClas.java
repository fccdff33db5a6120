/*
 * Shows a list of movies that arrives as a bundle under the extra "b", and opens the details
 * screen for a tapped row. onCreate tints the status bar and layout from a color kept in the
 * "MyData" preferences, then copies thirteen parallel string arrays and the "emailsp" string out
 * of the bundle. It reformats the release dates in place and hands five of the arrays to
 * MovieListAdapter. ListItemClickListener later reads all thirteen arrays and emailSp through
 * these fields at the tapped position.
 */
package my.bollywood.data.collection.Other;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.MovieListAdapter;
import my.bollywood.data.collection.R;

public class ListClas extends ag {
    /**
     * Index i in each of these arrays describes the same movie, because ListItemClickListener
     * reads them all at one row position.
     */
    String[] titles;
    String[] imagePaths;
    String[] descriptions;
    String[] genres;
    String[] releaseDates;
    String[] extractUrls;
    String[] ratings;
    String[] ratingCounts;
    String[] regions;
    String[] runtimes;
    String[] censorRatings;
    String[] countries;
    String[] ids;
    String emailSp;
    ListView listView;
    /**
     * This field serves as the loop counter for the date rewrite in onCreate.
     */
    int index;
    int backgroundColor;

    /**
     * setStatusBarColor exists only from Lollipop on, and the annotation marks this method as
     * targeting that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listxml);

        Toast.makeText(ListClas.this,"Select a movie",Toast.LENGTH_SHORT).show();
        SharedPreferences preferences=getSharedPreferences("MyData", Context.MODE_PRIVATE);
        //To change the color of the status bar
        Window window = getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.listlinearlayout);
        // When "aisa" was never stored, the default 0xff1f2f68 is used.
        backgroundColor= preferences.getInt("aisa", 0xff1f2f68);
        window.setStatusBarColor(backgroundColor);
        // Adding 20 to the packed ARGB int changes the blue byte. For example, 0xff1f2f68 + 20 =
        // 0xff1f2f7c. A blue byte above 0xeb carries into green.
        linearLayout.setBackgroundColor(backgroundColor+20);

        listView = (ListView) findViewById(R.id.listView);

        // The bundle keys read below must match the ones the sender used, or the fields come back
        // null.
        Bundle bundle = getIntent().getBundleExtra("b");

        descriptions = bundle.getStringArray("description");
        titles = bundle.getStringArray("title");
        imagePaths = bundle.getStringArray("imagepath");
        genres = bundle.getStringArray("genre");
        releaseDates = bundle.getStringArray("ReleaseDate");
        ratings = bundle.getStringArray("Rating");
        ratingCounts = bundle.getStringArray("RatingCount");
        regions = bundle.getStringArray("Region");
        runtimes = bundle.getStringArray("Runtime");
        censorRatings = bundle.getStringArray("CensorRating");
        countries = bundle.getStringArray("Country");
        ids = bundle.getStringArray("Id");
        extractUrls =bundle.getStringArray("extractURL");
        emailSp = bundle.getString("emailsp");

        // Dates arrive as MM/dd/yyyy and are rewritten in place, e.g. "12/01/2015" becomes
        // "01-Dec-15"; a date that does not parse is kept as sent. The index field doubles as the
        // loop counter.
        for (index = 0; index < releaseDates.length; index++) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy");
            Date date = null;
            try {
                date = inputFormat.parse(releaseDates[index]);
                releaseDates[index] = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only titles, imagePaths, genres, releaseDates and ratings go to the adapter. The other
        // arrays are kept for the details screen.
        MovieListAdapter movieAdapter = new MovieListAdapter(this,titles, imagePaths, genres, releaseDates, ratings );
        listView.setAdapter(movieAdapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }
}
