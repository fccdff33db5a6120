/*
 * Removes one favourite for a user. onPreExecute shows the host adapter's dialog, and
 * requestDeletion sends a GET request with the URL-encoded email and title through OkHttp and
 * returns the reply text. showDeletionResult closes the dialog and checks that text. On the
 * success marker it restarts the host's activity with its own intent so the list reloads. Anything
 * else, including the empty string returned after an error, shows a retry toast.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//Asynck task ko delete karne ka
class RemoveFavouriteTask extends AsyncTask<String, Void, String>
{
    /**
     * Kept as a field, so the last response stays reachable on the task after requestDeletion
     * returns.
     */
    Response response = null;
    final UserListAdapter host;
    RemoveFavouriteTask(UserListAdapter host) {
        super();
        this.host = host;
    }

    /**
     * params must hold the email at index 0 and the title at index 1. Both are URL-encoded as
     * UTF-8 before they go into the query string.
     */
    protected String requestDeletion(String ... params)
    {
        String email = params[0];
        String title = params[1];
        OkHttpClient client = new OkHttpClient();
        Request request = null;
        try {
            // The encoded email is stored on the host adapter rather than locally, and the request
            // URL below reads it back from there.
            host.encodedEmail = URLEncoder.encode(email, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String encodedTitle = URLEncoder.encode(title, "utf-8");
            request = new Request.Builder().url("http://backend.example/cancel.php/?email=" + host.encodedEmail + "&title=" + encodedTitle).build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // execute the get request
        try
        {
            response = client.newCall(request).execute();
            // an unsuccessful response is treated as an error
            if (!response.isSuccessful())
            {
                // Throwing here lands in the catch below. A reply outside the 2xx range therefore
                // yields the same empty string as a network error.
                throw new IOException("Unexpected code " + response);
            }
            //returning the response from the php file in the form of String
            return response.body().string();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // if any exception arises return blanck string
        return "";
    }
    /**
     * Runs on the UI thread through onPostExecute and receives the reply text or the empty string.
     */
    protected void showDeletionResult(String s)
    {
        //s is the response from the php file for the data sent
        super.onPostExecute(s);
        //first dismissing the progress dialog as the url has been fetched now
        host.progressDialog.dismiss();
        //handling any exception that arises :) while refreshing the page as the data has been changed
        try
        {
            // checking if cancellation is succesfull and refreshing the activity to see the reflected changes
            if (s.contains("deletion Success"))
            {
                Toast.makeText(host.context , "Done" , Toast.LENGTH_SHORT).show();
                // The current intent is read before finish, so the same screen with the same
                // extras starts again and shows the updated list.
                Intent intent1 = host.context.getIntent();
                host.context.finish();
                host.context.startActivity(intent1);
            }
            else
            {
                Toast.makeText(host.context, "Please try again." , Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    @Override
    protected String doInBackground(String... params)
    {
        return requestDeletion(params);
    }
    @Override
    protected void onPostExecute(String result)
    {
        showDeletionResult(result);
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // The dialog is only touched when the host has already created it.
        if (host.progressDialog!=null)
        {
            //starting the progress dialog before the request starts
            host.progressDialog.show();
            //making the dialog non-cancelable so it cannot be canceled by mistake
            host.progressDialog.setCancelable(false);
        }
    }
}
