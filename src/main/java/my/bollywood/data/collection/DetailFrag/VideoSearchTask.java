/*
 * Runs the video search off the main thread and copies each result's id and title into
 * VideoListFragment. download returns the body as one string, or an empty string when any step
 * throws, and refreshes the fragment's flags from p() and m(). parseResult hides the loading text,
 * reads the "items" array of the JSON reply and calls populateList. On an unreadable reply or a
 * false flag it shows "Oops!" instead.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Loading videos details
public class VideoSearchTask extends AsyncTask{
	final VideoListFragment videoListFrag;

	//constructor
	public VideoSearchTask (VideoListFragment videoListFrag) { this.videoListFrag = videoListFrag; }

	// Putting loading on background thread
	@Override
	protected Object doInBackground(Object[] params) {
		return download((String[])params);
	}

	// On complete
	@Override
	protected void onPostExecute(Object json){
		parseResult((String)json);
	}

	// before execution begins
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
	}

	// Http request
	protected String download(String... urls) {
		StringBuffer responseBuffer = new StringBuffer();
		String line = "";
		String result = "";
		InputStream inputStream;
		HttpURLConnection connection = null;

		// The flags are written three times; the last value stored before a failure decides the
		// branch in parseResult.
		videoListFrag.dataAvailable = videoListFrag.p();
		videoListFrag.connected = videoListFrag.m();
		try {
			// Establish connection
			URL url = new URL(urls[0]);
			connection = (HttpURLConnection) url.openConnection();
			videoListFrag.dataAvailable = videoListFrag.p();
			videoListFrag.connected = videoListFrag.m();
			connection.connect();

			// Create and send request
			inputStream = connection.getInputStream();
			BufferedReader bufferedReader = new BufferedReader (new InputStreamReader (inputStream));
			videoListFrag.dataAvailable = videoListFrag.p();
			videoListFrag.connected = videoListFrag.m();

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
		return result;
	}

	// Parse response and put details in arrays
	protected void parseResult(String response){
		super.onPostExecute(response);
		// If data available and connected
		if (videoListFrag.dataAvailable && videoListFrag.connected){
			// The loading text is hidden before parsing. It is shown again with "Oops!" if the
			// reply is not a JSON object with an "items" array.
			videoListFrag.loadingText.setVisibility(View.GONE);
			try {
				JSONObject jObj = new JSONObject(response);
				JSONArray items = jObj.getJSONArray("items");
				// Both arrays are sized to the number of items, so an empty search yields empty
				// arrays and an empty list.
				videoListFrag.videoIds = new String[items.length()];
				videoListFrag.videoTitles = new String[items.length()];
				if (response != null) {
					try {
						for (int j = 0; j < items.length(); j++) {
							JSONObject item = items.getJSONObject(j);
							JSONObject id = item.getJSONObject("id");
							JSONObject snippet = item.getJSONObject("snippet");
							JSONObject thumbnails = snippet.getJSONObject("thumbnails");
							// getJSONObject("high") throws when an item has no high thumbnail, as
							// does a missing id or title. The catch then ends the loop, leaving
							// that slot and later ones null.
							thumbnails.getJSONObject("high");
							videoListFrag.videoIds[j] = id.getString("videoId");
							videoListFrag.videoTitles[j] = snippet.getString("title");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				// a failed download or an unreadable reply
				e.printStackTrace();
				videoListFrag.loadingText.setVisibility(View.VISIBLE);
				videoListFrag.loadingText.setText("Oops!");
				return;
			}
			videoListFrag.populateList();
		}
		else {
			// Data not available or not connected
			Log.e("app", "crash block");
			videoListFrag.loadingText.setText("Oops!");
		}
	}
}
