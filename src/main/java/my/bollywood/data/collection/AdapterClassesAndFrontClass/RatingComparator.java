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
    public int compareRatings(JSONObject b, JSONObject c) {
        String s1 = null, s2 = null;
        try {
            s1 = b.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            s2 = c.getString("Rating");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s2.compareTo(s1);
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareRatings((JSONObject) o , (JSONObject) o1);
    }
}
