/*
 * Loads and parses the top-grossed list for TopGrossedFrag. doInBackground fetches urls[0] into
 * one string and refreshes the fragment's hasNetwork and hasResponse flags from p() and m() at
 * each step. onPostExecute reads m() once more. Only when that is true and the body contains "Id"
 * does it parse the body as a JSON array into the fragment's arrays, reformat each date, cut each
 * trailer link and call populateList. A body without "Id" closes the dialog and shows a not-found
 * toast.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.os.AsyncTask;
import android.util.Log;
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

/**
 * Downloads the movie list for TopGrossedFrag and then fills the fragment's parallel arrays on the
 * UI thread. Index i names the same movie in every array.
 */
public class TopGrossedLoadTask extends AsyncTask<String, Void, String> {
    final TopGrossedFrag fragment;

    public TopGrossedLoadTask(TopGrossedFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... urls) {
        // Making HTTP request


        URL url;
        // Declared outside the try so the finally block can disconnect it.
        HttpURLConnection urlConnection = null;

        // Stays empty if any step below throws. onPostExecute then finds no "Id" and reports that
        // no movie was found.
        String result = "";

        // The two flags are stored again after each network step. onPostExecute therefore sees the
        // values from the last step reached before a failure.
        fragment.hasNetwork = fragment.p();
        fragment.hasResponse = fragment.m();

        try {

            // Only urls[0] is read, and any further entries are ignored.
            url = new URL(urls[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            fragment.hasNetwork = fragment.p();
            fragment.hasResponse = fragment.m();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
            fragment.hasNetwork = fragment.p();
            fragment.hasResponse = fragment.m();
            StringBuffer buffer=new StringBuffer();
            String line;
            // readLine drops line breaks, so a multi-line body is joined into one line before
            // parsing.
            while((line=reader.readLine())!=null)
            {
                buffer.append(line);
            }

            fragment.hasNetwork = fragment.p();
            fragment.hasResponse = fragment.m();
            result=buffer.toString();


            reader.close();
        } catch (Exception e) {

        } finally {
            urlConnection.disconnect();
        }
        // Returns the joined body, or the empty string when any step threw.
        return result;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // read again here, as the screen may have gone since the download
        fragment.hasResponse = fragment.m();
        if(!fragment.hasResponse)
        {
            // When the response flag is false, nothing is parsed, populateList is not called, and
            // the dialog is left as it is.
            Log.e("app","crash block");
        }
        else{
        // A body without the text "Id" skips parsing entirely, and that includes the empty result
        // left by a failed request.
        if (result.contains("Id"))
        {
            try {

                // The body must be a top-level JSON array. Malformed text throws here, before any
                // of the fragment's arrays are replaced.
                JSONArray jsonArray = new JSONArray(result);
                // All thirteen arrays get the same length, so one index identifies one movie
                // across all of them.
                fragment.titles = new String[jsonArray.length()];
                fragment.posters = new String[jsonArray.length()];
                fragment.descriptions = new String[jsonArray.length()];
                fragment.genres = new String[jsonArray.length()];
                fragment.releaseDates = new String[jsonArray.length()];
                fragment.trailerLinks = new String[jsonArray.length()];
                fragment.ratings = new String[jsonArray.length()];
                fragment.ratingCounts = new String[jsonArray.length()];
                fragment.regions = new String[jsonArray.length()];
                fragment.runtimes = new String[jsonArray.length()];
                fragment.censorRatings = new String[jsonArray.length()];
                fragment.countries = new String[jsonArray.length()];
                fragment.ids = new String[jsonArray.length()];

                // One pass fills index i in every array, which keeps all thirteen arrays aligned.
                for(int i=0;i<jsonArray.length();++i)
                {
                    // getString throws when a key is missing, so every object must carry all
                    // thirteen keys or the loop stops at that index.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    fragment.titles[i]=jsonObject.getString("OriginalTitle");
                    fragment.posters[i]=jsonObject.getString("PosterPath");
                    fragment.genres[i]=jsonObject.getString("Genre");
                    fragment.releaseDates[i]=jsonObject.getString("ReleaseDate");
                    fragment.ratings[i]= jsonObject.getString("Rating");
                    fragment.ratingCounts[i]= jsonObject.getString("RatingCount");
                    fragment.regions[i]=jsonObject.getString("Region");
                    fragment.runtimes[i]= jsonObject.getString("Runtime");
                    fragment.trailerLinks[i]= jsonObject.getString("TrailerLink");
                    fragment.censorRatings[i]= jsonObject.getString("CensorRating");
                    fragment.descriptions[i]= jsonObject.getString("Description");
                    fragment.countries[i]= jsonObject.getString("Country");
                    fragment.ids[i]= jsonObject.getString("Id");

                    // Turns "03/15/2016" into "15-Mar-16". The month abbreviation follows the
                    // device's default locale.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                    // Both formatters are created anew for every item.
                    SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yy");
                    Date date = null;
                    try {
                        // A date in another form, such as "2016-03-15", fails to parse, and the
                        // catch leaves the original string in place.
                        date = inputFormat.parse(fragment.releaseDates[i]);
                        fragment.releaseDates[i] = outFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Keep only the 11-character video id that follows the YouTube URL prefix
                    Matcher matcher= Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)").matcher(fragment.trailerLinks[i]);
                    // A link with no matching prefix is kept exactly as received.
                    if(matcher.find())
                    {
                        // Keeps exactly 11 characters after the match, so
                        // ".../watch?v=abcdefghijk&t=5" becomes "abcdefghijk". At least 11
                        // characters must follow the prefix.
                        int endIndex = matcher.end();
                        fragment.trailerLinks[i]=fragment.trailerLinks[i].substring(endIndex,endIndex+11);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs even after a JSONException. In that case, entries from the failing index onward
            // stay null.
            fragment.populateList();

        }
         else {
            // This branch also covers a response that has a body but no "Id", such as an empty
            // JSON array "[]".
            fragment.progressDialog.dismiss();
            Toast.makeText(fragment.i(),"No movie found.",Toast.LENGTH_SHORT).show();
         }
        }
    }
}
