/*
 * Runs the sign-up request off the main thread: doInBackground hands the name, email and password
 * strings to register, which URL-encodes them into a GET query, blocks on the HTTP call and
 * returns the body text, or an empty string on any failure. onPostExecute passes that text to
 * showResult, which closes the dialog opened in onPreExecute and reacts to the reply. A reply
 * containing "used" keeps the user on the form, an empty reply asks them to retry, and anything
 * else opens Login and finishes the registration screen. The caller must pass exactly three
 * strings, in the order name, email, password.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//class for checking for existing user and create new account
class RegistrationTask extends AsyncTask {
    Response response = null;
    final Registration registration;

    RegistrationTask(Registration registration) {
        this.registration=registration;
    }

    protected String register(String... data) {

        String line="";
        // The params array must hold at least three strings in this order; with fewer, indexing
        // throws ArrayIndexOutOfBoundsException on the worker thread.
        String name=data[0];String email=data[1];String password=data[2];
        OkHttpClient client = new OkHttpClient();

        Request request = null;
        try {
            // Encoding turns spaces into + and escapes & and =, so a value like "a&b" becomes
            // "a%26b" and cannot split into extra query parameters.
            name = URLEncoder.encode(name, "utf-8");
            email = URLEncoder.encode(email, "utf-8");
            password = URLEncoder.encode(password, "utf-8");
            request = new Request.Builder()
                    .url( "http://favorites.example/test.php/?name="+name+"&email="+email+"&password="+password)
                    .build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            response =client.newCall(request).execute();

            if (!response.isSuccessful()) {

                // Turning a non-2xx status into an IOException sends it to the same catch as
                // network errors, so line stays empty and showResult treats it as a failed
                // request.
                throw new IOException("Unexpected code " + response);
            }
            line=response.body().string();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return line;
    }



    protected void showResult(String result) {
        super.onPostExecute(result);

        registration.progressDialog.dismiss();
        try {
            // The "used" test runs first, so any reply containing that word counts as a duplicate
            // email, whatever else it holds.
            if(result.contains("used"))
            {
                Toast.makeText(registration, "This Email Id is already being used", Toast.LENGTH_SHORT).show();
            }
            // an empty result is a failed request
            else if(result.length() == 0)
            {
                Toast.makeText(registration, "Please try again later", Toast.LENGTH_SHORT).show();
            }
            else
            {

                Intent intent = new Intent(registration, Login.class);
                registration.startActivity(intent);
                // Finishing removes the registration screen from the back stack, so pressing Back
                // on Login does not return to the filled-in form.
                registration.finish();
                Toast.makeText(registration.getApplicationContext(),"Enter Registered UserName And Password", Toast.LENGTH_LONG).show();

            }}
        catch (Exception e)
        {e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return register((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String)result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(registration.progressDialog != null)
            registration.progressDialog.show();
    }

}
