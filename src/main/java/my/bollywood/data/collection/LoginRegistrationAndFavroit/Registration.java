/*
 * Registration form screen. onCreate binds the four input fields, builds the progress dialog and
 * colors the layout. RegisterClickListener validates the input and calls submitRegistration, which
 * starts RegistrationTask.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import my.bollywood.data.collection.R;

public class Registration extends ag
    implements BaseColumns
{

    EditText nameField;
    EditText passField;
    EditText emailField;
    EditText confirmField;
    Button submitButton;
    ProgressDialog progressDialog;
    SharedPreferences prefs;

    public Registration()
    {
    }

    final void submitRegistration(String name, String email, String password)
    {
        // The values go as an explicit String[] in the order name, email, password.
        new RegistrationTask(this).execute(new String[] {
            name, email, password
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        submitButton = (Button)findViewById(R.id.submit);
        nameField = (EditText)findViewById(R.id.editname);
        emailField = (EditText)findViewById(R.id.editemail);
        passField = (EditText)findViewById(R.id.editpass);
        confirmField = (EditText)findViewById(R.id.editconfirmpassword);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.relative2);
        prefs = getSharedPreferences("MyData", MODE_PRIVATE);
        // Uses the same color rule as Login. The saved MyData color, or the default, is applied
        // first, then replaced by the Intent's aisa color whenever pass is missing or nonzero.
        int color = prefs.getInt("aisa", 0xff1f2f68);
        relativeLayout.setBackgroundColor(color);
        // A missing aisa keeps the saved color, so with only pass set the repaint below repeats
        // the same color.
        color = getIntent().getIntExtra("aisa", color);
        int passFlag = getIntent().getIntExtra("pass", 1);
        if(passFlag != 0)
        {
            relativeLayout.setBackgroundColor(color);
            // setStatusBarColor is only available from API 21.
            if(Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(color);
        }
        submitButton.setOnClickListener(new RegisterClickListener(this));
    }
}
