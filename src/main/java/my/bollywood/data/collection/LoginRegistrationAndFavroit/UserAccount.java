package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.UserListAdapter;
import my.bollywood.data.collection.R;

import org.json.JSONArray;

public class UserAccount extends ag
{

    String tag;
    ListView favouriteList;
    JSONArray favouriteArray;
    public static String titles[];
    public static String descriptions[];
    public static String genres[];
    public static String ratings[];
    public static String extractUrls[];
    public static String imagePaths[];
    public static String releaseDates[];
    public static String runtimes[];
    public static String regions[];
    public static String ratingCounts[];
    public static String countries[];
    public static String censorRatings[];
    int colorValue;
    String userId;
    String userName;
    String userEmail;
    ProgressDialog progressDialog;
    public static String favourites[];

    public UserAccount()
    {
        tag = "xyz";
    }

    private void loadFavourites(String s)
    {
        (new UserDataTask(this)).execute(new String[] {
            s
        });
    }

    public void populateList()
    {
        UserListAdapter userlistadapter = new UserListAdapter(this, titles, descriptions, ratings, extractUrls, imagePaths, userEmail);
        favouriteList.setAdapter(userlistadapter);
        favouriteList.setOnItemClickListener(new UserAccountItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.useraccount);
        userEmail = getIntent().getStringExtra("email");
        userName = getIntent().getStringExtra("name");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        SharedPreferences sharedpreferences = getSharedPreferences("MyData", 0);
        RelativeLayout relativelayout = (RelativeLayout)findViewById(R.id.favroitlayout);
        TextView textview = (TextView)findViewById(R.id.pp);
        colorValue = sharedpreferences.getInt("aisa", 0xff1f2f68);
        relativelayout.setBackgroundColor(colorValue);
        textview.setBackgroundColor(colorValue - 20);
        TextView textview2 = (TextView)findViewById(R.id.nam);
        TextView textview1 = (TextView)findViewById(R.id.emai);
        textview2.setText(userName);
        textview1.setText(userEmail);
        loadFavourites(userEmail);
        favouriteList = (ListView)findViewById(R.id.userlist);
    }

}
