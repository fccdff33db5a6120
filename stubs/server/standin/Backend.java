// Stand-in for the app's account and favourites backend: one store for all its host names, kept
// in memory.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Backend {
    private static final String[] FAVOURITE_FIELDS = {"imagepath", "title", "genre", "ReleaseDate", "Rating",
            "RatingCount", "Region", "Runtime", "CensorRating", "Country", "Id", "description", "extractURL"};
    private final Map<String, JSONObject> accounts = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> favourites = new HashMap<>();

    synchronized Reply answer(String path, Map<String, String> query) {
        String email = query.getOrDefault("email", "");
        try {
            if (path.startsWith("/test.php")) {
                if (accounts.containsKey(email)) {
                    return Reply.text("This email is already used");
                }
                accounts.put(email, new JSONObject().put("name", query.getOrDefault("name", ""))
                        .put("email", email).put("password", query.getOrDefault("password", "")));
                return Reply.text("Registered");
            } else if (path.startsWith("/studentlogin.php")) {
                JSONObject account = accounts.get(email);
                if (account != null && account.getString("password").equals(query.get("password"))) {
                    return Reply.json(200, new JSONObject().put("success", "1").put("name", account));
                }
                return Reply.json(200, new JSONObject().put("success", "0"));
            } else if (path.startsWith("/practice.php")) {
                Map<String, JSONObject> list = favourites.computeIfAbsent(email, key -> new LinkedHashMap<>());
                String title = query.getOrDefault("title", "");
                if (list.containsKey(title)) {
                    return Reply.text("Movie already used in the list");
                }
                JSONObject favourite = new JSONObject();
                for (String field : FAVOURITE_FIELDS) {
                    favourite.put(field, query.getOrDefault(field, ""));
                }
                list.put(title, favourite);
                return Reply.text("Successssssss");
            } else if (path.startsWith("/datauser.php")) {
                Map<String, JSONObject> list = favourites.get(email);
                if (list == null || list.isEmpty()) {
                    return Reply.text("invalid");
                }
                return Reply.json(200, new JSONArray(list.values()));
            } else if (path.startsWith("/cancel.php")) {
                Map<String, JSONObject> list = favourites.get(email);
                if (list != null && list.remove(query.getOrDefault("title", "")) != null) {
                    return Reply.text("deletion Success");
                }
                return Reply.text("deletion Failed");
            }
            return Reply.notFound();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every account and favourite. */
    public synchronized void clear() {
        accounts.clear();
        favourites.clear();
    }
}
