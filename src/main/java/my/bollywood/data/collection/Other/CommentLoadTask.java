/*
 * Downloads a comment-thread JSON document on a background thread, then fills Video_view's
 * comments array on the UI thread and attaches a CommentAdapter and header to its commentsList.
 * doInBackground hands the url array to fetchUrl, which returns the whole body as one string;
 * onPostExecute parses it. A body without the text "kind" leads to a toast saying there are no
 * comments.
 */
package my.bollywood.data.collection.Other;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentLoadTask extends AsyncTask<String, Void, String> {
    final Video_view videoView;

    CommentLoadTask(Video_view videoView)
    {
        super();
        this.videoView = videoView;
    }

    /**
     * Only urls[0] is read, and readLine drops line breaks, so the body comes back with its lines
     * joined directly.
     */
    protected String fetchUrl(String[] urls) {
        String result = "";
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            URL url = new URL(urls[0]);
            connection = ((HttpURLConnection)url.openConnection());
            connection.connect();
            stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer buffer = new StringBuffer();
            String line;
            while((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            result = buffer.toString();
            reader.close();
        }
        catch(Exception ex) {
            // a failed request leaves the result empty
        }
        finally {
            // The stream and the connection are released in finally, whether or not the read
            // succeeded.
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }

            Log.e("fragment2", "finally");
            if(connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // fetchUrl never returns null, so a failed request arrives as an empty string and reaches
        // the toast through the "kind" test.
        if(response != null) {
            if(response.contains("kind")) {
                try {
                    JSONObject root = new JSONObject(response);
                    JSONArray items = root.getJSONArray("items");
                    int length = items.length();
                    // The array is sized from items, and entry i takes
                    // items[i].snippet.topLevelComment.snippet.textDisplay; three items give three
                    // comments in server order.
                    this.videoView.comments = new String[length];
                    int index = 0;
                    while(index < length) {
                        this.videoView.comments[index] = items.getJSONObject(index).getJSONObject("snippet").getJSONObject("topLevelComment").getJSONObject("snippet").getString("textDisplay");
                        ++index;
                    }

                    CommentAdapter adapter = new CommentAdapter(this.videoView, this, this.videoView.comments);
                    this.videoView.commentsList.setAdapter(adapter);
                    // The header is added with no data object and as not selectable.
                    this.videoView.commentsList.addHeaderView(this.videoView.header, null, false);
                    return;
                }
                catch(Exception ex) {
                    // Any parse failure, such as one item missing a key, prints the trace and
                    // returns, so neither the adapter nor the toast appears.
                    ex.printStackTrace();
                    return;
                }
            }
        }

        Toast.makeText(this.videoView.getApplicationContext(), "No Comments or Comments are disabled for this video.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... urls) {
        return this.fetchUrl(urls);
    }
}
