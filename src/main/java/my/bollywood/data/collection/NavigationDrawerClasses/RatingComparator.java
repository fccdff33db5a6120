/*
 * Orders movie JSON objects by their "Rating" value, highest first, for the Collections.sort in
 * MovieSearchTask. The ratings are compared as strings, character by character, not as numbers.
 * For example, "8.2" sorts before "7.9" because '8' is greater than '7'.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

class RatingComparator implements Comparator {

    final MovieSearchTask searchTask;

    RatingComparator(MovieSearchTask searchTask){
        this.searchTask = searchTask;
    }

    /**
     * Reads each object's "Rating" with getString. A JSONException is printed, and that side stays
     * null.
     */
    public int compareRatings(JSONObject first, JSONObject second) {

        String firstRating = null;
        String secondRating = null;

        try {
            firstRating = first.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            secondRating = second.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // secondRating comes before firstRating to reverse the natural order, so higher ratings
        // sort first.
        return secondRating.compareTo(firstRating);

    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The casts hold because MovieSearchTask sorts a List<JSONObject>.
        return compareRatings((JSONObject) lhs, (JSONObject) rhs);
    }
}
