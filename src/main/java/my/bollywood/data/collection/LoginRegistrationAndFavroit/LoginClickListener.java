/*
 * Click handler for the email login button. It checks the connection, then checks that both fields
 * are non-empty, and only then starts LoginTask through startEmailLogin; each failed check shows
 * its own toast.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.view.View;
import android.widget.Toast;

import my.bollywood.data.collection.Other.NetworkChecker;

class LoginClickListener
    implements android.view.View.OnClickListener
{

    final Login login;

    LoginClickListener(Login login)
    {
        this.login = login;
    }

    @Override
    public void onClick(View view)
    {
        if(new NetworkChecker(login.getApplicationContext()).isConnected())
        {
            // The check looks at length only, so a field holding just spaces passes.
            if(login.emailField.getText().toString().length() > 0 && login.passwordField.getText().toString().length() > 0)
            {
                login.startEmailLogin(login.emailField.getText().toString(), login.passwordField.getText().toString());
                return;
            } else
            {
                Toast.makeText(login, "Edit Text Can not be Null", Toast.LENGTH_SHORT).show();
                return;
            }
        } else
        {
            Toast.makeText(login, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
