/*
 * Fetches a JSON list of people over HTTP and copies each person's name, rating, picture path, id,
 * birth date and birth place into parallel arrays on the Personsearch activity, then calls its
 * showResults. onPreExecute shows the activity's dialog. downloadContent runs on a worker thread,
 * and handleResponse runs on the UI thread. Unlike the movie search, there is no sorting. Any body
 * without "Id", including "[]" or an empty download, is reported as "No data found".
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonSearchTask extends AsyncTask {

    final Personsearch personSearchActivity;

    public PersonSearchTask(Personsearch activity){
        super();
        personSearchActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(personSearchActivity.progressDialog != null) {
            personSearchActivity.progressDialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadContent((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResponse((String) result);
    }

    /**
     * Every exception is swallowed, and the empty string is returned. handleResponse then reports
     * that as no data.
     */
    protected String downloadContent(String... params){
        String result = "";
        HttpURLConnection urlConnection = null;

        try{
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line;

            while ((line = reader.readLine()) != null){
                buffer.append(line);
            }

            result = buffer.toString();
            reader.close();
        }
        catch (Exception e) {

        } finally {
            Log.e("check", "enter finally");
            urlConnection.disconnect();
        }

        return result;
    }

    protected void handleResponse(String result){
        // Calling super avoids re-entering this method through the onPostExecute override.
        super.onPostExecute(result);
        // Logs the full response body at error level under the tag "data".
        Log.e("data", "person" + result);

        if (result.contains("Id")) {

            // The dialog is dismissed before parsing, so it closes even if parsing then fails.
            if (personSearchActivity.progressDialog.isShowing()){
                personSearchActivity.progressDialog.dismiss();
            }

            Toast.makeText(personSearchActivity.getApplicationContext(), "Touch on Item", Toast.LENGTH_SHORT).show();

            try {
                JSONArray persons = new JSONArray(result);

                // All six arrays share the length of persons and are filled by the same index i.
                personSearchActivity.names = new String[persons.length()];
                personSearchActivity.ratings = new String[persons.length()];
                personSearchActivity.images = new String[persons.length()];
                personSearchActivity.ids = new String[persons.length()];
                personSearchActivity.birthDates = new String[persons.length()];
                personSearchActivity.birthPlaces = new String[persons.length()];

                for(int i=0;i<persons.length();i++) {
                    JSONObject jsonObject = persons.getJSONObject(i);

                    // A missing key throws here, and the catch below leaves the remaining entries
                    // null.
                    personSearchActivity.names[i] = jsonObject.getString("Name");
                    personSearchActivity.ratings[i] = jsonObject.getString("Rating");
                    personSearchActivity.images[i] = jsonObject.getString("ProfilePath");
                    personSearchActivity.ids[i] = jsonObject.getString("Id");
                    personSearchActivity.birthDates[i] = jsonObject.getString("DateOfBirth");
                    personSearchActivity.birthPlaces[i] = jsonObject.getString("BirthPlace");

                    // Only slash-separated dates are rewritten, e.g. "03/25/1970" becomes
                    // "25-Mar-70" in an English locale. Other values, and dates that do not parse,
                    // are kept as sent.
                    if(personSearchActivity.birthDates[i].contains("/")) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy");
                        Date date = null;
                        try {
                            date = inputFormat.parse(personSearchActivity.birthDates[i]);
                            personSearchActivity.birthDates[i] = outputFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            personSearchActivity.showResults();

        } else {
            personSearchActivity.progressDialog.dismiss();
            Toast.makeText(personSearchActivity.getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }
}
