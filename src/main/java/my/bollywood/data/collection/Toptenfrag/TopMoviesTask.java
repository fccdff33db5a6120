/*
 * Downloads the top-movies JSON in the background and turns it into TopMoviesFrag's parallel
 * arrays on the main thread. fetchMovies reads the whole body with HttpURLConnection. showMovies
 * checks m() and parses a body containing "Id" into the arrays. It reformats release dates and
 * cuts trailer links to the characters after a known prefix, then calls populateList. Any other
 * body only sets the status text to "oops!".
 */
package my.bollywood.data.collection.Toptenfrag;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopMoviesTask extends AsyncTask<String, String, String>
{
    final TopMoviesFrag owner;
    public TopMoviesTask(TopMoviesFrag owner) {
        this.owner = owner;
    }
    protected String fetchMovies(String... params)
    {
        // hasNetwork and hasResponse are re-read from p() and m() after each step. showMovies
        // reads hasResponse once more and consults it alone.
        owner.hasNetwork=owner.p();
        owner.hasResponse=owner.m();

        HttpURLConnection connection=null;
        BufferedReader bufferedReader=null;
        // Stays empty if opening or reading fails, and showMovies then treats it as a body without
        // "Id".
        String movieData="";

        try
        {

                //connecting to the URL
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                movieData="";
                owner.hasNetwork=owner.p();
                owner.hasResponse=owner.m();

                connection.connect();
                //fetching the data using the buffered reader
                InputStream inputStream = connection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                owner.hasNetwork=owner.p();
                owner.hasResponse=owner.m();

                StringBuffer stringBuffer = new StringBuffer();
                String line;
                // Lines are joined without separators. This suits JSON, since line breaks between
                // tokens are only whitespace.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                movieData = stringBuffer.toString();
            bufferedReader.close();
        }
        catch(Exception e)
        {

        }
        finally
        {
            // Disconnect sits in finally, so it runs after a complete read and after a caught
            // failure alike.
            connection.disconnect();
        }
        return movieData;
    }

    /**
     * Runs on the main thread with the fetched body. The owner fields it writes are read later by
     * populateList and the click listener.
     */
    protected void showMovies(String movieData)
    {
        super.onPostExecute(movieData);
        // The flag is read again here, as the screen may have gone since the download. The false
        // branch only logs and leaves the list untouched.
        owner.hasResponse=owner.m();
        if(!owner.hasResponse)
        {
            Log.e("app", "crash block");
        }
        else
        if(movieData.contains("Id")) {
            owner.lastResponse = movieData;
            if (movieData.contains("Id")) {

                owner.statusText.setVisibility(View.GONE);

                //instantiating and initializing all the required arrays
                JSONArray parsedResponse = null;
                try {
                    parsedResponse = new JSONArray(movieData);
                    //array declarations
                    owner.titles = new String[parsedResponse.length()];
                    owner.posters = new String[parsedResponse.length()];
                    owner.descriptions = new String[parsedResponse.length()];
                    owner.genres = new String[parsedResponse.length()];
                    owner.releaseDates = new String[parsedResponse.length()];
                    owner.trailerLinks = new String[parsedResponse.length()];
                    owner.ratings = new String[parsedResponse.length()];
                    owner.ratingCounts = new String[parsedResponse.length()];
                    owner.regions = new String[parsedResponse.length()];
                    owner.runtimes = new String[parsedResponse.length()];
                    owner.censorRatings = new String[parsedResponse.length()];
                    owner.countries = new String[parsedResponse.length()];
                    owner.ids = new String[parsedResponse.length()];
                    //fetching data from each object in the json array of objects
                    for (int i = 0; i < parsedResponse.length(); i++) {
                        JSONObject jsonObject = parsedResponse.getJSONObject(i);
                        // getString throws on a missing key, which ends the loop. Rows from that
                        // index on keep null, and populateList still runs.
                        owner.titles[i] = jsonObject.getString("OriginalTitle");
                        owner.posters[i] = jsonObject.getString("PosterPath");
                        owner.genres[i] = jsonObject.getString("Genre");
                        owner.releaseDates[i] = jsonObject.getString("ReleaseDate");
                        owner.ratings[i] = jsonObject.getString("Rating");
                        owner.ratingCounts[i] = jsonObject.getString("RatingCount");
                        owner.regions[i] = jsonObject.getString("Region");
                        owner.runtimes[i] = jsonObject.getString("Runtime");
                        owner.trailerLinks[i] = jsonObject.getString("TrailerLink");
                        owner.censorRatings[i] = jsonObject.getString("CensorRating");
                        owner.descriptions[i] = jsonObject.getString("Description");
                        owner.countries[i] = jsonObject.getString("Country");
                        owner.ids[i] = jsonObject.getString("Id");

                        //formatting the releaseDate as required
                        SimpleDateFormat inputDate = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat outputDate = new SimpleDateFormat("dd-MMM-yy");
                        Date resultDate = null;
                        try {
                            resultDate = inputDate.parse(owner.releaseDates[i]);
                            owner.releaseDates[i] = (outputDate.format(resultDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        //formatting the trailerLinks as required
                        final String REGEX = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";

                        Pattern pattern = Pattern.compile(REGEX);
                        Matcher matcher = pattern.matcher(owner.trailerLinks[i]);
                        if (matcher.find()) {
                            int pos = matcher.end();
                            owner.trailerLinks[i] = owner.trailerLinks[i].substring(pos, pos + 11);
                        }


                    }


                } catch (JSONException e) {
                    // A non-array body or a bad row stops parsing. The arrays keep whatever was
                    // set before the failure.
                    e.printStackTrace();
                }
                owner.populateList();
            } else {
                owner.statusText.setText("oops!");
                Toast.makeText(owner.i(), "No movie found.", Toast.LENGTH_SHORT).show();
            }
        }
        else
            owner.statusText.setText("oops!");
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchMovies(params);
    }
    @Override
    protected void onPostExecute(String result) {
        showMovies(result);}
}
