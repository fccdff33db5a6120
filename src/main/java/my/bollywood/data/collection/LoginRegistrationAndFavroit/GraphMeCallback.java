package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.widget.Toast;

import com.facebook.am;
import com.facebook.av;

import org.json.JSONException;
import org.json.JSONObject;

class GraphMeCallback
    implements am
{

    final FacebookLoginCallback callback;

    GraphMeCallback(FacebookLoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void a(JSONObject jsonobject, av response)
    {
        // A failed request answers no object
        if(jsonobject == null)
        {
            callback.login.progressDialog.dismiss();
            Toast.makeText(callback.login, "Not able to LogIn with Facebook", 0).show();
            return;
        }
        try
        {
            callback.login.facebookId = jsonobject.getString("id");
            callback.login.facebookName = jsonobject.getString("name");
            callback.login.facebookEmail = jsonobject.getString("email");
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Accounts without a shared e-mail get one built from the name
        if(callback.login.facebookEmail == null)
        {
            callback.login.facebookEmail = (new StringBuilder()).append(callback.login.facebookName).append("@facebook.com").toString();
        }
        callback.login.registerUser(callback.login.facebookName, callback.login.facebookEmail, callback.login.facebookId);
    }
}
