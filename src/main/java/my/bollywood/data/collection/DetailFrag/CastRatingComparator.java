/*
 * Orders cast JSON objects by their "Rating" strings, highest first, for Collections.sort in
 * CastLoadTask.
 */
package my.bollywood.data.collection.DetailFrag;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

// Used for sorting the data received 
class CastRatingComparator implements Comparator {
	final CastLoadTask castLoad;

	// constructor
	CastRatingComparator(CastLoadTask c){
		castLoad = c;
	}
	// comparing rating of two actors
	public int compareRatings(JSONObject a, JSONObject b) {
		String val1 = null, val2 = null;
		try {
			val1 = a.getString("Rating");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			val2 = b.getString("Rating");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The arguments are swapped to give descending order. Ratings compare as text, character
		// by character, so "8.5" sorts before "7.9".
		return val2.compareTo(val1);

	}

	// compare Objects
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareRatings((JSONObject) lhs, (JSONObject) rhs);
	}

}
