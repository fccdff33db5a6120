/*
 * Drives the home screen: it chooses, from the weekday and a half-day group, whether to rebuild
 * four movie rows from JSON cached in the "MyData" preferences or to hand four endpoint URLs to
 * two load tasks. The four loaders share the static parallel arrays. Each one refills them from
 * its JSON, cuts every trailer link down to a video id, then calls buildMovieList to turn the
 * arrays into Movie objects for a horizontal MovieAdapter row before the next loader overwrites
 * them. loadTrending also sets the featured trailer thumbnail and, when loadedFlag is 0, a theme
 * colour taken from a picture. loadUpcoming writes the JSON, day and group back to preferences and
 * sorts its list before showing it. onCreate wires up the drawer, search box, see-all buttons and
 * ad, handing the activity to small listener classes, and performSearch opens a video search for
 * the typed text.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.ag;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.aa;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.bollywood.data.collection.Other.ListClas;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.Other.YoutubeVideoShow;
import my.bollywood.data.collection.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields hold views, preferences and the cache key values, while the static fields carry
 * the movie list so that the static buildMovieList can read it.
 */
public class FrontPage extends ag {
    private RecyclerView trendingRecycler;
    private RecyclerView recyclerView2;
    private RecyclerView nextChangeRecycler;
    Bitmap posterBitmap = null;
    String facebookId, trailerVideoId;
    public static String email;
    /**
     * Parallel arrays in which entry i of every array belongs to the same movie. Each of the four
     * loaders replaces all thirteen with arrays of its JSON length, so after a loader runs they
     * hold the list it parsed.
     */
    public static String[] titles, posterPaths, descriptions, genres, releaseDates, ratings,
            ratingCounts, regions, trailerLinks, runtimes, censorRatings, countries, movieIds;
    int themeColor = 0;
    /**
     * Starting values that onCreate overwrites before comparing them. savedDay and savedGroup come
     * from preferences and currentGroup comes from the clock. loadedFlag becomes 1 only on the
     * cached path, which makes loadTrending keep the stored theme colour.
     */
    int savedDay = 9, loadedFlag = 0, savedGroup = 99, currentGroup = 77;
    SearchView searchView;
    DrawerLayout drawerLayout;
    int currentDay;
    ProgressDialog progressDialog;
    ImageView thumbnailView;
    /**
     * Raw JSON text of the four rows. onCreate reads it from preferences on a cache match, and
     * loadUpcoming writes it back.
     */
    String releasedJson = "", nextChangeJson = "", upcomingJson = "", trendingJson = "", searchMode, trailerLink;
    SharedPreferences preferences;
    SharedPreferences.Editor prefsEditor;
    Calendar calendar;
    int hourOfDay;
    boolean backPressedOnce = false;
    YoutubeSearchTask suggestionTask;
    public List suggestions;
    public ArrayAdapter suggestionAdapter;
    String suggestionTitle;
    public AutoCompleteTextView searchAutoComplete;
    Button hamburgerButton, netCheckButton, seeAllButton;
    NavigationView navigationView;
    View headerView;
    android.support.v7.a.e drawerToggle;

    /**
     * Zips the static arrays into Movie objects, one per index, and stops at the shortest array:
     * with 5 titles but only 3 ids it returns 3 movies. Every Movie also gets the static email.
     * All thirteen arrays must be non-null when this runs, so it belongs right after a loader has
     * filled them.
     */
    public static List buildMovieList() {
        List movies = new ArrayList();
        int index = 0;
        while (index < titles.length && index < descriptions.length && index < posterPaths.length &&
                index < trailerLinks.length && index < genres.length && index < releaseDates.length &&
                index < ratings.length && index < ratingCounts.length && index < regions.length &&
                index < runtimes.length && index < censorRatings.length && index < countries.length &&
                index < movieIds.length) {
            Movie movie = new Movie();
            movie.title = titles[index];
            movie.posterPath = posterPaths[index];
            movie.description = descriptions[index];
            movie.genre = genres[index];
            movie.releaseDate = releaseDates[index];
            movie.rating = ratings[index];
            movie.region = regions[index];
            movie.ratingCount = ratingCounts[index];
            movie.trailerLink = trailerLinks[index];
            movie.runtime = runtimes[index];
            movie.censorRating = censorRatings[index];
            movie.country = countries[index];
            movie.id = movieIds[index];
            movie.email = email;
            movies.add(movie);
            ++index;
        }
        return movies;

    }

