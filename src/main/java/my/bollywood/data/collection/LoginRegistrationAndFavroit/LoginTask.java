package my.bollywood.data.collection.LoginRegistrationAndFavroit;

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

    protected String loginUser(String as[]) {
        String s = as[0];
        String s2 = as[1];
        System.out.println((new StringBuilder()).append("*** doInBackground ** paramemail ").append(s).toString());
        OkHttpClient client = new OkHttpClient();
        Request request = null;
        try {
            request = new Request.Builder().url((new StringBuilder()).append("http://movies-backend.example/studentlogin.php?email=").append(URLEncoder.encode(s, "utf-8")).append("&password=").append(URLEncoder.encode(s2, "utf-8")).toString()).build();
        }
        catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }
        String s1 = "";
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException((new StringBuilder()).append("Unexpected code ").append(response).toString());
            }
            s1 = response.body().string();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return s1;
    }

    protected void onLoginResult(String s) {
        super.onPostExecute(s);
        if (login.progressDialog.isShowing())
            login.progressDialog.dismiss();
        try {
            JSONObject jsonobject = (new JSONObject(s)).getJSONObject("name");
            login.userName = jsonobject.getString("name");
            login.userEmail = jsonobject.getString("email");
            login.userPassword = jsonobject.getString("password");
        }
        catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        try {
            if ((new JSONObject(s)).getString("success").equals("1")) {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", login.userName);
                intent.putExtra("email", login.userEmail);
                intent.addFlags(0x4000000);
                intent.addFlags(0x8000);
                intent.addFlags(0x10000000);
                login.startActivity(intent);
                login.finish();
                SharedPreferences.Editor editor = login.getSharedPreferences("MyData", 0).edit();
                editor.putString("name", login.userName);
                editor.putString("email", login.userEmail);
                editor.putString("password", login.userPassword);
                editor.commit();
            } else {
                Toast.makeText(login.getApplicationContext(), "Please Check The Email and Password", 0).show();
            }
        }
        catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            Toast.makeText(login.getApplicationContext(), "Please try again later", 0).show();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return loginUser((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onLoginResult((String)obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (login.progressDialog != null)
            login.progressDialog.show();
    }
}
