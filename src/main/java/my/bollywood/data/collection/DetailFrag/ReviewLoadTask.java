/*
 * Downloads a movie's critic reviews off the main thread and copies them into ReviewFragment's
 * arrays. download returns the body as a string, or an empty string when any step throws, and
 * refreshes the fragment's flags from p() and m() along the way. parseResult fills one slot per
 * review from its nested "Critic" and "Org" objects, hides the view with id check, and calls
 * populateList.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import my.bollywood.data.collection.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewLoadTask extends AsyncTask {
	final ReviewFragment reviewFrag;
	//Constructor
	public ReviewLoadTask (ReviewFragment reviewFrag) { this.reviewFrag = reviewFrag; }

	// Using background thread
	@Override
	protected Object doInBackground(Object[] params) {
		return download((String[])params);
	}
	
	// On complete
	@Override
	protected void onPostExecute(Object json){
		parseResult((String)json);
	}
	
	// Before execution begins
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
	}
	
	// HTTP Request
	protected String download(String... urls) {
        StringBuffer responseBuffer = new StringBuffer();
        String line = "";
        String result = "";
        InputStream inputStream;
        HttpURLConnection connection = null;
        // The flags are refreshed three times; the last value written before any failure decides
        // the branch in parseResult.
        reviewFrag.dataAvailable = reviewFrag.p();
        reviewFrag.connected = reviewFrag.m();

        try {
            // Establish connection
            URL url = new URL(urls[0]);
            connection = (HttpURLConnection) url.openConnection();
            reviewFrag.dataAvailable = reviewFrag.p();
            reviewFrag.connected = reviewFrag.m();
            connection.connect();

            // Create and send request
            inputStream = connection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader (new InputStreamReader (inputStream));
            reviewFrag.dataAvailable = reviewFrag.p();
            reviewFrag.connected = reviewFrag.m();

            // Receive response
            while ((line = bufferedReader.readLine()) != null){
                responseBuffer.append(line);
            }
            result = responseBuffer.toString();
            bufferedReader.close();
        }
        catch (Exception e) {
        }
        finally {
            connection.disconnect();
        }
        // An empty result holds no "Id", so parseResult leaves the list as it was.
        return result;
    }
	
	// Parse result and populate arrays
	protected void parseResult(String response){
		JSONArray reviews = null;
		super.onPostExecute(response);
		// If not connected
		if (!reviewFrag.connected){
			// When not connected, only a log line is written. Replies without "Id", such as "[]"
			// or an empty string, match neither branch and leave the screen unchanged.
			Log.e("app", "crash block");
		}
		// Data available
		else if (response.contains("Id")){
			try {
				// Arrays created as per number of data fetched
				reviews = new JSONArray(response);
				reviewFrag.reviewCritics = new String[reviews.length()];
				reviewFrag.ratings = new String[reviews.length()];
				reviewFrag.criticImages = new String[reviews.length()];
				reviewFrag.excerpts = new String[reviews.length()];
				reviewFrag.orgLogos = new String[reviews.length()];
				reviewFrag.orgNames	= new String[reviews.length()];


				// Populate arrays
				for (int i=0 ; i< reviews.length(); i++){	
					JSONObject review = reviews.getJSONObject(i);
					// A review without a "Critic" or "Org" object, or with any missing key,
					// throws. The catch ends the loop, that slot and later ones stay null, and the
					// check view stays visible.
					JSONObject critic = review.getJSONObject("Critic");
					JSONObject org = review.getJSONObject("Org");

					reviewFrag.reviewCritics[i] = critic.getString("Name");
					reviewFrag.criticImages[i] = critic.getString("ProfilePath");
					reviewFrag.orgLogos[i] = org.getString("LogoUrl");
					reviewFrag.excerpts[i] = review.getString("Excerpt");
					reviewFrag.ratings[i] = review.getString("Rating");
					reviewFrag.orgNames[i] = org.getString("Name");
				}
				// The check view is looked up through i() and hidden only after every review has
				// been copied.
				TextView check = (TextView) reviewFrag.i().findViewById(R.id.check);
				check.setVisibility(View.GONE);
			}
			catch (Exception e){
				e.printStackTrace();
			}
			// populateList runs after the try whether or not it threw.
			reviewFrag.populateList();
		}
	}
}
