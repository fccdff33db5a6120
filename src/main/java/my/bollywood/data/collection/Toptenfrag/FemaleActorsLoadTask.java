/*
 * Fetches the actress rating list off the main thread, then fills FemaleActorsFragment's arrays
 * and asks it to show them. doInBackground returns the whole response body as one string, or the
 * empty string if any step throws. onPostExecute picks its path by whether that text contains
 * "Id": if so it hides the loading text, parses the JSON array into six parallel arrays and calls
 * setupList; if not it shows "oops!" and a toast.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class FemaleActorsLoadTask extends AsyncTask<String, Void,String > {
    final FemaleActorsFragment fragment;

    public FemaleActorsLoadTask(FemaleActorsFragment fragment) {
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
        // Declared before the try so that finally can reach it.
        HttpURLConnection urlConnection = null;

        // The empty catch leaves this as "", which holds no "Id", so a failed request ends on the
        // "oops!" path.
        String result = "";

        // p() and m() are copied into the fragment's fields here and twice more below, all on the
        // background thread.
        fragment.isVisible = fragment.p();
        fragment.isAdded = fragment.m();

        try {

            url = new URL(urls[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            fragment.isVisible = fragment.p();
            fragment.isAdded = fragment.m();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
            fragment.isVisible = fragment.p();
            fragment.isAdded = fragment.m();
            StringBuffer buffer=new StringBuffer();
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them;
            // whitespace between JSON tokens is optional, so parsing is unaffected.
            while((line=reader.readLine())!=null)
            {
                buffer.append(line);
            }

            result=buffer.toString();

            reader.close();
        } catch (Exception e) {

        } finally {
            urlConnection.disconnect();
        }
        return result;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // read again here, as the screen may have gone since the download
        fragment.isAdded = fragment.m();
        if(!fragment.isAdded)
        {
            Log.e("app","crash block");
        }
        else{

            // A substring test only: a body that contains "Id" but is not a JSON array reaches the
            // parser, which throws into the catch below.
            if (result.contains("Id"))
            {
                fragment.loadingText.setVisibility(View.GONE);

                try {

                    JSONArray jsonArray = new JSONArray(result);
                    // Every array gets the element count as its length, so index i in each refers
                    // to the same JSON object.
                    FemaleActorsFragment.names = new String[jsonArray.length()];
                    FemaleActorsFragment.ratings = new String[jsonArray.length()];
                    FemaleActorsFragment.profilePaths = new String[jsonArray.length()];
                    FemaleActorsFragment.ids = new String[jsonArray.length()];
                    fragment.birthDates = new String[jsonArray.length()];
                    fragment.birthPlaces = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        FemaleActorsFragment.names[i] = jsonObject.getString("Name");
                        FemaleActorsFragment.ratings[i] = jsonObject.getString("Rating");
                        FemaleActorsFragment.profilePaths[i] = jsonObject.getString("ProfilePath");
                        FemaleActorsFragment.ids[i] = jsonObject.getString("Id");
                        fragment.birthDates[i] = jsonObject.getString("DateOfBirth");
                        fragment.birthPlaces[i] = jsonObject.getString("BirthPlace");
                        // Only dates with "/" are converted, e.g. "03/25/1985" is read as month 3,
                        // day 25 and becomes "25-Mar-85" in an English locale; on a ParseException
                        // the server text stays.
                        if(fragment.birthDates[i].contains("/")) {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                            SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yy");
                            Date date = null;
                            try {
                                date = inputFormat.parse(fragment.birthDates[i]);
                                fragment.birthDates[i] = outFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try whether or not parsing finished.
                fragment.setupList();
            }


            else {
                fragment.loadingText.setText("oops!");
                Toast.makeText(fragment.i(),"Please try later.",Toast.LENGTH_SHORT).show();
            }

        }
    }


}