    /**
     * Starts ListClas with the thirteen arrays and the email packed into a Bundle stored as extra
     * "b". It sends whatever the arrays hold at call time, which is the list parsed last unless
     * they are refilled before the call, and the receiver reads them back under these keys.
     */
    public void openMovieList() {
        Intent intent = new Intent(this, ListClas.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("title", titles);
        bundle.putStringArray("description", descriptions);
        bundle.putStringArray("extractURL", trailerLinks);
        bundle.putStringArray("imagepath", posterPaths);
        bundle.putStringArray("genre", genres);
        bundle.putStringArray("ReleaseDate", releaseDates);
        bundle.putStringArray("Rating", ratings);
        bundle.putStringArray("RatingCount", ratingCounts);
        bundle.putStringArray("Region", regions);
        bundle.putStringArray("Runtime", runtimes);
        bundle.putStringArray("CensorRating", censorRatings);
        bundle.putStringArray("Country", countries);
        bundle.putStringArray("Id", movieIds);
        bundle.putString("emailsp", email);
        intent.putExtra("b", bundle);
        startActivity(intent);
    }

    /**
     * Builds the featured trailer and the trending row. The entry for today's weekday supplies the
     * thumbnail and its click target, and the whole array fills the static arrays and
     * R.id.recyclerview. Any JSONException skips everything after the failing step, leaving the
     * row without an adapter.
     */
    public void loadTrending() {
        if (releasedJson != null) {

            // This is the only place in this class that dismisses the dialog shown on a cache
            // miss.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                JSONArray trendingArray = new JSONArray(trendingJson);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so entries 0 to 6 can be
                // featured. On a Wednesday (4) the entry at index 3 is used. An array shorter than
                // that makes getJSONObject throw, and the catch below then skips the whole row.
                JSONObject jsonObject = trendingArray.getJSONObject(currentDay - 1);
                trailerLink = jsonObject.getString("TrailerLink");
                String titleOnIntent = jsonObject.getString("OriginalTitle");
                trailerVideoId = trailerLink;
                // Cut the 11-character YouTube video id out of the trailer link
                Pattern pattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                Matcher matcher = pattern.matcher(trailerVideoId);
                if (matcher.find()) {
                    // end() is the index just after the matched prefix such as "v=" or "embed/",
                    // and the greedy ".*" moves the match to the last such prefix. If the match
                    // ends at index 32, characters 32 to 42 are kept. With no match the link stays
                    // whole.
                    int start = matcher.end();
                    trailerVideoId = trailerVideoId.substring(start, start + 11);
                }
                thumbnailView = (ImageView) findViewById(R.id.thumbnail);
                // The thumbnail is the hqdefault image that YouTube serves for the video id, and
                // Picasso loads it into the view.
                Picasso.with(getApplicationContext())
                        .load("https://i.ytimg.com/vi/" + trailerVideoId + "/hqdefault.jpg")
                        .into(thumbnailView);
                // The featured title goes to TrailerClickListener, while the shortened id stays in
                // this activity's trailerVideoId field.
                thumbnailView.setOnClickListener(new TrailerClickListener(this, titleOnIntent));
                titles = new String[trendingArray.length()];
                posterPaths = new String[trendingArray.length()];
                descriptions = new String[trendingArray.length()];
                genres = new String[trendingArray.length()];
                releaseDates = new String[trendingArray.length()];
                trailerLinks = new String[trendingArray.length()];
                ratings = new String[trendingArray.length()];
                ratingCounts = new String[trendingArray.length()];
                regions = new String[trendingArray.length()];
                runtimes = new String[trendingArray.length()];
                censorRatings = new String[trendingArray.length()];
                countries = new String[trendingArray.length()];
                movieIds = new String[trendingArray.length()];
                // Fills index i of every static array from entry i. A missing key makes getString
                // throw, which aborts the row through the catch below.
                for (int index = 0; index < trendingArray.length(); index++) {
                    JSONObject jObject = trendingArray.getJSONObject(index);
                    titles[index] = jObject.getString("OriginalTitle");
                    posterPaths[index] = jObject.getString("PosterPath");
                    genres[index] = jObject.getString("Genre");
                    releaseDates[index] = jObject.getString("ReleaseDate");
                    ratings[index] = jObject.getString("Rating");
                    ratingCounts[index] = jObject.getString("RatingCount");
                    regions[index] = jObject.getString("Region");
                    runtimes[index] = jObject.getString("Runtime");
                    trailerLinks[index] = jObject.getString("TrailerLink");
                    censorRatings[index] = jObject.getString("CensorRating");
                    countries[index] = jObject.getString("Country");
                    movieIds[index] = jObject.getString("Id");
                    Pattern pattern1 = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                    Matcher matcher1 = pattern1.matcher(trailerLinks[index]);
                    if (matcher1.find()) {
                        int start1 = matcher1.end();
                        trailerLinks[index] = trailerLinks[index].substring(start1, start1 + 11);
                    }
                    descriptions[index] = jObject.getString("Description");
                }

                // A colour is derived only when cached data was not used (loadedFlag 0). The
                // bitmap is taken from the thumbnail's drawable when it has one; otherwise the
                // featured poster is downloaded here, on the calling thread.
                if (loadedFlag == 0) {
                    Bitmap bitmap;
                    if (thumbnailView.getDrawable() != null) {
                        bitmap = ((BitmapDrawable) thumbnailView.getDrawable()).getBitmap();
                    } else {
                        try (InputStream in = new URL(posterPaths[currentDay - 1]).openConnection().getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            // A failed download is only printed, and the method carries on with a
                            // null bitmap.
                            System.out.println(e);
                            bitmap = null;
                        }
                    }
                    // Theme colour taken from the palette of the picture; without a picture the
                    // colour read in onCreate stays
                    if (bitmap != null) {
                        themeColor = android.support.v7.c.e.a(Bitmap.createBitmap(bitmap)).a().a(0xff1f2f68);
                    }
                    // This only stages the colour in the editor. It reaches storage with the next
                    // commit on prefsEditor, such as the one loadUpcoming makes.
                    prefsEditor.putInt("aisa", themeColor);

                    // Window.setStatusBarColor exists from API 21, so on older devices both the
                    // status bar and the drawer background keep their colours.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(themeColor);
                        drawerLayout.setBackgroundColor(themeColor);
                    }
                }

                // Lifts all StrictMode thread-policy checks for the current thread, network access
                // included.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                trendingRecycler = (RecyclerView) findViewById(R.id.recyclerview);

                // buildMovieList has to run now, before another loader overwrites the static
                // arrays. The adapter keeps the returned list, not the arrays.
                MovieAdapter movieAdapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                trendingRecycler.setLayoutManager(linearLayoutManager);
                trendingRecycler.setAdapter(movieAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Released-this-week list, parsed from releasedJson into R.id.recyclerview2.
     */
    public void loadReleased() {
        if (releasedJson != null) {
            try {
                // An "N/A" default read from preferences fails to parse here, and the catch leaves
                // the row without an adapter.
                JSONArray releasedArray = new JSONArray(releasedJson);
                titles = new String[releasedArray.length()];
                posterPaths = new String[releasedArray.length()];
                descriptions = new String[releasedArray.length()];
                genres = new String[releasedArray.length()];
                releaseDates = new String[releasedArray.length()];
                trailerLinks = new String[releasedArray.length()];
                ratings = new String[releasedArray.length()];
                ratingCounts = new String[releasedArray.length()];
                regions = new String[releasedArray.length()];
                runtimes = new String[releasedArray.length()];
                censorRatings = new String[releasedArray.length()];
                countries = new String[releasedArray.length()];
                movieIds = new String[releasedArray.length()];
                // Same per-entry parse as in loadTrending. This loader does not touch the
                // thumbnail or the colour, only the arrays and the recyclerview2 row.
                for (int index = 0; index < releasedArray.length(); index++) {
                    JSONObject jObject = releasedArray.getJSONObject(index);
                    titles[index] = jObject.getString("OriginalTitle");
                    posterPaths[index] = jObject.getString("PosterPath");
                    descriptions[index] = jObject.getString("Description");
                    genres[index] = jObject.getString("Genre");
                    releaseDates[index] = jObject.getString("ReleaseDate");
                    ratings[index] = jObject.getString("Rating");
                    ratingCounts[index] = jObject.getString("RatingCount");
                    regions[index] = jObject.getString("Region");
                    trailerLinks[index] = jObject.getString("TrailerLink");
                    runtimes[index] = jObject.getString("Runtime");
                    censorRatings[index] = jObject.getString("CensorRating");
                    countries[index] = jObject.getString("Country");
                    movieIds[index] = jObject.getString("Id");
                    Pattern pattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                    Matcher matcher = pattern.matcher(trailerLinks[index]);
                    if (matcher.find()) {
                        int start = matcher.end();
                        trailerLinks[index] = trailerLinks[index].substring(start, start + 11);
                    }
                }

                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                recyclerView2 = (RecyclerView) findViewById(R.id.recyclerview2);
                MovieAdapter movieAdapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(linearLayoutManager);
                recyclerView2.setAdapter(movieAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as loadReleased, applied to nextChangeJson and shown in R.id.recyclerview3.
     */
    public void loadNextChange() {
        if (releasedJson != null) {
            try {
                JSONArray nextChangeArray = new JSONArray(nextChangeJson);
                titles = new String[nextChangeArray.length()];
                posterPaths = new String[nextChangeArray.length()];
                descriptions = new String[nextChangeArray.length()];
                genres = new String[nextChangeArray.length()];
                releaseDates = new String[nextChangeArray.length()];
                ratings = new String[nextChangeArray.length()];
                ratingCounts = new String[nextChangeArray.length()];
                trailerLinks = new String[nextChangeArray.length()];
                regions = new String[nextChangeArray.length()];
                runtimes = new String[nextChangeArray.length()];
                censorRatings = new String[nextChangeArray.length()];
                countries = new String[nextChangeArray.length()];
                movieIds = new String[nextChangeArray.length()];
                for (int loc = 0; loc < nextChangeArray.length(); loc++) {
                    JSONObject jsobject = nextChangeArray.getJSONObject(loc);
                    titles[loc] = jsobject.getString("OriginalTitle");
                    posterPaths[loc] = jsobject.getString("PosterPath");
                    descriptions[loc] = jsobject.getString("Description");
                    genres[loc] = jsobject.getString("Genre");
                    releaseDates[loc] = jsobject.getString("ReleaseDate");
                    ratings[loc] = jsobject.getString("Rating");
                    ratingCounts[loc] = jsobject.getString("RatingCount");
                    trailerLinks[loc] = jsobject.getString("TrailerLink");
                    regions[loc] = jsobject.getString("Region");
                    runtimes[loc] = jsobject.getString("Runtime");
                    censorRatings[loc] = jsobject.getString("CensorRating");
                    countries[loc] = jsobject.getString("Country");
                    movieIds[loc] = jsobject.getString("Id");
                    Pattern pattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                    Matcher matcher = pattern.matcher(trailerLinks[loc]);
                    if (matcher.find()) {
                        int start = matcher.end();
                        trailerLinks[loc] = trailerLinks[loc].substring(start, start + 11);
                    }
                }

                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                nextChangeRecycler = (RecyclerView) findViewById(R.id.recyclerview3);
                // The list is built straight after parsing, while the arrays still hold the
                // next-change entries.
                MovieAdapter movieAdapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                nextChangeRecycler.setLayoutManager(linearLayoutManager);
                nextChangeRecycler.setAdapter(movieAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.g(Gravity.LEFT)) {
            drawerLayout.f(Gravity.LEFT);
        } else if (f().e() > 0) {
            f().c();
        } else {
            // The first back press with no open drawer only sets backPressedOnce and shows a
            // toast. A press while the flag is still true falls through to the default back
            // handling. ResetFlagRunnable receives the activity and is posted to run 2000 ms
            // later.
            if (!backPressedOnce) {
                this.backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Order matters here: the drawer, progress dialog, preferences editor and calendar are set
     * before any loader runs, because loadTrending uses progressDialog, prefsEditor and
     * drawerLayout, and loadUpcoming uses calendar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aa.a(getApplicationContext());
        setContentView(R.layout.activity_front_page);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);


        // Endpoints for the released-this-week, next-change, upcoming and latest-trailer lists.
        // They are used only when the cache key does not match.
        String releasedUrl = "http://api.cinemalytics.in/v2/movie/releasedthisweek?auth_token=YOUR_AUTH_TOKEN";
        String nextChangeUrl = "http://api.cinemalytics.in/v2/movie/nextchange?auth_token=YOUR_AUTH_TOKEN";
        String upcomingUrl = "http://api.cinemalytics.in/v2/movie/upcoming?auth_token=YOUR_AUTH_TOKEN";
        String trendingUrl = "http://api.cinemalytics.in/v2/movie/latest-trailers/?auth_token=YOUR_AUTH_TOKEN";


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        netCheckButton = (Button) findViewById(R.id.netcheck);
        netCheckButton.setOnClickListener(new RestartClickListener(this));


        // Cached JSON, the theme colour, the day, the group and the user details all live in the
        // private "MyData" preferences, where "N/A" marks a value that was never stored.
        preferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();


        String name = preferences.getString("name", "N/A");
        email = preferences.getString("email", "N/A");
        facebookId = preferences.getString("password", "N/A");


        calendar = Calendar.getInstance();


        // Calendar.HOUR gives 0 to 11, so hours 0 to 5 map to group 0 and hours 6 to 11 map to
        // group 1. Together with the weekday, this group forms the cache key.
        hourOfDay = calendar.get(Calendar.HOUR);
        if (hourOfDay < 6) {
            currentGroup = 0;
        } else {
            currentGroup = 1;
        }


        // The defaults 55 and 10 match no real group (0 or 1) and no weekday (1 to 7), so a first
        // launch never takes the cached path. Example: a stored day of 3 and group of 1 match a
        // Tuesday at hour 8, and the stored JSON is shown.
        savedGroup = preferences.getInt("group", 55);
        currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        savedDay = preferences.getInt("today", 10);


        // The stored theme colour, or the built-in default when none was stored. loadTrending may
        // replace it.
        themeColor = preferences.getInt("aisa", 0xff1f2f68);

        // Connectivity is measured once here and reused for both the load choice and the listeners
        // below.
        Boolean isInternetPresent = new NetworkChecker(getApplicationContext()).isConnected();

        if (isInternetPresent) {
            // Cache hit: the rows are rebuilt from the stored JSON without the progress dialog.
            // loadUpcoming runs last and writes the same JSON, day and group back to preferences.
            if (currentDay == savedDay && savedGroup == currentGroup) {
                loadedFlag = 1;

                releasedJson = preferences.getString("data", "N/A");

                nextChangeJson = preferences.getString("datas", "N/A");

                upcomingJson = preferences.getString("upcomingdata", "N/A");

                trendingJson = preferences.getString("toptrending", "N/A");


                drawerLayout.setBackgroundColor(themeColor);

                loadTrending();
                loadReleased();
                loadNextChange();
                loadUpcoming();
            } else {
                // setCancelable(false) keeps a back press from closing the dialog, so it stays up
                // until loadTrending dismisses it.
                progressDialog.show();
                progressDialog.setCancelable(false);
                new TrendingLoadTask(this).execute(trendingUrl);
                new HomeListsLoadTask(this).execute(releasedUrl,
                        nextChangeUrl, upcomingUrl);
            }
        } else {
            // Offline, the cached rows are still shown if the key matches, but the retry button
            // and a toast appear either way. Without a match the four rows get no adapter.
            if (currentDay == savedDay && savedGroup == currentGroup) {
                loadedFlag = 1;

                releasedJson = preferences.getString("data", "N/A");

                nextChangeJson = preferences.getString("datas", "N/A");

                upcomingJson = preferences.getString("upcomingdata", "N/A");

                trendingJson = preferences.getString("toptrending", "N/A");

                themeColor = preferences.getInt("aisa", 0xff1f2f68);

                drawerLayout.setBackgroundColor(themeColor);

                loadTrending();
                loadReleased();
                loadNextChange();
                loadUpcoming();

                netCheckButton.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Internet Access", Toast.LENGTH_SHORT).show();

            } else {
                netCheckButton.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Internet Access", Toast.LENGTH_SHORT).show();

            }

        }

        searchAutoComplete = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewfront);
        searchAutoComplete.setOnEditorActionListener(new EditorActionListener(this));
        // suggestions starts empty here, and refreshSuggestions wraps whatever it holds at the
        // time of each call.
        suggestions = new ArrayList();
        searchAutoComplete.setOnItemClickListener(new SuggestionClickListener(this));
        searchAutoComplete.addTextChangedListener(new SuggestionTextWatcher(this));
        Button searchButton = (Button) findViewById(R.id.searchbtn);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));


        // Extra "one" defaults to 2. Only the value 1 swaps the menu to show logout instead of
        // login, the same swap made below when a stored name and email exist.
        int loginPressed = getIntent().getIntExtra("one", 2);


        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        headerView = navigationView.c(0);

        // This subtracts from the low (blue) byte of the packed colour int, down to 0 at most. For
        // example, 0xff1f2f68 - 20 gives 0xff1f2f54.
        headerView.setBackgroundColor(themeColor - Math.min(themeColor & 0xff, 20));

        // The header and menu treat a user as signed in only when both the name and the email were
        // stored.
        if (!name.equals("N/A") && !email.equals("N/A")) {
            TextView nameView = (TextView) headerView.findViewById(R.id.namedrawer);
            nameView.setText(name);
            TextView emailView = (TextView) headerView.findViewById(R.id.emaildrawer);
            emailView.setText(email);

            navigationView.getMenu().findItem(R.id.logout).setVisible(true);
            navigationView.getMenu().findItem(R.id.login).setVisible(false);
        }


        // The listener receives the activity and the stored name, which may be "N/A".
        navigationView.setNavigationItemSelectedListener(new NavigationItemSelectListener(this, name));


        if (loginPressed == 1) {

            navigationView.getMenu().findItem(R.id.login).setVisible(false);
            navigationView.getMenu().findItem(R.id.logout).setVisible(true);


        }

        drawerLayout.f(Gravity.LEFT);


        drawerToggle = new android.support.v7.a.e(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);


        hamburgerButton = (Button) findViewById(R.id.hamburger);
        hamburgerButton.setOnClickListener(new OpenDrawerClickListener(this));


        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());


        seeAllButton = (Button) findViewById(R.id.seeAll);
        // These listeners receive the connectivity result measured once in onCreate, whereas
        // performSearch checks connectivity again on each call.
        seeAllButton.setOnClickListener(new SeeAllTrendingClickListener(this, isInternetPresent));
        Button seeAllReleasedButton = (Button) findViewById(R.id.seeAl);
        seeAllReleasedButton.setOnClickListener(new SeeAllReleasedClickListener(this, isInternetPresent));
        Button seeAllNextChangeButton = (Button) findViewById(R.id.seeAllupcomingbtn);
        seeAllNextChangeButton.setOnClickListener(new SeeAllNextChangeClickListener(this, isInternetPresent));
        searchView = (SearchView) findViewById(R.id.searchh);


        ImageView imageView = (ImageView) findViewById(R.id.barrr);


        // Both search listeners receive the R.id.barrr image view along with the activity.
        searchView.setOnSearchClickListener(new ShowImageClickListener(this, imageView));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, imageView));


        // The submit listener also gets the connectivity result taken at startup.
        searchView.setOnQueryTextListener(new SearchSubmitListener(this, isInternetPresent));

        Button seeAllUpcomingButton = (Button) findViewById(R.id.seeAllupcomingbtntop);
        seeAllUpcomingButton.setOnClickListener(new SeeAllUpcomingClickListener(this, isInternetPresent));

        // The value stored under "password" is used as the profile id for the header picture, and
        // only when one was stored.
        if (!facebookId.equals("N/A")) {
            ProfilePictureView profilePicture = (ProfilePictureView) headerView.findViewById(R.id.piccc);
            profilePicture.setProfileId(facebookId);
        }
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.a(new f_2().c("android_studio:ad_template").a());

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The activity lifecycle runs this after onCreate, so drawerToggle has already been built
        // when it is used here.
        super.onPostCreate(savedInstanceState);
        drawerToggle.a();
    }

    /**
     * Saves the cache and builds the upcoming row. The day and group are recomputed from the
     * calendar captured in onCreate, so they equal the key onCreate compared. Committing them with
     * all four JSON strings makes the next launch on the same weekday and in the same half-day
     * group take the cached path.
     */
    public void loadUpcoming() {
        if (trendingJson != null) {
            hourOfDay = calendar.get(Calendar.HOUR);
            if (hourOfDay < 6) {
                savedGroup = 0;
            } else {
                savedGroup = 1;
            }
            savedDay = calendar.get(Calendar.DAY_OF_WEEK);

            prefsEditor.putInt("today", savedDay);
            prefsEditor.putString("data", releasedJson);
            prefsEditor.putString("datas", nextChangeJson);
            prefsEditor.putString("upcomingdata", upcomingJson);
            prefsEditor.putString("toptrending", trendingJson);
            prefsEditor.putInt("group", savedGroup);
            // commit writes synchronously, and it also saves the "aisa" colour if loadTrending
            // staged one.
            prefsEditor.commit();
            JSONArray sortedArray = new JSONArray();
            // jsonList and upcomingArray stay empty if upcomingJson does not parse.
            List jsonList = new ArrayList();

            JSONArray upcomingArray = new JSONArray();
            try {
                // If upcomingJson fails to parse, upcomingArray stays empty, the copy loop below
                // runs zero times, and the row is built from an empty list.
                upcomingArray = new JSONArray(upcomingJson);
                jsonList = new ArrayList();
                for (int i = 0; i < upcomingArray.length(); i++) {
                    jsonList.add(upcomingArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sorts the JSONObject entries in place with RatingComparator, which receives this
            // activity. They are then copied out in that order.
            Collections.sort(jsonList, new RatingComparator(this));
            for (int i = 0; i < upcomingArray.length(); i++) {
                sortedArray.put(jsonList.get(i));

            }
            // The sorted array is turned back into text and parsed again, so the loop below reads
            // the entries in sorted order.
            String sortedJson = sortedArray.toString();

            try {
                JSONArray upcomingSorted = new JSONArray(sortedJson);
                titles = new String[upcomingSorted.length()];
                posterPaths = new String[upcomingSorted.length()];
                descriptions = new String[upcomingSorted.length()];
                genres = new String[upcomingSorted.length()];
                releaseDates = new String[upcomingSorted.length()];
                trailerLinks = new String[upcomingSorted.length()];
                ratings = new String[upcomingSorted.length()];
                ratingCounts = new String[upcomingSorted.length()];
                regions = new String[upcomingSorted.length()];
                runtimes = new String[upcomingSorted.length()];
                censorRatings = new String[upcomingSorted.length()];
                countries = new String[upcomingSorted.length()];
                movieIds = new String[upcomingSorted.length()];
                for (int loc = 0; loc < upcomingSorted.length(); loc++) {
                    JSONObject jsobject = upcomingSorted.getJSONObject(loc);
                    titles[loc] = jsobject.getString("OriginalTitle");
                    posterPaths[loc] = jsobject.getString("PosterPath");
                    descriptions[loc] = jsobject.getString("Description");
                    genres[loc] = jsobject.getString("Genre");
                    releaseDates[loc] = jsobject.getString("ReleaseDate");
                    ratings[loc] = jsobject.getString("Rating");
                    ratingCounts[loc] = jsobject.getString("RatingCount");
                    regions[loc] = jsobject.getString("Region");
                    trailerLinks[loc] = jsobject.getString("TrailerLink");
                    runtimes[loc] = jsobject.getString("Runtime");
                    censorRatings[loc] = jsobject.getString("CensorRating");
                    countries[loc] = jsobject.getString("Country");
                    movieIds[loc] = jsobject.getString("Id");
                    Pattern pattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                    Matcher matcher = pattern.matcher(trailerLinks[loc]);
                    if (matcher.find()) {
                        int start = matcher.end();
                        trailerLinks[loc] = trailerLinks[loc].substring(start, start + 11);
                    }
                }
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // The upcoming row is shown in R.id.recyclerviewtop. Its reference is kept in
                // recyclerView2, replacing the one loadReleased stored.
                recyclerView2 = (RecyclerView) findViewById(R.id.recyclerviewtop);
                MovieAdapter movieAdapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(linearLayoutManager);
                recyclerView2.setAdapter(movieAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new ArrayAdapter over the current suggestions list with the R.layout.item layout
     * and attaches it, so the dropdown reflects the list as it stands at the time of the call.
     */
    public void refreshSuggestions() {
        suggestionAdapter = new ArrayAdapter(getApplication(), R.layout.item, suggestions);
        searchAutoComplete.setAdapter(suggestionAdapter);
    }

    /**
     * Checks connectivity at call time. Empty text only shows a toast. With text and a connection
     * it opens YoutubeVideoShow with "value" set to "s3" and the typed text as "data"; without a
     * connection it shows a different toast.
     */
    public void performSearch() {
        Boolean isInternetPresent = new NetworkChecker(getApplication()).isConnected();
        if (searchAutoComplete.getText().toString().length() > 0) {
            if (isInternetPresent) {
                Intent intent = new Intent(getApplication(), YoutubeVideoShow.class);
                intent.putExtra("value", "s3");
                intent.putExtra("data", searchAutoComplete.getText().toString());
                startActivity(intent);
            } else {
                Toast.makeText(getApplication(), "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();


            }
        } else {
            Toast.makeText(getApplication(), "TextView can not be null", Toast.LENGTH_SHORT).show();


        }

    }
}
