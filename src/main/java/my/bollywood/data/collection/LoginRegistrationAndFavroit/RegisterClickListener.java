/*
 * Validates the registration form before submitting. It checks the connection first, then that all
 * four fields are non-empty, then that password and confirmation match, then the email pattern.
 * The first failing check shows its toast and stops, and only when all pass does it call
 * submitRegistration with name, email and password.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.view.View;
import android.widget.Toast;

import my.bollywood.data.collection.Other.NetworkChecker;

class RegisterClickListener
    implements android.view.View.OnClickListener
{

    final Registration registration;

    RegisterClickListener(Registration registration)
    {
        this.registration = registration;
    }

    @Override
    public void onClick(View view)
    {
        if(new NetworkChecker(registration).isConnected())
        {
            if(registration.nameField.getText().toString().length() > 0 && registration.emailField.getText().toString().length() > 0 && registration.passField.getText().toString().length() > 0 && registration.confirmField.getText().toString().length() > 0)
            {
                if(!registration.passField.getText().toString().equals(registration.confirmField.getText().toString()))
                {
                    Toast.makeText(registration, "Password does not Match", Toast.LENGTH_SHORT).show();
                    return;
                } else
                if(!registration.emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
                {
                    Toast.makeText(registration, "Invalid Email Address", Toast.LENGTH_SHORT).show();
                    return;
                } else
                {
                    // confirmField has served its purpose and is not sent.
                    registration.submitRegistration(registration.nameField.getText().toString(), registration.emailField.getText().toString(), registration.passField.getText().toString());
                    return;
                }
            } else
            {
                Toast.makeText(registration, "EditText can not be Null", Toast.LENGTH_SHORT).show();
                return;
            }
        } else
        {
            Toast.makeText(registration, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
