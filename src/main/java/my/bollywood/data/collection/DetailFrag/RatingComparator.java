package my.bollywood.data.collection.DetailFrag;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

// Orders movie entries by their "Rating" string, highest first.
class RatingComparator implements Comparator {
    final MovieFragment fragment;

    RatingComparator(MovieFragment moviefragment) {
        fragment = moviefragment;
    }

    public int compareRatings(JSONObject jsonobject, JSONObject jsonobject1) {
        // a movie without a rating sorts as the empty text, after all others
        String s = "";
        String obj;
        String s1;
        try {
            obj = jsonobject.getString("Rating");
        }
        catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
            obj = s;
        }
        try {
            s1 = jsonobject1.getString("Rating");
        }
        catch(JSONException jsonexception1) {
            jsonexception1.printStackTrace();
            s1 = s;
        }
        return s1.compareTo(obj);
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareRatings((JSONObject)obj, (JSONObject)obj1);
    }
}
