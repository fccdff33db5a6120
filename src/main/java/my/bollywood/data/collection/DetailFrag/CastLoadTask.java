/*
 * Fetches a movie's cast on a background thread and turns the JSON reply into CastFragment's
 * parallel arrays. download runs off the main thread and returns the whole body as one string, or
 * an empty string if any step throws. onPostExecute hands that string to parseResult on the main
 * thread. parseResult picks a branch from the connected flag and the reply text, sorts the actors
 * by rating with CastRatingComparator, reformats birth dates and finally calls populateList.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CastLoadTask extends AsyncTask {
	final CastFragment castFrag;
	//Constructor
	public CastLoadTask (CastFragment castFrag) { this.castFrag = castFrag; }

	// Put loading on background thread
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
        // dataAvailable and connected are refreshed from p() and m() three times: before
        // connecting, after opening and after getting the stream. Whichever value was written last
        // before a failure is what parseResult reads.
        castFrag.dataAvailable = castFrag.p();
        castFrag.connected = castFrag.m();
        try {
            // Establish connection
            URL url = new URL(urls[0]);
            connection = (HttpURLConnection) url.openConnection();
            castFrag.dataAvailable = castFrag.p();
            castFrag.connected = castFrag.m();
            connection.connect();

            // Create and send request
            inputStream = connection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader (new InputStreamReader (inputStream));
            castFrag.dataAvailable = castFrag.p();
            castFrag.connected = castFrag.m();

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
        // Any exception leaves result empty. An empty string holds no "Id" and is not "[]", so
        // with connected still true parseResult shows "Oops!".
        return result;
    }
	
	// Parse result and populate arrays
	protected void parseResult(String response){
		JSONArray castArray = null;
		List<JSONObject> jsonValues = null;
		super.onPostExecute(response);
		// If not connected
		if (!castFrag.connected){
			Log.e("app", "crash block");
			castFrag.loadingView.setText("Oops!");
		}
		// data available
		else if (response.contains("Id")){
			// Any reply containing the text "Id" takes this branch and is kept in the fragment for
			// its toast check.
			castFrag.response = response;
			// The loading text is hidden before parsing. The catch below shows it again with
			// "Oops!" if the reply is not a JSON array.
			castFrag.loadingView.setVisibility(View.GONE);
			try {
				castArray = new JSONArray(response);
				castFrag.castJson = new JSONArray();
				jsonValues = new ArrayList<JSONObject>();
				for (int i=0 ; i<castArray.length() ; i++){
					jsonValues.add(castArray.getJSONObject(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				castFrag.loadingView.setVisibility(View.VISIBLE);
				castFrag.loadingView.setText("Oops!");
				return;
			}	

			// Sort by rating
			Collections.sort(jsonValues, new CastRatingComparator(this));
			// castArray.length() equals the size of jsonValues, since every element was copied into
			// it.
			for (int i=0 ; i<castArray.length() ; i++){
				castFrag.castJson.put(jsonValues.get(i));
			}
			// The sorted array is written out and parsed again below, so the arrays are filled in
			// rating order.
			String castResponse = castFrag.castJson.toString();

			// Arrays created as per number of data fetched
			try{
				JSONArray sortedCast = new JSONArray(castResponse);
				// All six arrays are sized to the actor count. If a key is missing, getString
				// throws and the outer catch ends the loop; later slots stay null while
				// populateList still runs.
				castFrag.actorIds = new String[sortedCast.length()];
				castFrag.actorNames = new String[sortedCast.length()];
				castFrag.ratings = new String[sortedCast.length()];
				castFrag.profilePaths = new String[sortedCast.length()];
				castFrag.birthDates = new String[sortedCast.length()];
				castFrag.birthPlaces = new String[sortedCast.length()];

				for (int i=0 ; i< sortedCast.length(); i++){
					// Populate arrays
					JSONObject castObj = sortedCast.getJSONObject(i);
					castFrag.actorIds[i] = castObj.getString("Id");
					castFrag.actorNames[i] = castObj.getString("Name");
					castFrag.ratings[i] = castObj.getString("Rating");
					castFrag.profilePaths[i] = castObj.getString("ProfilePath");
					castFrag.birthDates[i] = castObj.getString("DateOfBirth");
					castFrag.birthPlaces[i] = castObj.getString("BirthPlace");

					// Date formatting
					if(castFrag.birthDates[i].contains("/")){
						// Only dates containing a slash are reformatted, e.g. "07/14/1980" becomes
						// "14-Jul-80" in an English locale. A date that fails to parse stays as
						// sent.
						SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
						SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yy");
						Date date = null;
						try {
							date = inputFormat.parse(castFrag.birthDates[i]);
							castFrag.birthDates[i]  = outputFormat.format(date);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			castFrag.populateList();
		}
		// No data
		else if (response.equals("[]")){
			// Reached only when the reply is exactly "[]", an empty list.
			castFrag.loadingView.setText("No data available");
		}
		// Any other response
		else {
			castFrag.loadingView.setText("Oops!");
		}
	}
}
