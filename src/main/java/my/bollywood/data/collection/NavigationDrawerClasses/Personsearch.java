/*
 * Searches for people by name. onCreate reads the search text and the "value" mode from the
 * intent, builds a singer, actor or director lookup URL and starts PersonSearchTask with it.
 * showResults binds names, ratings, images, birthDates and birthPlaces to the list, so those
 * arrays must be set before it is called. The mode stays in a field because
 * PersonSearchItemClickListener reads it later to decide where a tap goes.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.PersonListAdapter;
import my.bollywood.data.collection.R;

public class Personsearch extends ag {

    int themeColor;
    String[] images, names, ratings, ids;
    String[] birthDates = null;
    String[] birthPlaces = null;
    String mode = "h0";
    ProgressDialog progressDialog;

    String url;

    public void showResults() {

        ListView listView = (ListView) findViewById(R.id.listcast);
        listView.setAdapter(new PersonListAdapter(this, names, ratings, images, birthDates, birthPlaces));

        listView.setOnItemClickListener(new PersonSearchItemClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag4);
        TextView loadingView = (TextView) findViewById(R.id.loading4);
        loadingView.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.frag4layout);
        SharedPreferences prefs = getSharedPreferences("MyData", MODE_PRIVATE);
        themeColor = prefs.getInt("aisa", 0xff1f2f68);
        relativeLayout.setBackgroundColor(themeColor + 20);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        String data = getIntent().getStringExtra("data");
        // Only spaces are escaped, so "a b c" becomes "a%20b%20c" and other reserved characters
        // reach the URL unchanged; data must not be null here.
        data = data.replaceAll(" ", "%20");
        mode = getIntent().getStringExtra("value");
        if (mode.equals("h1"))
            url = "http://api.cinemalytics.in/v2/singer/name/" + data + "/?auth_token=YOUR_AUTH_TOKEN";
        else if (mode.equals("h2"))
            url = "http://api.cinemalytics.in/v2/actor/name/" + data + "/?auth_token=YOUR_AUTH_TOKEN";
        else if (mode.equals("h3"))
            url = "http://api.cinemalytics.in/v2/director/name/" + data + "/?auth_token=YOUR_AUTH_TOKEN";
        // With a mode other than h1, h2 or h3, url is still null when the task starts.
        new PersonSearchTask(this).execute(new String[]{url});
    }

}
