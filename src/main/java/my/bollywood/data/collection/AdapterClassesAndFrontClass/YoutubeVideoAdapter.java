/*
 * Lists videos with a title and a thumbnail from two parallel arrays, videoIds and titles. The
 * three constructors take a VideoListFragment, a Latestsongs activity or a YoutubeVideoShow
 * activity, and differ only in where the LayoutInflater comes from: the fragment's i() result or
 * the activity itself. getCount uses videoIds, so titles must be at least as long. getView
 * inflates youtubelayout, sets the title and has Picasso load a thumbnail whose address is built
 * from the video id.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Context;
import android.os.StrictMode;
import android.support.v7.a.ag;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.NavigationDrawerClasses.Latestsongs;
import my.bollywood.data.collection.Other.YoutubeVideoShow;
import my.bollywood.data.collection.R;

//for getting the image and the title for the video in order to set the view of VideoListFragment
public class YoutubeVideoAdapter extends BaseAdapter
{
    String titles[] = null, videoIds[] = null;
    LayoutInflater inflater;
    my.bollywood.data.collection.DetailFrag.VideoListFragment videoListFragment;
    /**
     * Only the field matching the constructor used is set, and getView never reads either of them.
     */
    ag latestSongsContext, videoShowContext;
    public YoutubeVideoAdapter(my.bollywood.data.collection.DetailFrag.VideoListFragment context ,String[] videoIds, String[] titleList)
    {
        super();
        this.videoListFragment=context;
        this.videoIds = videoIds;
        this.titles = titleList;
        // i() must return a non-null context at the time the adapter is created.
        inflater = (LayoutInflater) videoListFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public YoutubeVideoAdapter(Latestsongs context, String[] videoIds, String[] titleList)
    {
        super();
        this.latestSongsContext = context;
        this.videoIds = videoIds;
        this.titles = titleList;
        inflater = (LayoutInflater) latestSongsContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public YoutubeVideoAdapter(YoutubeVideoShow context, String[] videoIds, String[] titleList)
    {
        super();
        this.videoShowContext = context;
        this.videoIds = videoIds;
        this.titles = titleList;
        inflater = (LayoutInflater) videoShowContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // videoIds sets the row count: an empty array gives no rows, and a null one throws.
        return videoIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = inflater.inflate(R.layout.youtubelayout, parent, false);
        TextView videoTitle = (TextView) rowView.findViewById(R.id.videotitlee);
        videoTitle.setText(titles[position]);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.iv);
        // Only the id varies: an id of "abc" gives a path ending in /vi/abc/hqdefault.jpg.
        String url="https://i.ytimg.com/vi/" + videoIds[position] + "/hqdefault.jpg";
        Picasso.with(rowView.getContext()).load(url).into(imageView);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        return rowView;
    }
}
