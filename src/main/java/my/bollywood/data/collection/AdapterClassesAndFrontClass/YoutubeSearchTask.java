/*
 * Searches YouTube videos off the main thread and hands their titles to a FrontPage.
 * doInBackground joins the query's words with plus signs and calls the YouTube Data API search
 * endpoint with OkHttp. It then rebuilds fp.suggestions from each result item's snippet title.
 * onPostExecute then calls fp.refreshSuggestions on the UI thread. The background result is always
 * null, so the titles reach the activity only through its fields.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YoutubeSearchTask extends AsyncTask<String, String, String> {

    @Override
    protected void onPostExecute(String result) {
        onSearchDone(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return searchVideos(params);
    }

    protected String searchVideos(String... query) {
        // Splitting on single spaces keeps empty pieces, so "dil  se" becomes "dil++se" while "dil
        // se" becomes "dil+se". Other characters are URL-encoded in the request.
        String keywords[] = query[0].trim().split(" ");
        String finalKeys = keywords[0];

        // The first piece seeds finalKeys, so the loop appends from the second piece onward.
        for (int i = 0; i < (keywords.length - 1); i++) {
            finalKeys = finalKeys + "+" + keywords[i + 1];
        }

        OkHttpClient client = new OkHttpClient();
        Request request = null;
        //This will resolve the search string from user to an appropriate url
        try {
            // Passing "+" as an allowed character keeps the separators literal, so they are not
            // encoded as %2B.
            request = new Request.Builder()
                    .url("https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + Uri.encode(finalKeys, "+") + "&type=video+++++++++&videoDefinition=high&key=YOUR_API_KEY")
                    .build();
        } catch (Exception ex) {
            Log.w("Error", ex.getMessage());
        }
        try {
            response = client.newCall(request).execute();
            // A non-success status goes to the IOException handler below, before the list is
            // replaced, so the old suggestions stay.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            String body = response.body().string();
            Log.e("check", "res result in doinbackground" + body);
            // A body without videoId leaves this list empty; a JSON error partway through keeps
            // the titles read so far.
            fp.suggestions = new ArrayList<>();
            if (body.contains("videoId")) {
                try {
                    JSONArray items = new JSONObject(body).getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        JSONObject snippet = item.getJSONObject("snippet");
                        // After the loop, this field holds the last item's title.
                        fp.suggestionTitle = snippet.getString("title");
                        fp.suggestions.add(fp.suggestionTitle);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    protected void onSearchDone(String result) {
        super.onPostExecute(result);

        // Runs whether the search succeeded or failed.
        fp.refreshSuggestions();

    }

    final FrontPage fp;

    YoutubeSearchTask(FrontPage activity) {
        this.fp = activity;

    }

    Response response = null;


}
