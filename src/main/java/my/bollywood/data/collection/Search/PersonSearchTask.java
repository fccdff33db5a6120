/*
 * Runs one name lookup for PersonSearchFrag off the main thread. doInBackground builds a URL from
 * the typed text and roleIndex, downloads the body with OkHttp and replaces the fragment's
 * nameList with the "Name" values found. onPostExecute then rebinds the suggestions through
 * updateList, unless connectionOk is false. Results travel only through the fragment's fields, and
 * the task's own result is null.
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

class PersonSearchTask extends AsyncTask<String, String, String>
{

    final PersonSearchFrag owner;
    /**
     * Holds the OkHttp response once the call returns.
     */
    Response response = null;

    PersonSearchTask(PersonSearchFrag owner)
    {
        this.owner = owner;
    }

    /**
     * connectionOk is reassigned from p() after several stages, and the last assignment made is
     * the one showResult reads.
     */
    protected String fetchPerson(String... params)
    {
        owner.connectionOk = owner.p();
        String name = params[0];
        name = name.trim();
        // The name is trimmed first, then every space becomes '+', e.g. " Shah Rukh " becomes
        // "Shah+Rukh". Other characters are URL-encoded.
        name = Uri.encode(name, " ").replace(" ", "+");
        String url = null;
        OkHttpClient client = new OkHttpClient();
        owner.connectionChecked = owner.p();
        // roleIndex 1 picks the director path and 0 the actor path, both only while
        // connectionChecked is true. Any other case gets the fixed fallback URL.
        if (owner.roleIndex == 1 && owner.connectionChecked) {
            url = "http://api.cinemalytics.in/v2/director/name/" + name + "/?auth_token=YOUR_SEARCH_API_TOKEN";
        } else if (owner.roleIndex == 0 && owner.connectionChecked) {
            url = "http://api.cinemalytics.in/v2/actor/name/" + name + "/?auth_token=YOUR_SEARCH_API_TOKEN";

        } else {
            url = "https://xxx.xxx.xxx";
        }

        Request request = null;

        try {
            owner.connectionOk = owner.p();
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {

            Log.w("Error", e.getMessage());
        }

        try {
            response = client.newCall(request).execute();

            // A status outside 200–299 becomes an IOException, caught below, so nameList and
            // responseBody keep their earlier values.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                owner.responseBody = response.body().string();
                //fill nameList from the response string
                owner.connectionOk = owner.p();
                // A new list is filled here and then replaces nameList, so a body without "Id"
                // yields an empty list. An element lacking "Name" ends the loop with the names read
                // so far.
                ArrayList names = new ArrayList();
                if (owner.responseBody.contains("Id")) {
                    try {
                        // A body that is not a JSON array fails both parses, leaving
                        // parsedResponse unchanged and names empty.
                        owner.parsedResponse = new JSONArray(owner.responseBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        owner.connectionOk = owner.p();
                        owner.itemArray = new JSONArray(owner.responseBody);

                        for (int i = 0; i < owner.itemArray.length(); i++) {
                            owner.currentObject = owner.itemArray.getJSONObject(i);
                            owner.currentName = owner.currentObject.getString("Name");
                            names.add(owner.currentName);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The swap happens on the background thread. The text box only sees the new list
                // once updateList runs in showResult.
                owner.nameList = names;
                owner.connectionOk = owner.p();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Runs on the main thread after fetchPerson. When connectionOk is false it only logs, and the
     * adapter already set stays in place.
     */
    protected void showResult(String result)
    {
        super.onPostExecute(result);
        if(!owner.connectionOk)
            Log.e("app", "crash block");
        else
        owner.updateList();
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchPerson(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }
}
