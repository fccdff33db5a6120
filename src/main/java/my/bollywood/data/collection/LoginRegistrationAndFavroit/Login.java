package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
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
    int passFlag;
    ProgressDialog progressDialog;

    public Login()
    {
        facebookId = null;
        facebookName = null;
        facebookEmail = null;
    }

    void startEmailLogin(String s, String s1)
    {
        (new LoginTask(this)).execute(new String[] {
            s, s1
        });
    }

    final void registerUser(String s, String s1, String s2)
    {
        (new RegisterTask(this, s, s1, s2)).execute(new String[] {
            s, s1, s2
        });
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        callbackManager.a(i, j, intent);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        aa.a("YOUR_FACEBOOK_APP_ID");
        aa.a(getApplicationContext());
        callbackManager = o.a();
        setContentView(R.layout.activity_login);
        LoginButton loginbutton = (LoginButton)findViewById(R.id.login_button);
        ImageView imageview = (ImageView)findViewById(R.id.clickbtn);
        backgroundLayout = (RelativeLayout)findViewById(R.id.relative);
        Window window = getWindow();
        window.addFlags(0x80000000);
        prefs = getSharedPreferences("MyData", 0);
        int savedColor = prefs.getInt("aisa", 0xff1f2f68);
        backgroundLayout.setBackgroundColor(savedColor);
        passFlag = getIntent().getIntExtra("pass", 1);
        colorValue = getIntent().getIntExtra("aisa", savedColor);
        if(passFlag != 0)
        {
            backgroundLayout.setBackgroundColor(colorValue);
            if(Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(colorValue);
        }
        imageview.setOnClickListener(new LoginButtonClickListener(this, loginbutton));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        loginbutton.setReadPermissions(Arrays.asList(new String[] {
            "email"
        }));
        loginbutton.a(callbackManager, new FacebookLoginCallback(this));
        createButton = (Button)findViewById(R.id.create);
        loginButton = (Button)findViewById(R.id.log);
        createButton.setOnClickListener(new OpenRegistrationListener(this));
        loginButton = (Button)findViewById(R.id.log);
        emailField = (EditText)findViewById(R.id.emailedit);
        passwordField = (EditText)findViewById(R.id.passedit);
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
