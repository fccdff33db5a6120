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

/**
 * Sends one favourite request as a GET query and reports the outcome through a toast and
 * favouriteState. It expects exactly 14 strings, in the order passed by addToFavourites.
 */
class AddFavouriteTask extends AsyncTask
{
    final MovieInfoFrag fragment;

    Response response = null;

    AddFavouriteTask(final MovieInfoFrag fragment) {
        super();
        this.fragment = fragment;
    }

    protected String requestFavourite(final String... array) {
        // The fragment flags are refreshed before, during and after the request. The values from
        // the last refresh decide whether showResult may touch the UI.
        this.fragment.cancelled =this.isCancelled();
        this.fragment.isLoaded=this.fragment.p();
        this.fragment.isAdded=this.fragment.m();
        this.fragment.isVisible=this.fragment.n();

        final String s = array[0];
        final String s2 = array[1];
        final String s3 = array[2];
        final String s4 = array[3];
        final String s5 = array[4];
        final String s6 = array[5];
        final String s7 = array[6];
        final String s8 = array[7];
        final String s9 = array[8];
        final String s10 = array[9];
        final String s11 = array[10];
        final String s12 = array[11];
        final String s13 = array[12];
        final String s14 = array[13];
        final OkHttpClient client = new OkHttpClient();
        Request request=null;
        try {
            // Each value is form-encoded, so spaces become "+". A null value throws here, before
            // any request is built.
            final String encode = URLEncoder.encode(s, "utf-8");
            final String encode2 = URLEncoder.encode(s2, "utf-8");
            final String encode3 = URLEncoder.encode(s3, "utf-8");
            final String encode4 = URLEncoder.encode(s4, "utf-8");
            final String encode5 = URLEncoder.encode(s5, "utf-8");
            final String encode6 = URLEncoder.encode(s6, "utf-8");
            final String encode7 = URLEncoder.encode(s7, "utf-8");
            final String encode8 = URLEncoder.encode(s8, "utf-8");
            final String encode9 = URLEncoder.encode(s9, "utf-8");
            final String encode10 = URLEncoder.encode(s10, "utf-8");
            final String encode11 = URLEncoder.encode(s11, "utf-8");
            final String encode12 = URLEncoder.encode(s12, "utf-8");
            final String encode13 = URLEncoder.encode(s13, "utf-8");
            final String encode14 = URLEncoder.encode(s14, "utf-8");
            String encodeRating=encode6;
            String encodeRatingCount=encode7;
            String encodeRuntime=encode9;
            // Zero values act as sentinels: if rating is "0.0", count is "0" or runtime is "0",
            // all three are sent as "N/A". Encoding leaves these strings unchanged, so comparing
            // the encoded forms works.
            if(encodeRating.equals("0.0")||encodeRatingCount.equals("0")||encodeRuntime.equals("0"))
            {
                encodeRating="N/A";
                encodeRatingCount="N/A";
                encodeRuntime="N/A";
            }
            request = new Request.Builder().url("http://favourites.example/practice.php?email=" + encode + "&imagepath=" + encode2 + "&title=" + encode3 + "&genre=" + encode4 + "&ReleaseDate=" + encode5 + "&Rating=" + encodeRating + "&RatingCount=" + encodeRatingCount + "&Region=" + encode8 + "&Runtime=" + encodeRuntime + "&CensorRating=" + encode10 + "&Country=" + encode11 + "&Id=" + encode12 + "&description=" + encode13 + "&extractURL=" + encode14).build();

        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this path is not expected to run.
            e.printStackTrace();
        }
        String serverResponse;
        try {
            this.fragment.cancelled =this.isCancelled();
            this.fragment.isLoaded=this.fragment.p();
            this.fragment.isAdded=this.fragment.m();
            this.fragment.isVisible=this.fragment.n();
            final Request request2 = request;
            this.response = client.newCall(request2).execute();
            // A non-success status is turned into an IOException, so both failure kinds end with
            // an empty response.
            if (this.response.isSuccessful()) {
                serverResponse = this.response.body().string();
            } else {
                throw new IOException("Unexpected code " + this.response);
            }
        }
        catch (IOException ex2) {
            serverResponse = "";
            ex2.printStackTrace();
        }
        this.fragment.cancelled =this.isCancelled();
        this.fragment.isLoaded=this.fragment.p();
        this.fragment.isAdded=this.fragment.m();
        this.fragment.isVisible=this.fragment.n();
        return serverResponse;
    }

    protected void showResult(final String s) {
        super.onPostExecute(s);
        // When either flag was false at the last refresh, nothing is shown and the progress dialog
        // is not dismissed here.
        if(this.fragment.isLoaded&&this.fragment.isAdded)
        {
            if (this.fragment.toast != null) {
                this.fragment.toast.cancel();
            }
            // "used" is checked first, so a reply containing both words counts as already added.
            // Anything else, including an empty reply, sets state 2.
            if (s.contains("used")) {
                this.fragment.favouriteState = 1;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), (CharSequence) "Already added to Favourite list.", 0)).show();
                this.fragment.progressDialog.dismiss();
            } else if (s.contains("Successssssss")) {
                this.fragment.favouriteState = 1;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), (CharSequence) "Added to Favourite list.", 0)).show();
                this.fragment.progressDialog.dismiss();
            } else {
                this.fragment.favouriteState = 2;
                (this.fragment.toast = Toast.makeText(this.fragment.i(), (CharSequence) "Try again later.", 0)).show();
                this.fragment.progressDialog.dismiss();
            }
        }
        else
        {
            Log.e("app","crash block");
        }
    }

    protected Object doInBackground(final Object[] array) {
        return this.requestFavourite((String[]) array);
    }

    protected void onPostExecute(final Object o) {
        this.showResult((String) o);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created in the info fragment's a(...). Before that it is null, and no
        // dialog is shown.
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.show();
        }
    }
}
