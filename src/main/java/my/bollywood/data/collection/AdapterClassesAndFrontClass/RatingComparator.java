/*
 * Orders JSONObjects by their "Rating" string in descending text order: compare casts both
 * arguments, and compareRatings returns second.compareTo(first). For "8.1" and "7.4" the result is
 * negative, so "8.1" sorts first.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

class RatingComparator implements Comparator {
    final FrontPage host;
    RatingComparator(FrontPage host) {
        super();
        this.host=host;
    }
    public int compareRatings(JSONObject first, JSONObject second) {
        String firstRating = null, secondRating = null;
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
        return secondRating.compareTo(firstRating);
    }

    @Override
    public int compare(Object o, Object o1) {
        // Any element that is not a JSONObject makes this cast throw ClassCastException.
        return compareRatings((JSONObject) o , (JSONObject) o1);
    }
}
