/*
 * Searches YouTube for the text in the "data" extra and lists the matching videos. onCreate
 * prepares a progress dialog and URL-encodes the query. It builds a search request for up to 20
 * high-definition videos and starts VideoSearchTask with this activity. showResults binds videoIds
 * and titles to YoutubeVideoAdapter and installs VideoItemClickListener on the list. onDestroy
 * dismisses the dialog.
 */
package my.bollywood.data.collection.Other;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.YoutubeVideoAdapter;
import my.bollywood.data.collection.R;

public class YoutubeVideoShow extends ag {
    /**
     * Created in onCreate but not shown there. VideoSearchTask receives this activity along with
     * it.
     */
    ProgressDialog progressDialog;
    TextView loadingText;
    String topicSearchString;

    boolean searchPending = true;

    boolean resultsShown = true;

    String[] videoIds;
    String[] titles;

    /**
     * videoIds and titles must be set before this is called, since the adapter is built from
     * them.
     */
    public void showResults(){

        // The list is looked up on each call, so a repeated call rebinds the same ListView with a
        // new adapter.
        ListView videoListView = (ListView) findViewById(R.id.listsongs);

        YoutubeVideoAdapter videoAdapter = new YoutubeVideoAdapter(this, videoIds, titles);

        videoListView.setAdapter(videoAdapter);

        videoListView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag3);

        //progress dialog to show loading screen for async task
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");


        loadingText = (TextView) findViewById(R.id.loading);
        // just make it invisible while loading
        loadingText.setVisibility(View.GONE);

        topicSearchString = getIntent().getStringExtra("data");

        try {
            // For example, "old songs" becomes "old+songs". utf-8 is supported on every Java
            // platform, so the catch is not expected to run.
            topicSearchString = URLEncoder.encode(topicSearchString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append("https://www.googleapis.com/youtube/v3/search").append("?");
        urlBuilder.append("maxResults=20&");
        urlBuilder.append("part=snippet&");
        urlBuilder.append("q=").append(topicSearchString).append("&");
        urlBuilder.append("type=video+++++++++&");
        // Restricts the search to videos available in high definition.
        urlBuilder.append("videoDefinition=high&");
        urlBuilder.append("key=").append("YOUR_YOUTUBE_SEARCH_API_KEY");


        //creates the task to download the json feed
        new VideoSearchTask(this).execute(new String[]{urlBuilder.toString()});

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new f_2().c("android_studio:ad_template").a());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        progressDialog.dismiss();
    }
}
