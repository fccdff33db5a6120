/*
 * Sends one movie's details to a favourites endpoint as an HTTP GET on a background thread, then
 * turns the server's reply into a favourite state and a toast on the owning MovieInfoFrag.
 * onPreExecute shows the fragment's progress dialog. doInBackground hands the string array to
 * requestFavourite, and onPostExecute passes the reply to showResult on the main thread. Before,
 * during and after the network call, the task copies its cancelled flag and the results of p(),
 * m() and n() into fields of the fragment. showResult reads the isLoaded and isAdded copies to
 * decide whether to touch the UI.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AddFavouriteTask extends AsyncTask
{
    /**
     * The fragment whose flags, toast, progress dialog and favouriteState this task reads and
     * writes; FavouriteClickListener reads the same favouriteState on later taps.
     */
    final MovieInfoFrag fragment;

    /**
     * Holds the HTTP response once execute returns, so its status and body can be read; it stays
     * null until then.
     */
    Response response = null;

    AddFavouriteTask(final MovieInfoFrag fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Runs on the worker thread. The array must hold at least fourteen strings in the order
     * addToFavourites passes them, from email at index 0 to the trailer id at index 13; a shorter
     * array throws ArrayIndexOutOfBoundsException, and a null entry makes URLEncoder.encode throw.
     */
    protected String requestFavourite(final String... array) {
        this.fragment.cancelled =this.isCancelled();
        this.fragment.isLoaded=this.fragment.p();
        this.fragment.isAdded=this.fragment.m();
        this.fragment.isVisible=this.fragment.n();

        final String email = array[0];
        final String imagePath = array[1];
        final String title = array[2];
        final String genre = array[3];
        final String releaseDate = array[4];
        final String rating = array[5];
        final String ratingCount = array[6];
        final String region = array[7];
        final String runtime = array[8];
        final String censorRating = array[9];
        final String country = array[10];
        final String id = array[11];
        final String description = array[12];
        final String extractUrl = array[13];
        final OkHttpClient client = new OkHttpClient();
        Request request=null;
        try {
            // Each value is percent-encoded as UTF-8 so spaces and symbols survive in the query
            // string; for example a title with a space becomes two words joined by "+".
            final String encodedEmail = URLEncoder.encode(email, "utf-8");
            final String encodedImagePath = URLEncoder.encode(imagePath, "utf-8");
            final String encodedTitle = URLEncoder.encode(title, "utf-8");
            final String encodedGenre = URLEncoder.encode(genre, "utf-8");
            final String encodedReleaseDate = URLEncoder.encode(releaseDate, "utf-8");
            final String encodedRating = URLEncoder.encode(rating, "utf-8");
            final String encodedRatingCount = URLEncoder.encode(ratingCount, "utf-8");
            final String encodedRegion = URLEncoder.encode(region, "utf-8");
            final String encodedRuntime = URLEncoder.encode(runtime, "utf-8");
            final String encodedCensorRating = URLEncoder.encode(censorRating, "utf-8");
            final String encodedCountry = URLEncoder.encode(country, "utf-8");
            final String encodedId = URLEncoder.encode(id, "utf-8");
            final String encodedDescription = URLEncoder.encode(description, "utf-8");
            final String encodedExtractUrl = URLEncoder.encode(extractUrl, "utf-8");
            String sentRating=encodedRating;
            String sentRatingCount=encodedRatingCount;
            String sentRuntime=encodedRuntime;
            // If any one of rating, count or runtime is zero, all three are sent as N/A together:
            // a rating of "7.2" with count "0" sends N/A for all three. The comparison is made on
            // encoded text, which URLEncoder leaves unchanged for digits and dots.
            if(sentRating.equals("0.0")||sentRatingCount.equals("0")||sentRuntime.equals("0"))
            {
                sentRating="N/A";
                sentRatingCount="N/A";
                sentRuntime="N/A";
            }
            // Parameter names are case-sensitive as written. Rating, RatingCount and Runtime use
            // the possibly replaced values, and every other parameter uses its encoded value.
            request = new Request.Builder().url("http://favourites.example/practice.php?email=" + encodedEmail + "&imagepath=" + encodedImagePath + "&title=" + encodedTitle + "&genre=" + encodedGenre + "&ReleaseDate=" + encodedReleaseDate + "&Rating=" + sentRating + "&RatingCount=" + sentRatingCount + "&Region=" + encodedRegion + "&Runtime=" + sentRuntime + "&CensorRating=" + encodedCensorRating + "&Country=" + encodedCountry + "&Id=" + encodedId + "&description=" + encodedDescription + "&extractURL=" + encodedExtractUrl).build();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String serverResponse;
        try {
            // The flags are refreshed again right before the blocking call, so the fragment sees
            // the task's state as the request goes out.
            this.fragment.cancelled =this.isCancelled();
            this.fragment.isLoaded=this.fragment.p();
            this.fragment.isAdded=this.fragment.m();
            this.fragment.isVisible=this.fragment.n();
            this.response = client.newCall(request).execute();
            // A status outside the success range is turned into an IOException so it takes the
            // same path as a network failure below.
            if (this.response.isSuccessful()) {
                serverResponse = this.response.body().string();
            } else {
                throw new IOException("Unexpected code " + this.response);
            }
        }
        catch (IOException e) {
            // On failure an empty string, not null, is returned; showResult then matches neither
            // marker and reports Try again later.
            serverResponse = "";
            e.printStackTrace();
        }
        // Last refresh, so showResult sees the flags as they were when the request finished.
        this.fragment.cancelled =this.isCancelled();
        this.fragment.isLoaded=this.fragment.p();
        this.fragment.isAdded=this.fragment.m();
        this.fragment.isVisible=this.fragment.n();
        return serverResponse;
    }

    /**
     * Runs on the main thread. The UI is only updated when isLoaded and isAdded were both true at
     * the last refresh; otherwise only a log line is written and no fragment field changes.
     */
    protected void showResult(final String reply) {
        super.onPostExecute(reply);
        if(this.fragment.isLoaded&&this.fragment.isAdded)
        {
            // Any earlier toast is cancelled first so a new message replaces it instead of
            // queueing behind it.
            if (this.fragment.toast != null) {
                this.fragment.toast.cancel();
            }
            // The reply is matched by substring, in this order: "used" means the movie is already
            // stored, the long success marker means it was just added. Both set favouriteState to
            // 1, and any other reply sets 2.
            if (reply.contains("used")) {
                this.fragment.favouriteState = 1;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), "Already added to Favourite list.", Toast.LENGTH_SHORT)).show();
                this.fragment.progressDialog.dismiss();
            } else if (reply.contains("Successssssss")) {
                this.fragment.favouriteState = 1;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), "Added to Favourite list.", Toast.LENGTH_SHORT)).show();
                this.fragment.progressDialog.dismiss();
            } else {
                this.fragment.favouriteState = 2;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), "Try again later.", Toast.LENGTH_SHORT)).show();
                this.fragment.progressDialog.dismiss();
            }
        }
        else
        {
            Log.e("app","crash block");
        }
    }

    /**
     * The raw AsyncTask signature delivers an Object[]; the cast holds because addToFavourites
     * passes a String[].
     */
    protected Object doInBackground(final Object[] array) {
        return this.requestFavourite((String[]) array);
    }

    protected void onPostExecute(final Object o) {
        this.showResult((String) o);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created while MovieInfoFrag builds its view, so the check covers a task
        // started before that.
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.show();
        }
    }
}
