/*
 * Loads the signed-in user's favorite movies. fetchUserData encodes the email, stores it on
 * UserAccount, runs a blocking GET and returns the body, or an empty string on any failure.
 * handleUserData then runs on the main thread, closes the dialog and picks a branch by content. A
 * body containing "imagepath" is parsed as a JSON array into UserAccount's static parallel arrays
 * and the list is redrawn. "invalid" means the favorites list is empty, and anything else,
 * including the empty string, shows a retry message.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.os.AsyncTask;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//get User Favorite list
class UserDataTask extends AsyncTask {
    Response response = null;
    final UserAccount userAccount;

    UserDataTask(UserAccount userAccount) {
        this.userAccount=userAccount;
    }

    protected String fetchUserData(String... data) {

        String line="";
        String email = data[0];
        OkHttpClient client = new OkHttpClient();


        try {
            // The encoded form goes into a shared field on userAccount rather than a local
            // variable, so it outlives this task.
            userAccount.encodedEmail = URLEncoder.encode(email, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        Request request = new Request.Builder()
                .url("http://favorites.example/datauser.php?email=" + userAccount.encodedEmail)
                .build();

        try {
            response = client.newCall(request).execute();

            if (!response.isSuccessful()) {

                // Non-2xx statuses join the network-error path, which leaves line empty, so
                // handleUserData falls through to the retry message.
                throw new IOException("Unexpected code " + response);
            }
            line=response.body().string();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return line;
    }

    protected void handleUserData(String data) {
        super.onPostExecute(data);
        userAccount.progressDialog.dismiss();

        JSONObject object;

        // A substring check, not a parse, picks the branch; only a body that names the imagepath
        // key is handed to JSONArray.
        if(data.contains("imagepath")) {
            try {
                userAccount.favouriteArray = new JSONArray(data);
                // All thirteen arrays are sized from the same length, so index i means the same
                // favorite in each; UserAccountItemClickListener relies on that alignment.
                UserAccount.imagePaths = new String[userAccount.favouriteArray.length()];
                UserAccount.titles = new String[userAccount.favouriteArray.length()];
                UserAccount.descriptions = new String[userAccount.favouriteArray.length()];
                UserAccount.genres = new String[userAccount.favouriteArray.length()];
                UserAccount.releaseDates = new String[userAccount.favouriteArray.length()];
                UserAccount.ratings = new String[userAccount.favouriteArray.length()];
                UserAccount.ratingCounts = new String[userAccount.favouriteArray.length()];
                UserAccount.regions = new String[userAccount.favouriteArray.length()];
                UserAccount.runtimes = new String[userAccount.favouriteArray.length()];
                UserAccount.censorRatings = new String[userAccount.favouriteArray.length()];
                UserAccount.countries = new String[userAccount.favouriteArray.length()];
                UserAccount.ids = new String[userAccount.favouriteArray.length()];
                UserAccount.extractUrls = new String[userAccount.favouriteArray.length()];
                for (int i = 0; i < userAccount.favouriteArray.length(); i++) {
                    // getString throws JSONException when a key is missing, so one incomplete
                    // entry abandons the whole load and leaves the remaining slots null.
                    object = userAccount.favouriteArray.getJSONObject(i);
                    UserAccount.imagePaths[i] = object.getString("imagepath");
                    UserAccount.titles[i] = object.getString("title");
                    UserAccount.genres[i] = object.getString("genre");
                    UserAccount.releaseDates[i] = object.getString("ReleaseDate");
                    UserAccount.ratings[i] = object.getString("Rating");
                    UserAccount.ratingCounts[i] = object.getString("RatingCount");
                    UserAccount.regions[i] = object.getString("Region");
                    UserAccount.runtimes[i] = object.getString("Runtime");
                    UserAccount.censorRatings[i] = object.getString("CensorRating");
                    UserAccount.countries[i] = object.getString("Country");
                    UserAccount.ids[i] = object.getString("Id");
                    UserAccount.descriptions[i] = object.getString("description");
                    UserAccount.extractUrls[i] = object.getString("extractURL");
                }
        } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(userAccount, "Please try again later", Toast.LENGTH_SHORT).show();
                // Returning here skips populateList, so the list keeps its old adapter while the
                // static arrays already hold the partly filled new data.
                return;
            }
    }
        else if(data.contains("invalid")) {
            Toast.makeText(userAccount, "Add Movies to your Favorite list. :)", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(userAccount, "Please try again later", Toast.LENGTH_SHORT).show();
        }
        // The same test as above gates the redraw; a failed parse has already returned, so
        // populateList runs only after every entry was read.
        if(data.contains("imagepath"))
        userAccount.populateList();


}

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchUserData((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUserData((String)result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(userAccount.progressDialog != null)
            userAccount.progressDialog.show();
    }
}
