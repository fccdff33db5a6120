/*
 * Downloads a song list from the URL given to execute and shows it on Latestsongs. downloadSongs
 * reads the whole response into one string on the worker thread, returns an empty string on any
 * error and closes the progress dialog in finally. parseResponse then runs on the main thread. A
 * body naming neither "Id" nor "kind" shows a no-data toast; otherwise the titles and videoIds
 * arrays are filled from the JSON array and showSongs is called.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestSongsLoadTask extends AsyncTask {
    final Latestsongs latestSongs;

    public LatestSongsLoadTask(Latestsongs latestSongs) {
        this.latestSongs=latestSongs;
    }


    protected String downloadSongs(String... urls) {
        HttpURLConnection connection = null;
        String jsonData = "";
        try {
            URL url = new URL(urls[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            InputStream stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

            StringBuffer buffer = new StringBuffer();
            String line = "";

            // readLine strips line breaks, so lines are joined with nothing between them; for JSON
            // this only drops whitespace.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            jsonData = buffer.toString();
            reader.close();

        } catch (Exception e) {
            // on failure the empty result is returned
        } finally {

            latestSongs.progressDialog.dismiss();
            connection.disconnect();
        }
        return jsonData;


    }

    protected void parseResponse(String result) {
        super.onPostExecute(result);
        // This branch needs both keys to be absent, so an empty result from a failed download
        // always lands here.
        if(!result.contains("Id")&& !result.contains("kind"))
        {latestSongs.progressDialog.dismiss();
            Toast.makeText(latestSongs.getApplicationContext(),"No data found.",Toast.LENGTH_SHORT).show();}
        else
        {if(result!= null && latestSongs.progressDialog.isShowing()) {
            latestSongs.progressDialog.dismiss();
        }

        try {
            // If parsing fails partway, videoIds and titles keep their new length with trailing
            // nulls, and showSongs still runs with them.
            JSONArray jsonArray = new JSONArray(result);
            latestSongs.videoIds = new String[jsonArray.length()];
            latestSongs.titles = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                latestSongs.titles[i] = jsonObject.getString("Title");
                latestSongs.videoIds[i] = jsonObject.getString("YouTubeVideoId");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        latestSongs.showSongs();}
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return downloadSongs((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        parseResponse((String)result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(latestSongs.progressDialog != null)
            latestSongs.progressDialog.show();
    }
}
