/*
 * Account screen that lists the user's favourites. onCreate shows the name and email from the
 * Intent, colors the layout from the saved MyData color and starts UserDataTask with the email.
 * populateList binds the static arrays to favouriteList through UserListAdapter and installs
 * UserAccountItemClickListener for taps.
 */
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
    /**
     * These public static arrays are shared by every UserAccount instance. populateList reads
     * titles, imagePaths, genres, releaseDates and ratings from them as they stand at call time.
     */
    public static String titles[];
    public static String imagePaths[];
    public static String descriptions[];
    public static String genres[];
    public static String releaseDates[];
    public static String ratings[];
    public static String ratingCounts[];
    public static String regions[];
    public static String runtimes[];
    public static String censorRatings[];
    public static String countries[];
    public static String ids[];
    int colorValue;
    String encodedEmail;
    String userName;
    String userEmail;
    ProgressDialog progressDialog;
    public static String extractUrls[];

    public UserAccount()
    {
        tag = "xyz";
    }

    private void loadFavourites(String email)
    {
        new UserDataTask(this).execute(new String[] {
            email
        });
    }

    public void populateList()
    {
        // favouriteList is assigned only on the last line of onCreate, after the load has started,
        // so this method must not run before onCreate finishes.
        favouriteList.setAdapter(new UserListAdapter(this, titles, imagePaths, genres, releaseDates, ratings, userEmail));
        favouriteList.setOnItemClickListener(new UserAccountItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useraccount);
        userEmail = getIntent().getStringExtra("email");
        userName = getIntent().getStringExtra("name");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        SharedPreferences preferences = getSharedPreferences("MyData", MODE_PRIVATE);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.favroitlayout);
        TextView headerText = (TextView)findViewById(R.id.pp);
        colorValue = preferences.getInt("aisa", 0xff1f2f68);
        relativeLayout.setBackgroundColor(colorValue);
        // Subtracting 20 from the packed color int lowers its lowest byte, so the default
        // 0xff1f2f68 becomes 0xff1f2f54. If that byte is under 20, the subtraction borrows from
        // the next byte instead.
        headerText.setBackgroundColor(colorValue - 20);
        TextView nameText = (TextView)findViewById(R.id.nam);
        TextView emailText = (TextView)findViewById(R.id.emai);
        nameText.setText(userName);
        emailText.setText(userEmail);
        loadFavourites(userEmail);
        favouriteList = (ListView)findViewById(R.id.userlist);
    }

}
