/*
 * doInBackground passes the url array to fetchUrl, which returns the body as one string, and
 * onPostExecute acts on it on the UI thread. A body containing "videoId" closes the progress
 * dialog. Only when searchPending and resultsShown are both true does it hide loadingText, parse
 * the items and call showResults; otherwise it just logs. Any other body, including the empty
 * string from a failed request, dismisses the dialog and shows a "No data found" toast.
 * onPreExecute shows the dialog when one exists.
 */
package my.bollywood.data.collection.Other;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a video search for a YoutubeVideoShow, fills its parallel videoIds and titles arrays,
 * then shows the results.
 */
public class VideoSearchTask extends AsyncTask<String, Void, String> {
    final YoutubeVideoShow show;

    public VideoSearchTask(YoutubeVideoShow show)
    {
        super();
        this.show = show;
    }

    /**
     * Only urls[0] is used, and the lines are joined with their breaks removed.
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
            // The stream and the connection are released whether or not the read succeeded.
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException ex) {
                    ex.printStackTrace();
                }
            }

            if(connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // response cannot be null here, because fetchUrl starts from an empty string and falls
        // back to it.
        if(response.contains("videoId")) {
            // The isShowing check lets this run after the dialog has already been closed.
            if(this.show.progressDialog.isShowing()) {
                this.show.progressDialog.dismiss();
            }

            // If either flag is false, the arrays are left as they were and showResults is not
            // called.
            if(this.show.searchPending && this.show.resultsShown) {
                this.show.loadingText.setVisibility(View.GONE);
                try {
                    JSONArray items = new JSONObject(response).getJSONArray("items");
                    // Both arrays are sized from items and written at the same index: videoIds gets
                    // id.videoId and titles gets snippet.title.
                    this.show.videoIds = new String[items.length()];
                    this.show.titles = new String[items.length()];
                    if(response != null) {
                        try {
                            int index = 0;
                            while(index < items.length()) {
                                JSONObject item = items.getJSONObject(index);
                                JSONObject id = item.getJSONObject("id");
                                JSONObject snippet = item.getJSONObject("snippet");
                                // If an item lacks thumbnails.high, this lookup throws and the
                                // loop stops, so the later entries of both arrays stay null;
                                // showResults still runs.
                                snippet.getJSONObject("thumbnails").getJSONObject("high");
                                this.show.videoIds[index] = id.getString("videoId");
                                this.show.titles[index] = snippet.getString("title");
                                ++index;
                            }
                        }
                        catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch(JSONException ex) {
                    // A body that is not an object with an items array lands here before the
                    // arrays are replaced, so they keep their previous contents.
                    ex.printStackTrace();
                }

                this.show.showResults();
                return;
            }

            Log.e("app", "crash block");
            return;
        }

        this.show.progressDialog.dismiss();
        Log.e("check", "progress");
        Toast.makeText(this.show.getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is shown only if the show activity has already created it.
        if(this.show.progressDialog != null) {
            this.show.progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        return this.fetchUrl(urls);
    }
}
