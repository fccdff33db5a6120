/*
 * Shows critic reviews of one movie. On a fresh start, onCreateView launches a ReviewLoadTask,
 * which fills the six parallel arrays and calls populateList to bind them to ReviewListAdapter.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import my.bollywood.data.collection.R;
import my.bollywood.data.collection.AdapterClassesAndFrontClass.ReviewListAdapter;

public class ReviewFragment extends Fragment{
	ListView reviewList;
	/**
	 * Parallel arrays filled by ReviewLoadTask in reply order, with one slot per review.
	 */
	String[] reviewCritics, ratings, criticImages, orgLogos, excerpts, orgNames;
	String movieId;
	boolean dataAvailable = true, connected = true;

	// constructor
	public ReviewFragment(MovieDetailsPagerAdapter pager, String movieId){
		super();
		this.movieId = movieId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		View rootView = inflater.inflate(R.layout.frag5, container, false);
		reviewList = (ListView) rootView.findViewById(R.id.listreview);
		// A request is made only when savedInstanceState is null; otherwise no task is started
		// here and the list gets no adapter from this method.
		if (savedInstanceState == null){
			String request = "https://api.cinemalytics.in/v2" + "/movie/"+ movieId +"/criticreviews?auth_token=YOUR_AUTH_TOKEN";
			new ReviewLoadTask(ReviewFragment.this).execute(new String[]{request});
		}
		return rootView;
	}
	
	// Populate and bind adapter to list
	public void populateList(){
		reviewList.setAdapter(new ReviewListAdapter(ReviewFragment.this, reviewCritics, ratings, criticImages, orgLogos, excerpts, orgNames));

	}
	
}
