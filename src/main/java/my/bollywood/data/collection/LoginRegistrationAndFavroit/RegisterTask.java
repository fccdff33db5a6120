/*
 * Signs in a Facebook user by sending name, email and Facebook id to the backend, then opens
 * FrontPage and stores the same three values in the MyData preferences. doInBackground builds the
 * GET request and returns the body, or empty text on any failure. onRegisterResult closes the
 * progress dialog that FacebookLoginCallback opened and picks a branch from that text. The
 * constructor keeps its own copies of the three values because onPostExecute receives only the
 * reply.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;

class RegisterTask extends AsyncTask {
    final Login login;
    final String name;
    final String email;
    final String facebookId;
    Response response = null;

    RegisterTask(Login login, String name, String email, String facebookId) {
        this.login = login;
        this.name = name;
        this.email = email;
        this.facebookId = facebookId;
    }

    protected String register(String params[]) {
        String name = params[0];
        String email = params[1];
        // Login.registerUser passes the Facebook id third, so it is what goes out as the password
        // parameter.
        String password = params[2];
        OkHttpClient client = new OkHttpClient();
        Request request = null;
        try {
            String encodedName = URLEncoder.encode(name, "utf-8");
            String encodedEmail = URLEncoder.encode(email, "utf-8");
            String encodedPassword = URLEncoder.encode(password, "utf-8");
            request = new Request.Builder().url("http://movies-backend.example/test.php/?name=" + encodedName + "&email=" + encodedEmail + "&password=" + encodedPassword).build();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String result;
        try {
            // A non-2xx status is turned into an IOException, so it joins the network errors below
            // and yields empty text.
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            result = response.body().string();
        }
        catch (IOException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    protected void onRegisterResult(String reply) {
        super.onPostExecute(reply);
        login.progressDialog.dismiss();
        try {
            // an empty result is a failed request
            if (reply.length() == 0) {
                Toast.makeText(login.getApplicationContext(), "Not able to LogIn with Facebook", Toast.LENGTH_SHORT).show();
            } else if (reply.contains("used")) {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("facebookid", facebookId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                login.startActivity(intent);
                login.finish();
                SharedPreferences.Editor editor = login.prefs.edit();
                editor.putString("name", name);
                editor.putString("email", email);
                // The Facebook id is stored under the password key.
                editor.putString("password", facebookId);
                editor.commit();
            } else {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("facebookid", facebookId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                login.startActivity(intent);
                login.finish();
                SharedPreferences.Editor editor = login.getSharedPreferences("MyData", Context.MODE_PRIVATE).edit();
                editor.putString("name", name);
                editor.putString("email", email);
                editor.putString("password", facebookId);
                editor.commit();
                Toast.makeText(login.getApplicationContext(), "Successful", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return register((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onRegisterResult((String)result);
    }
}
