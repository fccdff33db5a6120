/*
 * A raw Comparator whose compare casts both arguments to JSONObject, so sorting a list that holds
 * anything else throws ClassCastException.
 */
package my.bollywood.data.collection.DetailFrag;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

// Orders movie entries by their "Rating" string, highest first.
class RatingComparator implements Comparator {
    final MovieFragment fragment;

    RatingComparator(MovieFragment fragment) {
        this.fragment = fragment;
    }

    public int compareRatings(JSONObject first, JSONObject second) {
        // a movie without a rating sorts as the empty text, after all others
        String noRating = "";
        String firstRating;
        String secondRating;
        try {
            firstRating = first.getString("Rating");
        }
        catch(JSONException e) {
            e.printStackTrace();
            firstRating = noRating;
        }
        try {
            secondRating = second.getString("Rating");
        }
        catch(JSONException e) {
            e.printStackTrace();
            secondRating = noRating;
        }
        // Swapping the operands reverses String order. With "8.1" and "6.5",
        // "6.5".compareTo("8.1") is negative, so "8.1" comes first. Ratings compare character by
        // character as text, not as numbers.
        return secondRating.compareTo(firstRating);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRatings((JSONObject)lhs, (JSONObject)rhs);
    }
}
