package my.bollywood.data.collection.NavigationDrawerClasses;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders JSON movie objects by their "Rating" string, highest first. The list it sorts must hold
 * only JSONObject items.
 */
class RatingComparator implements Comparator {

    final MovieSearchTask searchTask;

    RatingComparator(MovieSearchTask task){
        searchTask = task;
    }

    public int compareRatings(JSONObject m1, JSONObject m2) {

        String s1 = null;
        String s2 = null;

        try {
            s1 = m1.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            s2 = m2.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // s2 comes before s1 to reverse the natural order, so higher ratings sort first.
        return s2.compareTo(s1);

    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRatings((JSONObject) o1, (JSONObject) o2);
    }
}
