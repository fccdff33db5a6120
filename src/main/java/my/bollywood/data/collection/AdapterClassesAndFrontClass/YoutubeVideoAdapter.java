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
    String titles[] = null, videoIds[] = null, channelTitles[] = null;
    LayoutInflater inflater;
    my.bollywood.data.collection.DetailFrag.VideoListFragment detailContext;
    ag latestSongsContext, videoShowContext;
    public YoutubeVideoAdapter(my.bollywood.data.collection.DetailFrag.VideoListFragment context ,String[] vIds, String[] titleList)
    {
        super();
        this.detailContext=context;
        this.videoIds = vIds;
        this.titles = titleList;
        this.channelTitles = channelTitles;
        inflater = (LayoutInflater) detailContext.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public YoutubeVideoAdapter(Latestsongs context, String[] vIds, String[] titleList)
    {
        super();
        this.latestSongsContext = context;
        this.videoIds = vIds;
        this.titles = titleList;
        inflater = (LayoutInflater) latestSongsContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public YoutubeVideoAdapter(YoutubeVideoShow context, String[] vIds, String[] titleList)
    {
        super();
        this.videoShowContext = context;
        this.videoIds = vIds;
        this.titles = titleList;
        inflater = (LayoutInflater) videoShowContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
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
        View vi = inflater.inflate(R.layout.youtubelayout, parent, false);
        TextView videoTitle = (TextView) vi.findViewById(R.id.videotitlee);
        videoTitle.setText(titles[position]);
        ImageView imageView = (ImageView) vi.findViewById(R.id.iv);
        String url="https://i.ytimg.com/vi/" + videoIds[position] + "/hqdefault.jpg";
        Picasso.with(vi.getContext()).load(url).into(imageView);
        StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tp);
        return vi;
    }
}
