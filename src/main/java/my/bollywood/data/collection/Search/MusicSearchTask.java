/*
 * Fetches song or singer suggestions for MusicSearchFragment on a background thread. fetchMusic
 * picks the url from searchType, makes a blocking OkHttp call and parses the body in one of two
 * ways: a JSON array of singers, taking each Name, or a video search object, taking each item's
 * snippet.title. The collected list replaces the fragment's titles, and onPostExecute rebuilds the
 * suggestion adapter if p() still allows it. Data passes through fragment fields rather than
 * through the task's return value.
 */
package my.bollywood.data.collection.Search;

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

class MusicSearchTask extends AsyncTask<String, Void, String> {
    final MusicSearchFragment fragment;
    /**
     * Holds the latest call's response; its body is read once with string().
     */
    Response response;

    MusicSearchTask(MusicSearchFragment fragment)
    {
        super();
        this.response = null;
        this.fragment = fragment;
    }

    /**
     * Trims the query, turns spaces into "+" and URL-encodes the rest. Always returns null; results
     * go into fragment fields.
     */
    protected String fetchMusic(String[] queries) {
        this.fragment.netOk = this.fragment.p();
        String query = Uri.encode(queries[0].trim(), " ").replace(" ", "+");
        OkHttpClient client = new OkHttpClient();
        this.fragment.searchOk = this.fragment.p();
        // searchType 12 gives the singer lookup and 2 gives the video search, each only while
        // searchOk is true; any other case uses the fixed default address.
        if(this.fragment.searchType == 12 && this.fragment.searchOk) {
            this.fragment.url = "http://api.cinemalytics.in/v2/singer/name/" + query + "/?auth_token=YOUR_AUTH_TOKEN";
        }
        else if(this.fragment.searchType == 2 && this.fragment.searchOk) {
            // " songs" is appended to the query, so "old film" becomes q=old+film%20songs.
            this.fragment.url = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + query + "%20songs&type=video+++++++++&videoDefinition=high&key=YOUR_YOUTUBE_API_KEY";
        }
        else {
            this.fragment.url = "https://xxx.xxx.xxx";
        }

        Request request;
        try {
            this.fragment.netOk = this.fragment.p();
            request = new Request.Builder().url(this.fragment.url).build();
        }
        catch(Exception ex) {
            // A url the builder rejects is logged and leaves request null.
            Log.w("Error", ex.getMessage());
            request = null;
        }

        try {
            this.fragment.netOk = this.fragment.p();
            this.response = client.newCall(request).execute();
            // A non-success status becomes an IOException and falls to the catch below, leaving
            // titles and rawResponse as they were.
            if(!this.response.isSuccessful()) {
                throw new IOException("Unexpected code " + this.response);
            }

            String body = this.response.body().string();
            Log.e("check", "res result in doinbackground" + body);
            this.fragment.rawResponse = body;
            // A new list is filled here and then replaces titles, so a body with neither marker
            // leaves the suggestions empty.
            ArrayList titles = new ArrayList();
            // Either marker lets the body through, but the parse shape follows searchType, not
            // which marker matched.
            if(body.contains("Id") || body.contains("videoId")) {
                if(this.fragment.searchType == 12) {
                    try {
                        this.fragment.parsedArray = new JSONArray(body);
                        int index = 0;
                        // Singer names are added in array order; an entry without Name stops the
                        // loop, and the names gathered so far are still stored.
                        while(index < this.fragment.parsedArray.length()) {
                            this.fragment.item = this.fragment.parsedArray.getJSONObject(index);
                            this.fragment.title = this.fragment.item.getString("Name");
                            titles.add(this.fragment.title);
                            ++index;
                        }
                    }
                    catch(JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    try {
                        this.fragment.netOk = this.fragment.p();
                        // For songs the body must be an object with an items array; a missing
                        // snippet or title stops the loop, and the earlier titles are kept.
                        JSONArray items = new JSONObject(body).getJSONArray("items");
                        int index = 0;
                        while(index < items.length()) {
                            JSONObject snippet = items.getJSONObject(index).getJSONObject("snippet");
                            this.fragment.title = snippet.getString("title");
                            titles.add(this.fragment.title);
                            ++index;
                        }
                    }
                    catch(JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            this.fragment.titles = titles;
            this.fragment.netOk = this.fragment.p();
        }
        catch(IOException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // netOk is read again here, as the fragment may have gone since the background read. When it
        // is false, the adapter is left untouched.
        this.fragment.netOk = this.fragment.p();
        if(!this.fragment.netOk) {
            Log.e("app", "crash block musicfrag");
            Log.e("check", "check");
            return;
        }

        this.fragment.refreshAdapter();
        Log.e("check", "check");
    }

    @Override
    protected String doInBackground(String... queries) {
        return this.fetchMusic(queries);
    }
}
