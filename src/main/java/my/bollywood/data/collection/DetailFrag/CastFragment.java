/*
 * Shows the cast of one movie as a list. On a fresh start, onCreateView starts a CastLoadTask. The
 * task writes the reply, the parallel actor arrays and the loading text back into this fragment's
 * package-visible fields, then calls populateList, which binds them to PersonListAdapter and
 * CastClickListener.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import my.bollywood.data.collection.R;
import my.bollywood.data.collection.AdapterClassesAndFrontClass.PersonListAdapter;

import org.json.JSONArray;

public class CastFragment extends Fragment{
	ListView castList;
	JSONArray castJson;
	/**
	 * response starts as text without "Id", so the toast in f stays off until CastLoadTask stores
	 * a reply that has it.
	 */
	String movieId = null, response = "abc";
	/**
	 * Parallel arrays with one slot per actor in rating order; index i in each array belongs to
	 * the same actor.
	 */
	String[] actorNames = null, ratings = null, profilePaths = null, actorIds = null, birthDates = null, birthPlaces = null; 
	TextView loadingView;
	boolean dataAvailable = true, connected = true;
	MovieDetailsPagerAdapter pager;

	public CastFragment(MovieDetailsPagerAdapter pager, String movieId){
		super();
		this.pager = pager;
		this.movieId = movieId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		View rootView = inflater.inflate(R.layout.frag4, container, false);
		// call web api when freshly started
		if (savedInstanceState == null){
			String request = "https://api.cinemalytics.in/v2" + "/movie/"+ movieId +"/actors/?auth_token=YOUR_AUTH_TOKEN";

			// The task delivers its result on the main thread after this method returns, so
			// loadingView and castList are already assigned below before parseResult uses them.
			new CastLoadTask(this).execute(new String[]{request});
		}
		loadingView = (TextView) rootView.findViewById(R.id.loading4);
		castList = (ListView) rootView.findViewById(R.id.listcast);
		return rootView;
	}
	
	// populates and adds item click listener to list 
	public void populateList(){
		castList.setAdapter(new PersonListAdapter(CastFragment.this, actorNames, ratings, profilePaths, birthDates, birthPlaces));
		castList.setOnItemClickListener(new CastClickListener(CastFragment.this));

	}
	
	// Used to display toast
	@Override
	public void f(boolean isVisibleToUser) {
        super.f(isVisibleToUser);
        if (isVisibleToUser){
        	if (response.contains("Id")){
        		Toast.makeText(CastFragment.this.i(), "Select an actor.", Toast.LENGTH_SHORT).show();
        	}
        }
    }

}
