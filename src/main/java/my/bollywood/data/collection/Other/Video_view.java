/*
 * Plays a video with a list of its comments below. onCreate takes the video id from one of two
 * intent extras and builds a header with the title and buttons for fullscreen and share. It then
 * starts CommentLoadTask with a YouTube Data API commentThreads query for that id. fullscreenFlag
 * is shared with FullscreenClickListener, which sets it to 1 as it forces landscape. onBackPressed
 * reads the flag to rotate back before leaving. onConfigurationChanged hides the header and
 * comments in landscape and shows them again in portrait.
 */
package my.bollywood.data.collection.Other;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import my.bollywood.data.collection.R;

public class Video_view extends com.google.android.youtube.player.b implements com.google.android.youtube.player.f {

    String[] comments;
    String videoId;
    String videoTitle;
    ViewGroup header;
    ListView commentsList;
    Button fullscreenButton;
    Button shareButton;
    TextView messageView;
    /**
     * The flag is 1 after the fullscreen button forces landscape, and 0 otherwise.
     */
    int fullscreenFlag = 0;
    private YouTubePlayerView playerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        commentsList = (ListView) findViewById(R.id.listViewyoutube);

        // The divider is a gradient from transparent through opaque red back to transparent, drawn
        // 1 pixel high.
        commentsList.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {0, 0xFFFF0000, 0}));
        commentsList.setDividerHeight(1);

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        playerView.a("YOUR_YOUTUBE_PLAYER_API_KEY", this);

        // Relaxes the StrictMode thread policy so disk or network access on this thread is not
        // flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // An int extra "valu" equal to 1 selects "fragextract". Any other value, or a missing
        // extra (default 0), selects "extract".
        if (getIntent().getIntExtra("valu", 0) == 1) {
            videoId = getIntent().getStringExtra("fragextract");
        } else {
            videoId = getIntent().getStringExtra("extract");
        }

        videoTitle = getIntent().getStringExtra("title");
        // Inflated against commentsList only for layout parameters. With false, it is not attached
        // here.
        header = (ViewGroup) getLayoutInflater().inflate(R.layout.listheader, commentsList, false);
        ((TextView) header.findViewById(R.id.titleyoutube)).setText(videoTitle);
        fullscreenButton = (Button) header.findViewById(R.id.btnn);
        shareButton = (Button) header.findViewById(R.id.btn2);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));


        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append("https://www.googleapis.com/youtube/v3/commentThreads").append("?");
        // Asks for up to 100 comment threads in one request, with their snippet part.
        urlBuilder.append("maxResults=100&");
        urlBuilder.append("part=snippet&");
        urlBuilder.append("videoId=").append(videoId).append("&");
        urlBuilder.append("key=").append("YOUR_YOUTUBE_DATA_API_KEY");

        // CommentLoadTask gets this activity and the URL as its only parameter.
        new CommentLoadTask(this).execute(new String[]{urlBuilder.toString()});

    }

    @Override
    public void a(com.google.android.youtube.player.g provider, com.google.android.youtube.player.e youTubePlayer, boolean wasRestored) {
        youTubePlayer.a(videoId);
        youTubePlayer.a(false);
    }

    @Override
    public void a(com.google.android.youtube.player.g provider, com.google.android.youtube.player.d result) {
    }

    @Override
    public void onBackPressed() {
        // After fullscreen, the first back press only rotates to portrait and clears the flag. The
        // next one leaves the activity.
        if (fullscreenFlag == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenFlag = 0;
        } else {
            fullscreenFlag = 0;
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation that is neither landscape nor portrait leaves the visibility unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            header.setVisibility(View.GONE);
            commentsList.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            header.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.VISIBLE);
        }
    }

}
