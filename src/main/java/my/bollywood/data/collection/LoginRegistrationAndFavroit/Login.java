/*
 * Login screen with two routes: an email and password pair sent by LoginTask, and a Facebook login
 * whose callbacks end in RegisterTask through registerUser. onCreate wires the views and listeners
 * and paints the background from a color kept in the MyData preferences or passed in the Intent.
 * The listeners and tasks read and write this activity's package-visible fields, such as the
 * progress dialog, input fields and the facebook and user values.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.aa;
import com.facebook.login.widget.LoginButton;
import com.facebook.n;
import com.facebook.o;

import java.util.Arrays;

import my.bollywood.data.collection.R;

public class Login extends ag
{

    RelativeLayout backgroundLayout;
    /**
     * Created in onCreate, given to the Facebook login button and fed every activity result, so it
     * must exist before either happens.
     */
    n callbackManager;
    Button createButton;
    int colorValue;
    EditText emailField;
    EditText passwordField;
    String facebookId;
    String facebookName;
    String facebookEmail;
    String userName;
    String userEmail;
    String userPassword;
    Button loginButton;
    SharedPreferences prefs;
    /**
     * Holds the Intent extra pass, which defaults to 1. Any nonzero value makes the Intent color
     * override the saved one, and both colorValue and this flag are forwarded to Registration.
     */
    int passFlag;
    ProgressDialog progressDialog;

    public Login()
    {
        facebookId = null;
        facebookName = null;
        facebookEmail = null;
    }

    void startEmailLogin(String email, String password)
    {
        new LoginTask(this).execute(new String[] {
            email, password
        });
    }

    final void registerUser(String name, String email, String facebookId)
    {
        // The Facebook id goes in as the third value, which RegisterTask sends as its password
        // parameter.
        new RegisterTask(this, name, email, facebookId).execute(new String[] {
            name, email, facebookId
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager, the same object given to the login button in
        // onCreate.
        callbackManager.a(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        aa.a("YOUR_FACEBOOK_APP_ID");
        aa.a(getApplicationContext());
        callbackManager = o.a();
        setContentView(R.layout.activity_login);
        LoginButton facebookLoginButton = (LoginButton)findViewById(R.id.login_button);
        ImageView facebookImage = (ImageView)findViewById(R.id.clickbtn);
        backgroundLayout = (RelativeLayout)findViewById(R.id.relative);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        prefs = getSharedPreferences("MyData", MODE_PRIVATE);
        // With no saved color the default is used. When neither Intent extra is present,
        // colorValue equals this saved color, so the later repaint changes nothing.
        int savedColor = prefs.getInt("aisa", 0xff1f2f68);
        backgroundLayout.setBackgroundColor(savedColor);
        passFlag = getIntent().getIntExtra("pass", 1);
        colorValue = getIntent().getIntExtra("aisa", savedColor);
        if(passFlag != 0)
        {
            backgroundLayout.setBackgroundColor(colorValue);
            // setStatusBarColor exists only from API 21. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // flag added above lets the window paint that color.
            if(Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(colorValue);
        }
        facebookImage.setOnClickListener(new LoginButtonClickListener(this, facebookLoginButton));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        facebookLoginButton.setReadPermissions(Arrays.asList(new String[] {
            "email"
        }));
        facebookLoginButton.a(callbackManager, new FacebookLoginCallback(this));
        createButton = (Button)findViewById(R.id.create);
        createButton.setOnClickListener(new OpenRegistrationListener(this));
        loginButton = (Button)findViewById(R.id.log);
        emailField = (EditText)findViewById(R.id.emailedit);
        passwordField = (EditText)findViewById(R.id.passedit);
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
