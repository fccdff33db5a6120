/*
 * Lists either the latest songs or one singer's songs, chosen by the "value" extra. "s1" or "s2"
 * picks the request URL, and LatestSongsLoadTask fetches it using the progressDialog created here.
 * The task calls showSongs once titles and videoIds are filled, and rows open the video screen
 * through LatestSongsItemClickListener. The dialog must exist before the task starts, which is why
 * it is built before execute.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.YoutubeVideoAdapter;
import my.bollywood.data.collection.R;

public class Latestsongs extends ag {

    String singerId;
    int themeColor;
    String[] titles, videoIds;
    String mode = "s0";
    String url;
    ProgressDialog progressDialog;
    TextView loadingView;
    String data;

    public void showSongs() {

        ListView listView = (ListView) findViewById(R.id.listsongs);
        listView.setAdapter(new YoutubeVideoAdapter(Latestsongs.this, videoIds, titles));

        listView.setOnItemClickListener(new LatestSongsItemClickListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag3);


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.frag3layout);

        SharedPreferences prefs = getSharedPreferences("MyData", MODE_PRIVATE);
        themeColor = prefs.getInt("aisa", 0xff1f2f68);
        relativeLayout.setBackgroundColor(themeColor + 20);

        loadingView = (TextView) findViewById(R.id.loading);
        loadingView.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        data = getIntent().getStringExtra("data");
        mode = getIntent().getStringExtra("value");
        singerId = getIntent().getStringExtra("singerid");
        // mode must not be null; for any value other than "s1" or "s2", url stays null when the
        // task is started.
        if (mode.equals("s1"))
            url = "http://api.cinemalytics.in/v2/song/latest-songs/?auth_token=YOUR_AUTH_TOKEN";
        else if (mode.equals("s2"))
            url = "http://api.cinemalytics.in/v2/singer/" + singerId + "/songs/?auth_token=YOUR_AUTH_TOKEN";

        new LatestSongsLoadTask(this).execute(new String[]{url});
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new f_2().c("android_studio:ad_template").a());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving the screen when it
        // is closed during loading.
        progressDialog.dismiss();
    }

}
