/*
 * Reads the body of urls[0] line by line into one string without line breaks, stores it on the
 * page and also returns it.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the latest trailers in the background and hands the body to fp.trendingJson. It runs
 * on the same serial executor before HomeListsLoadTask, whose onPostExecute calls loadTrending.
 */
class TrendingLoadTask extends AsyncTask<String, String, String> {
    final FrontPage fp;

    TrendingLoadTask(FrontPage activity) {
        this.fp = activity;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Starts empty, so a failure at any step, including a malformed URL, still leaves
        // trendingJson non-null.
        String json = "";
        try {
            // Only urls[0] is used, and any further entries are ignored.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            json = buffer.toString();
            reader.close();
            connection.disconnect();
        } catch (Exception e) {
            // a failed download leaves json empty
        }
        // Set here, on the background thread, so HomeListsLoadTask finds it when it reports back.
        fp.trendingJson = json;
        return json;
    }
}
