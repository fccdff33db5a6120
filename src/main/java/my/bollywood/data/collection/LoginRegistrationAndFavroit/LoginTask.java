/*
 * Performs email login. doInBackground sends the email and password as URL-encoded query
 * parameters in a GET request. onPostExecute reads the JSON reply and, on success, opens FrontPage
 * as a new task root and saves the user to the MyData preferences. Any network failure or non-2xx
 * status becomes an empty reply, which the result handler treats like a malformed one.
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

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask extends AsyncTask {
    final Login login;
    Response response = null;

    LoginTask(Login login) {
        this.login = login;
    }

    protected String loginUser(String params[]) {
        String email = params[0];
        String password = params[1];
        System.out.println("*** doInBackground ** paramemail " + email);
        OkHttpClient client = new OkHttpClient();
        Request request = null;
        try {
            request = new Request.Builder().url("http://movies-backend.example/studentlogin.php?email=" + URLEncoder.encode(email, "utf-8") + "&password=" + URLEncoder.encode(password, "utf-8")).build();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String reply = "";
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            // The whole body is read into one string. reply stays empty if any step above throws.
            reply = response.body().string();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return reply;
    }

    protected void onLoginResult(String reply) {
        super.onPostExecute(reply);
        if (login.progressDialog.isShowing())
            login.progressDialog.dismiss();
        try {
            // The expected reply is an object with success set to "1" and a nested object under
            // name that holds name, email and password. If parsing fails, these fields keep their
            // earlier values.
            JSONObject user = (new JSONObject(reply)).getJSONObject("name");
            login.userName = user.getString("name");
            login.userEmail = user.getString("email");
            login.userPassword = user.getString("password");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The reply is parsed a second time here. An empty or non-JSON reply throws and lands
            // in the catch below with the try-again toast, while success "0" gives the
            // email-and-password toast.
            if ((new JSONObject(reply)).getString("success").equals("1")) {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", login.userName);
                intent.putExtra("email", login.userEmail);
                // CLEAR_TASK together with NEW_TASK empties the current task, so FrontPage becomes
                // its root and Back does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                login.startActivity(intent);
                login.finish();
                // finish() only asks the activity to close, so this save still runs, and commit
                // writes synchronously.
                SharedPreferences.Editor editor = login.getSharedPreferences("MyData", Context.MODE_PRIVATE).edit();
                editor.putString("name", login.userName);
                editor.putString("email", login.userEmail);
                editor.putString("password", login.userPassword);
                editor.commit();
            } else {
                Toast.makeText(login.getApplicationContext(), "Please Check The Email and Password", Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(login.getApplicationContext(), "Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loginUser((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoginResult((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog shown here is dismissed at the start of onLoginResult.
        if (login.progressDialog != null)
            login.progressDialog.show();
    }
}
