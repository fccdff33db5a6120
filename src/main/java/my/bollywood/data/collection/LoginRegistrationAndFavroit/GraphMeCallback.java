/*
 * Handles the reply to the profile request made in FacebookLoginCallback. It copies id, name and
 * email onto the Login activity and starts registerUser with them, or closes the dialog and shows
 * an error toast when no object arrives.
 */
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
    public void a(JSONObject user, av response)
    {
        // A failed request answers no object
        if(user == null)
        {
            callback.login.progressDialog.dismiss();
            Toast.makeText(callback.login, "Not able to LogIn with Facebook", Toast.LENGTH_SHORT).show();
            return;
        }
        try
        {
            // The three reads share one try, so a missing id skips name and email as well. A field
            // that is not reached keeps its previous value, which is null unless an earlier
            // attempt in this activity set it.
            callback.login.facebookId = user.getString("id");
            callback.login.facebookName = user.getString("name");
            callback.login.facebookEmail = user.getString("email");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Accounts without a shared e-mail get one built from the name
        if(callback.login.facebookEmail == null)
        {
            callback.login.facebookEmail = callback.login.facebookName + "@facebook.com";
        }
        callback.login.registerUser(callback.login.facebookName, callback.login.facebookEmail, callback.login.facebookId);
    }
}
