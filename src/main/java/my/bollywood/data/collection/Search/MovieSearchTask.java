/*
 * Fetches movie titles matching a query on a background thread and hands them to
 * MovieSearchFragment. fetchMovies builds the url, makes a blocking OkHttp call and, for a body
 * containing "Id", parses it as a JSON array, collecting each OriginalTitle into a list that
 * replaces the fragment's titles. The raw body and the parsed arrays are stored in fragment fields
 * rather than returned. onPostExecute then rebuilds the suggestion adapter unless loadOk, last set
 * from p(), is false.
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

class MovieSearchTask extends AsyncTask<String, Void, String> {
    final MovieSearchFragment fragment;
    /**
     * Holds the latest call's response; its body is read once with string().
     */
    Response response;

    MovieSearchTask(MovieSearchFragment fragment)
    {
        super();
        this.response = null;
        this.fragment = fragment;
    }

    /**
     * Trims, then turns each space into "+": "  old film " becomes "old+film", and two inner
     * spaces give "++". Other characters are URL-encoded. Always returns null; results go into
     * fragment fields.
     */
    protected String fetchMovies(String[] queries) {
        this.fragment.loadOk = this.fragment.p();
        String query = Uri.encode(queries[0].trim(), " ").replace(" ", "+");
        OkHttpClient client = new OkHttpClient();
        this.fragment.netOk = this.fragment.p();
        String url = "https://xxx.xxx.xxx";
        // When netOk is false, the request goes to the fixed default address instead of the title
        // lookup.
        if(this.fragment.netOk) {
            url = "http://api.cinemalytics.in/v2/movie/title/?value=" + query + "&auth_token=YOUR_AUTH_TOKEN";
        }

        Request request;
        try {
            request = new Request.Builder().url(url).build();
        }
        catch(Exception ex) {
            // A url the builder rejects is logged and leaves request null.
            Log.w("Error", ex.getMessage());
            request = null;
        }

        try {
            this.fragment.loadOk = this.fragment.p();
            this.response = client.newCall(request).execute();
            // A non-success status becomes an IOException and shares the catch below, which leaves
            // titles and responseBody as they were.
            if(!this.response.isSuccessful()) {
                throw new IOException("Unexpected code " + this.response);
            }

            String body = this.response.body().string();
            this.fragment.responseBody = body;
            // A new list is filled here and then replaces titles, so a body without "Id" leaves the
            // suggestion list empty.
            ArrayList titles = new ArrayList();
            if(body.contains("Id")) {
                try {
                    // movieArray and parsedArray are parsed separately from the same body, so a
                    // failure in the first is printed and the second is still tried.
                    this.fragment.movieArray = new JSONArray(body);
                }
                catch(JSONException ex) {
                    ex.printStackTrace();
                }

                try {
                    this.fragment.loadOk = this.fragment.p();
                    this.fragment.parsedArray = new JSONArray(body);
                    int index = 0;
                    // Titles are added in array order; an item without OriginalTitle stops the
                    // loop, and the titles gathered so far are still stored.
                    while(index < this.fragment.parsedArray.length()) {
                        this.fragment.item = this.fragment.parsedArray.getJSONObject(index);
                        this.fragment.title = this.fragment.item.getString("OriginalTitle");
                        titles.add(this.fragment.title);
                        ++index;
                    }
                }
                catch(JSONException ex) {
                    ex.printStackTrace();
                }
            }

            this.fragment.titles = titles;
            this.fragment.loadOk = this.fragment.p();
        }
        catch(IOException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // When loadOk is false, the drop-down keeps its previous adapter.
        if(!this.fragment.loadOk) {
            Log.e("app", "crash block");
            return;
        }

        this.fragment.refreshAdapter();
    }

    @Override
    protected String doInBackground(String... queries) {
        return this.fetchMovies(queries);
    }
}
