/*
 * Lets a separate image stand in for the Facebook LoginButton. A click on the image is forwarded
 * through performClick, so the button's own click handling runs.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.view.View;

import com.facebook.login.widget.LoginButton;

class LoginButtonClickListener
    implements android.view.View.OnClickListener
{

    final Login login;
    final LoginButton loginButton;

    LoginButtonClickListener(Login login, LoginButton loginButton)
    {
        this.login = login;
        this.loginButton = loginButton;
    }

    @Override
    public void onClick(View view)
    {
        loginButton.performClick();
    }
}
