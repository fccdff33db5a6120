/*
 * Shows a trailer thumbnail and up to twenty comments for the video id given to its constructor.
 * When the id is usable, it loads the thumbnail with Picasso, builds a YouTube Data API
 * commentThreads URL and starts a CommentsFetchTask, which later fills commentsList, infoText and
 * loadingText; tapping the thumbnail then opens the trailer. Otherwise it shows a no-trailer
 * message straight away.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.R;

public class TrailerCommentsFrag extends t
{
    TextView loadingText;
    String videoId,title;
    /**
     * Copies of p() and m() written by CommentsFetchTask; both start true, and showComments needs
     * both true to update the views.
     */
    boolean isReady=true,isAttached=true;
    ListView commentsList;
    /**
     * Filled by CommentsFetchTask with one entry per comment thread.
     */
    String [] comments;
    TextView infoText;
    MovieDetailsPagerAdapter pagerAdapter;

    public TrailerCommentsFrag(MovieDetailsPagerAdapter pagerAdapter,String videoId,String title)
    {
        this.videoId =videoId;
        this.title=title;
        this.pagerAdapter=pagerAdapter;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag2, container, false);

        ImageView thumbnailImage= (ImageView) rootview.findViewById(R.id.tryimgg);

        loadingText=(TextView) rootview.findViewById(R.id.loading2);


        infoText=(TextView)  rootview.findViewById(R.id.rated);
        commentsList= (ListView) rootview.findViewById(R.id.listView);

        // An empty id, or the placeholder "123" that MovieInfoFrag also uses, means no trailer.
        if(videoId.length()>0&&!videoId.equals("123")) {

            Picasso.with(i()).load("https://i.ytimg.com/vi/"+videoId+"/hqdefault.jpg").into(thumbnailImage);
            StringBuilder url=new StringBuilder();
            // maxResults=20 caps the list at twenty threads, and part=snippet returns the snippet
            // fields CommentsFetchTask reads.
            url.append("https://www.googleapis.com/youtube/v3/commentThreads?maxResults=20&part=snippet&videoId=");
            url.append(videoId);
            url.append("&key=");
            url.append("YOUR_YOUTUBE_API_KEY");

           new CommentsFetchTask(TrailerCommentsFrag.this).execute(new String[]{url.toString()});

            // The click listener does not depend on the fetch, so the trailer can be opened even
            // when no comments load.
            thumbnailImage.setOnClickListener(new TrailerClickListener(TrailerCommentsFrag.this));
        }
        else
        {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("No Trailer Details");
            loadingText.setVisibility(View.GONE);
            thumbnailImage.setOnClickListener(new NoTrailerClickListener(TrailerCommentsFrag.this));
        }

        return rootview;
    }
}
