/*
 * Downloads a JSON movie list over HTTP, sorts it by rating, and spreads each movie's fields into
 * parallel arrays on the Topmovies activity before calling its showMovies. doInBackground runs
 * downloadMovies with the URL on a worker thread. onPostExecute then passes the body to
 * handleMoviesResponse on the UI thread. The activity's progressDialog is shown in onPreExecute
 * and dismissed by handleMoviesResponse. The activity's userJson is replaced with the
 * rating-sorted array on each parsed response.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MovieSearchTask extends AsyncTask {

    /**
     * The task both reads the activity's progressDialog and writes its result arrays and userJson.
     */
    final Topmovies movieActivity;

    MovieSearchTask(Topmovies activity){
        super();
        movieActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(movieActivity.progressDialog != null) {

            movieActivity.progressDialog.show();
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The caller must pass a String[]. Only params[0], the URL, is read.
        return downloadMovies((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // This runs on the UI thread, which is why handleMoviesResponse can show toasts and touch
        // the dialog.
        handleMoviesResponse((String) result);
    }


    /**
     * Reads the whole body line by line and joins the lines with no separator. On a malformed URL
     * or an I/O failure, the stack trace is printed and "" is returned.
     */
    protected String downloadMovies(String... params) {
        String result = "";
        HttpURLConnection urlConnection = null;

        try {

            URL url = new URL(params[0]);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuffer buffer = new StringBuffer();

            String line;

            // readLine strips line breaks, so lines "[{" and "}]" are joined as "[{}]".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            result = buffer.toString();

            reader.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        } finally {
            // The connection is released in finally, on success and after a caught exception
            // alike.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }


    protected void handleMoviesResponse(String result){

        // Calling super here, rather than onPostExecute, avoids re-entering this method through
        // the override.
        super.onPostExecute(result);

        // There are three outcomes. A body with "Id" is parsed, exactly "[]" shows "No data
        // found.", and anything else, including an empty download or a body with "Id" that is not
        // a JSON array, shows the generic error toast.
        if (result.contains("Id")){

            // The toast is shown before parsing, so it appears even when the body then fails to
            // parse.
            Toast.makeText(movieActivity, "Select a movie.", Toast.LENGTH_SHORT).show();

            try {

                JSONArray movies = null;

                try {
                    movies = new JSONArray(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returns before showMovies, so the activity's arrays keep whatever they held
                    // before this response.
                    movieActivity.progressDialog.dismiss();
                    Toast.makeText(movieActivity.getApplicationContext(), "Oops, some problem has occurred", Toast.LENGTH_SHORT).show();
                    return;
                }

                // userJson is rebuilt on every parsed response, so it never mixes results from two
                // searches.
                movieActivity.userJson = new JSONArray();
                List<JSONObject> list = new ArrayList<JSONObject>();

                for (int i = 0; i < movies.length(); i++) {
                    try {
                        // An element that is not a JSON object is skipped with a stack trace.
                        list.add(movies.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // highest rating first
                Collections.sort(list, new RatingComparator(this));

                // Rebuilds the array in sorted order. The loop runs to movies.length(), so it relies
                // on every element having reached the list.
                for (int i = 0; i < movies.length(); i++) {
                    movieActivity.userJson.put(list.get(i));
                }

                // The sorted array is turned into text and parsed again below, so sortedMovies holds
                // the same items in rating order.
                result = movieActivity.userJson.toString();

                if (result != null){

                    if(movieActivity.progressDialog.isShowing()) {
                        movieActivity.progressDialog.dismiss();
                    }
                }

                // A JSONException from here on jumps to the outer catch, and showMovies still runs
                // afterwards.
                JSONArray sortedMovies = new JSONArray(result);

                // All thirteen arrays share the length of sortedMovies and are filled by index.
                // MovieItemClickListener reads every one of them at the tapped position.
                movieActivity.titles = new String[sortedMovies.length()];
                movieActivity.imagePaths = new String[sortedMovies.length()];
                movieActivity.descriptions = new String[sortedMovies.length()];
                movieActivity.genres = new String[sortedMovies.length()];
                movieActivity.releaseDates = new String[sortedMovies.length()];
                movieActivity.extractUrls = new String[sortedMovies.length()];
                movieActivity.ratings = new String[sortedMovies.length()];
                movieActivity.ratingCounts = new String[sortedMovies.length()];
                movieActivity.regions = new String[sortedMovies.length()];
                movieActivity.runtimes = new String[sortedMovies.length()];
                movieActivity.censorRatings = new String[sortedMovies.length()];
                movieActivity.countries = new String[sortedMovies.length()];
                movieActivity.ids = new String[sortedMovies.length()];

                for (int i = 0; i < sortedMovies.length(); i++) {

                    String url;

                    // getString throws when a key is missing. That ends the loop through the outer
                    // catch and leaves later indexes null.
                    JSONObject movie = sortedMovies.getJSONObject(i);
                    movieActivity.titles[i] = movie.getString("OriginalTitle");
                    movieActivity.imagePaths[i] = movie.getString("PosterPath");
                    movieActivity.genres[i] = movie.getString("Genre");
                    movieActivity.releaseDates[i] = movie.getString("ReleaseDate");
                    movieActivity.ratings[i] = movie.getString("Rating");
                    movieActivity.ratingCounts[i] = movie.getString("RatingCount");
                    movieActivity.regions[i] = movie.getString("Region");
                    movieActivity.runtimes[i] = movie.getString("Runtime");
                    url = movie.getString("TrailerLink");
                    movieActivity.extractUrls[i] = url;
                    movieActivity.censorRatings[i] = movie.getString("CensorRating");
                    movieActivity.descriptions[i] = movie.getString("Description");
                    movieActivity.countries[i] = movie.getString("Country");
                    movieActivity.ids[i] = movie.getString("Id");

                    // Release dates are expected as MM/dd/yyyy, e.g. "03/25/2011" becomes
                    // "25-Mar-11". The month text follows the default locale. A date that does not
                    // parse is kept as sent.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy");
                    Date date = null;
                    try {
                        date = inputFormat.parse(movieActivity.releaseDates[i]);
                        movieActivity.releaseDates[i] = outputFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // keep only the 11-character YouTube video id
                    Pattern compiledPattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
                    Matcher matcher = compiledPattern.matcher(url);
                    int end;
                    if (matcher.find()) {
                        end = matcher.end();
                        movieActivity.extractUrls[i] = url.substring(end, end + 11);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is reached even after the outer catch, so the activity shows whatever the
            // arrays hold at that point.
            movieActivity.showMovies();

        }else if (result.equals("[]")){

            // "[]" is an empty JSON array, meaning the search succeeded with no matches.
            movieActivity.progressDialog.dismiss();
            Toast.makeText(movieActivity.getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
        }else{

            movieActivity.progressDialog.dismiss();
            Toast.makeText(movieActivity.getApplicationContext(), "Oops, some problem has occurred", Toast.LENGTH_SHORT).show();
        }
    }

}
