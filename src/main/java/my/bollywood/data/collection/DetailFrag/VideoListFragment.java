/*
 * Lists videos that the YouTube Data API search returns for a movie's name. On a fresh start,
 * onCreateView URL-encodes the name, builds the search request and starts a VideoSearchTask. The
 * task fills videoIds and videoTitles, then calls populateList, which binds them to
 * YoutubeVideoAdapter and VideoClickListener.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.bollywood.data.collection.R;
import my.bollywood.data.collection.AdapterClassesAndFrontClass.YoutubeVideoAdapter;

public class VideoListFragment extends Fragment{
	ListView videoList;
	TextView loadingText;
	/**
	 * videoIds and videoTitles stay null until VideoSearchTask parses a reply. They are parallel,
	 * with one slot per search result.
	 */
	String movieName, videoIds[], videoTitles[];
	boolean dataAvailable = true, connected = true;
	
	// Constructor
	public VideoListFragment(MovieDetailsPagerAdapter pager, String name){
		super();
		movieName = name;
	}
	
	// On creating view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag3, container, false);
		loadingText = (TextView) rootView.findViewById(R.id.loading);
		videoList = (ListView) rootView.findViewById(R.id.listsongs);
		
		// Encoding name as spaces need to be removed to perform valid http request
		try {
			// URLEncoder turns spaces into "+", so "Big Day" becomes "Big+Day" in the query.
			movieName = URLEncoder.encode(movieName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Loading videos details only when freshly started
		if (savedInstanceState == null){
			// http request setup
			StringBuilder request = new StringBuilder();  
			request.append("https://www.googleapis.com/youtube/v3/search" + "?");  
			// maxResults=7 caps the reply at seven items. The encoded name is followed by " movie
			// songs", so the search targets the film's songs.
			request.append("maxResults=7&part=snippet&q=" + movieName + "%20movie%20songs&type=video+++++++++&videoDefinition=high" + "&");          
			request.append("key=YOUR_API_KEY");  

			// Begin http request
			new VideoSearchTask(VideoListFragment.this).execute(new String[]{request.toString()});
		}	  

		// Initiailzing and loading ads
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		mAdView.a(new f_2().c("android_studio:ad_template").a());

		return rootView;
	}
	
	// Populating list after fetching video details
	public void populateList(){
		// The null check skips binding when no reply has been parsed yet.
		if (videoIds!=null){
			YoutubeVideoAdapter adapter = new YoutubeVideoAdapter(VideoListFragment.this, videoIds, videoTitles);
			videoList.setAdapter(adapter);
			videoList.setOnItemClickListener(new VideoClickListener(VideoListFragment.this));
		}
	}
}
