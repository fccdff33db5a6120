package my.bollywood.data.collection.DetailFrag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import my.bollywood.data.collection.R;
import my.bollywood.data.collection.AdapterClassesAndFrontClass.MovieListAdapter;

/**
 * Displays the list of movies released in the year of the given date
 */
public class MovieFragment extends Fragment{
	/**
	 * responseJson starts as "hhh" to mean nothing is loaded yet. lastResponse stays "abc" until a
	 * reply with "Id" is parsed.
	 */
	String date, year = "1900", savedYear = "1900", titles[], posterPaths[], descriptions[], lastResponse = "abc", 
			genres[], releaseDates[], trailerLinks[], ratings[], ratingCounts[], 
			regions[], runtimes[], censorRatings[], countries[], ids[], 
			placeholder = "xyz", label, responseJson = "hhh";
	boolean dataAvailable = true;
	ListView movieList;
	TextView headerText;
	JSONArray sortedJson;
	SharedPreferences prefs;

	// Constructor
	public MovieFragment(MovieDetailsPagerAdapter pager, String date, String label) {
		super();
		this.date = date;
		this.label = label;	
	}

	// Used to display toast
	@Override
	public void f(boolean isVisibleToUser) {
		super.f(isVisibleToUser);
		if (isVisibleToUser){
			if (lastResponse.contains("Id")){
				Toast.makeText(MovieFragment.this.i(), "Select a movie.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Setting up views and data arrays
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		View rootView = inflater.inflate(R.layout.topmoviesxml, container, false);
		movieList = (ListView) rootView.findViewById(R.id.userlist);

		//Retrieving year from date; a date that does not parse leaves the year at 1900
		if(!date.contains("-")){
			SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date date1 = null;
			try {
				date1 = inputFormat.parse(date);
				year = (String) DateFormat.format("yyyy", date1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else {
			SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy"); 
			Date date1 = null;
			try {
				date1 = outputFormat.parse(date);
				year = (String) DateFormat.format("yyyy", date1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Display please wait in the header text
		headerText = (TextView) rootView.findViewById(R.id.toptext);
		headerText.setText("please wait...");
		headerText.setTextSize(18);		

		// Loading data only when not fetched once
		if (responseJson.equals("hhh")){
			// Retrieve data from shared preferences if present
			MovieFragment.this.prefs = MovieFragment.this.i().getSharedPreferences("MyData", Context.MODE_PRIVATE);
			// "fragdata" and "year" cache the last reply containing "Id" and its year. "abc" means
			// nothing is cached.
			responseJson = prefs.getString("fragdata", "abc");
			savedYear = prefs.getString("year", "7777");

			// do call to web api as data does not exist or if year changes
			if (savedInstanceState == null){
				// The web API is called when no reply is cached or the cached one is for another
				// year. Otherwise the cached reply is reused.
				if (responseJson.equals("abc") || !savedYear.equals(year)){
					String request = "https://api.cinemalytics.in/v2" + "/movie/year/"+year+"/?auth_token=YOUR_SECOND_AUTH_TOKEN";
					new PageDownloadTask(MovieFragment.this).execute(new String[]{request});
				}
				else {
					parseMovies();
				}
			}

		}

		// Initialize ads
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		mAdView.a(new f_2().c("android_studio:ad_template").a());
		return rootView;
	}

	// Parse and sort data
	public void parseMovies(){
		JSONArray movies = null;
		List<JSONObject> jsonValues = null;
		// If data not available
		if (!dataAvailable)
			Log.e("app", "crash block");
		// no null pointer
		else if (i() != null){
			// data available
			if (responseJson.contains("Id")){
				// putting data in saved preferences 
				lastResponse = responseJson;
				prefs = i().getSharedPreferences("MyData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// The reply is cached before parsing; one that fails to parse is dropped again.
				editor.putString("fragdata", responseJson);
				editor.putString("year", year);
				editor.commit();
				headerText.setTextSize(25);
				headerText.setText(year+ " Movies");

				// Sorting and populating new sorted JSONArray
				try {
					movies = new JSONArray(responseJson);
					sortedJson = new JSONArray();
					jsonValues = new ArrayList<JSONObject>();
					for (int i=0 ; i < movies.length() ; i++) {
						jsonValues.add(movies.getJSONObject(i));
					}
				} catch (JSONException e) {
					// not a list of movies: it is dropped from the cache
					e.printStackTrace();
					editor.remove("fragdata").commit();
					headerText.setText("oops!");
					Toast.makeText(i(), "Oops, some problem has occurred", Toast.LENGTH_SHORT).show();
					return;
				}
				// The movies are sorted with RatingComparator before the arrays are built, so the
				// list order follows it.
				Collections.sort(jsonValues, new RatingComparator(this));
				for(int i = 0 ; i< movies.length() ; i++){
					sortedJson.put(jsonValues.get(i));
				}
				String sortedResponse = sortedJson.toString();

				// creating and populating arrays
				try {
					JSONArray sortedMovies	= new JSONArray(sortedResponse);
					titles = new String[sortedMovies.length()];
					posterPaths = new String[sortedMovies.length()];
					descriptions = new String[sortedMovies.length()];
					genres = new String[sortedMovies.length()];
					releaseDates = new String[sortedMovies.length()];
					trailerLinks = new String[sortedMovies.length()];
					ratings = new String[sortedMovies.length()];
					ratingCounts = new String[sortedMovies.length()];
					regions = new String[sortedMovies.length()];
					runtimes = new String[sortedMovies.length()];
					censorRatings = new String[sortedMovies.length()];
					countries = new String[sortedMovies.length()];
					ids = new String[sortedMovies.length()];
					for (int i = 0 ; i < sortedMovies.length() ; i++){
						JSONObject movie = sortedMovies.getJSONObject(i);
						titles[i] = movie.getString("OriginalTitle");
						posterPaths[i] = movie.getString("PosterPath");
						genres[i] = movie.getString("Genre");
						releaseDates[i] = movie.getString("ReleaseDate");
						ratings[i] = movie.getString("Rating");
						ratingCounts[i] = movie.getString("RatingCount");
						regions[i] = movie.getString("Region");
						runtimes[i] = movie.getString("Runtime");
						trailerLinks[i] = movie.getString("TrailerLink");
						censorRatings[i] = movie.getString("CensorRating");
						descriptions[i] = movie.getString("Description");
						countries[i] = movie.getString("Country");
						ids[i] = movie.getString("Id");

						//Formatting date
						SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
						SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy");
						Date date1 = null;
						try {
							date1 = inputFormat.parse(releaseDates[i]);
							// A release date is reformatted, e.g. "03/25/2015" becomes "25-Mar-15";
							// one that does not parse is kept as sent.
							releaseDates[i] = outputFormat.format(date1);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						Pattern compiledPattern;
						// The pattern matches up to where a YouTube video id starts, e.g. after
						// "watch?v=" or "youtu.be/".
						compiledPattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
						final Matcher matcher = compiledPattern.matcher(trailerLinks[i]);
						if (matcher.find()) {
							int endOfYoutubeMatch = matcher.end();
							int idLen = 11;
							trailerLinks[i] = trailerLinks[i].substring(endOfYoutubeMatch, endOfYoutubeMatch + idLen);
						}
					}
				}
				catch (JSONException e) {
					e.printStackTrace();
				}

				// populating list using arrays
				bindAdapter();
			}
			else if (responseJson.equals("[]")){
				headerText.setText("oops!");
				Toast.makeText(i(), "No data found.", Toast.LENGTH_SHORT).show();
			}
			else {
				headerText.setText("oops!");
				Toast.makeText(i(), "Oops, some problem has occurred", Toast.LENGTH_SHORT).show();
			}
		}
		else headerText.setText("oops!!");
	}

	// Used to populate list and add item click listener
	public void bindAdapter(){
		movieList.setAdapter(new MovieListAdapter(this, titles, posterPaths, genres, releaseDates, ratings));
		movieList.setOnItemClickListener(new MovieItemClickListener(this));
	}
}
