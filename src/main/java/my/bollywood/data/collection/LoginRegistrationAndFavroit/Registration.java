package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v7.a.ag;
import android.view.Window;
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

    final void submitRegistration(String s, String s1, String s2)
    {
        (new RegistrationTask(this)).execute(new String[] {
            s, s1, s2
        });
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        int i = 1;
        super.onCreate(bundle);
        setContentView(R.layout.activity_registration);
        submitButton = (Button)findViewById(R.id.submit);
        nameField = (EditText)findViewById(R.id.editname);
        emailField = (EditText)findViewById(R.id.editemail);
        passField = (EditText)findViewById(R.id.editpass);
        confirmField = (EditText)findViewById(R.id.editconfirmpassword);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        Window window = getWindow();
        window.addFlags(0x80000000);
        RelativeLayout relativelayout = (RelativeLayout)findViewById(R.id.relative2);
        prefs = getSharedPreferences("MyData", 0);
        int flag = prefs.getInt("aisa", 0xff1f2f68);
        relativelayout.setBackgroundColor(flag);
        flag = getIntent().getIntExtra("aisa", flag);
        int j = getIntent().getIntExtra("pass", i);
        if(j != 0)
        {
            relativelayout.setBackgroundColor(flag);
            if(Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(flag);
        }
        submitButton.setOnClickListener(new RegisterClickListener(this));
    }
}
