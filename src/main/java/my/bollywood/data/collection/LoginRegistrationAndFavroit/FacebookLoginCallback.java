/*
 * Callback registered on the login button in Login.onCreate. a() closes the progress dialog, a(u)
 * also shows an error toast, and a(Object) casts its argument and passes it to onLoginSuccess,
 * which asks for the user's profile.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.login.x;
import com.facebook.s;
import com.facebook.u;

class FacebookLoginCallback
    implements s
{

    final Login login;

    FacebookLoginCallback(Login login)
    {
        this.login = login;
    }

    @Override
    public void a()
    {
        login.progressDialog.dismiss();
    }

    @Override
    public void a(u exception)
    {
        login.progressDialog.dismiss();
        Toast.makeText(login, "Not able to LogIn with Facebook", Toast.LENGTH_SHORT).show();
    }

    public void onLoginSuccess(x result)
    {
        System.out.println("onSuccess");
        // The dialog shown here stays up until GraphMeCallback closes it on a missing user or
        // RegisterTask closes it once registration answers.
        login.progressDialog.show();
        GraphRequest request = GraphRequest.a(result.a(), new GraphMeCallback(this));
        Bundle bundle = new Bundle();
        // gender and birthday are requested too, though GraphMeCallback reads only id, name and
        // email.
        bundle.putString("fields", "id,name,email,gender,birthday");
        request.a(bundle);
        request.h();
    }

    @Override
    public void a(Object result)
    {
        onLoginSuccess((x)result);
    }
}
