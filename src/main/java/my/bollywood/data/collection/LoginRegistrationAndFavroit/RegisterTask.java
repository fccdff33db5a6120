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

class RegisterTask extends AsyncTask {
    final Login login;
    final String name;
    final String email;
    final String facebookId;
    Response response = null;

    RegisterTask(Login login, String s, String s1, String s2) {
        this.login = login;
        name = s;
        email = s1;
        facebookId = s2;
    }

    protected String register(String as[]) {
        String s2 = as[0];
        String s1 = as[1];
        String s = as[2];
        OkHttpClient client = new OkHttpClient();
        Request request = null;
        try {
            String s3 = URLEncoder.encode(s2, "utf-8");
            String s4 = URLEncoder.encode(s1, "utf-8");
            String s5 = URLEncoder.encode(s, "utf-8");
            request = new Request.Builder().url((new StringBuilder()).append("http://movies-backend.example/test.php/?name=").append(s3).append("&email=").append(s4).append("&password=").append(s5).toString()).build();
        }
        catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }
        String result;
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException((new StringBuilder()).append("Unexpected code ").append(response).toString());
            }
            result = response.body().string();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            result = "";
        }
        return result;
    }

    protected void onRegisterResult(String s) {
        super.onPostExecute(s);
        login.progressDialog.dismiss();
        try {
            // an empty result is a failed request
            if (s.length() == 0) {
                Toast.makeText(login.getApplicationContext(), "Not able to LogIn with Facebook", 0).show();
            } else if (s.contains("used")) {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("facebookid", facebookId);
                intent.addFlags(0x4000000);
                intent.addFlags(0x8000);
                intent.addFlags(0x10000000);
                login.startActivity(intent);
                login.finish();
                SharedPreferences.Editor editor = login.prefs.edit();
                editor.putString("name", name);
                editor.putString("email", email);
                editor.putString("password", facebookId);
                editor.commit();
            } else {
                Intent intent = new Intent(login, FrontPage.class);
                intent.putExtra("one", 1);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("facebookid", facebookId);
                intent.addFlags(0x4000000);
                intent.addFlags(0x8000);
                intent.addFlags(0x10000000);
                login.startActivity(intent);
                login.finish();
                SharedPreferences.Editor editor = login.getSharedPreferences("MyData", 0).edit();
                editor.putString("name", name);
                editor.putString("email", email);
                editor.putString("password", facebookId);
                editor.commit();
                Toast.makeText(login.getApplicationContext(), "Successful", 1).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return register((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onRegisterResult((String)obj);
    }
}
