/*
 * Opens Registration from the create button. It passes colorValue and passFlag under the same aisa
 * and pass keys that Registration.onCreate reads, so both screens share one background color.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.content.Intent;
import android.view.View;

class OpenRegistrationListener
    implements android.view.View.OnClickListener
{

    final Login login;

    OpenRegistrationListener(Login login)
    {
        this.login = login;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(login, Registration.class);
        intent.putExtra("aisa", login.colorValue);
        intent.putExtra("pass", login.passFlag);
        login.startActivity(intent);
    }
}
