// Stand-in for the video API: search ranked by the query's words in the titles, and the comment
// threads of a video (403 where its comments are disabled).
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class VideoApi {
    private final Catalogue catalogue;

    VideoApi(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    Reply answer(String path, Map<String, String> query) {
        try {
            if (path.equals("/youtube/v3/search")) {
                // The real search endpoint requires a part parameter and an API key and accepts
                // maxResults only from 0 to 50; this stub ignores both and checks no range.
                return search(query.getOrDefault("q", ""), limit(query, 5));
            } else if (path.equals("/youtube/v3/commentThreads")) {
                return comments(query.getOrDefault("videoId", ""), limit(query, 20));
            }
            return Reply.notFound();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int limit(Map<String, String> query, int fallback) {
        return query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : fallback;
    }

    private Reply search(String q, int limit) throws JSONException {
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Object[]> ranked = new ArrayList<>();
        for (JSONObject video : catalogue.videos) {
            String title = video.getString("Title").toLowerCase(Locale.ROOT);
            int score = 0;
            for (String word : words) {
                if (!word.isEmpty() && title.contains(word)) {
                    score++;
                }
            }
            if (score > 0) {
                ranked.add(new Object[] {score, video});
            }
        }
        ranked.sort(Comparator.comparingInt((Object[] entry) -> (Integer) entry[0]).reversed());
        JSONArray items = new JSONArray();
        for (Object[] entry : ranked.subList(0, Math.min(limit, ranked.size()))) {
            JSONObject video = (JSONObject) entry[1];
            String id = video.getString("Id");
            items.put(new JSONObject()
                    .put("kind", "youtube#searchResult")
                    .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", id))
                    .put("snippet", new JSONObject().put("title", video.getString("Title"))
                            .put("thumbnails", new JSONObject().put("high", new JSONObject()
                                    .put("url", "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg")))));
        }
        // Unlike the real API, no pageInfo or nextPageToken is sent, so there is never a second
        // page.
        return Reply.json(200, new JSONObject().put("kind", "youtube#searchListResponse").put("items", items));
    }

    private Reply comments(String videoId, int limit) throws JSONException {
        for (JSONObject video : catalogue.videos) {
            if (video.getString("Id").equals(videoId)) {
                JSONArray comments = video.optJSONArray("Comments");
                if (comments == null) {
                    // The real reply also lists an errors entry whose reason is commentsDisabled;
                    // this stub sends only the code and message.
                    return Reply.json(403, new JSONObject().put("error", new JSONObject()
                            .put("code", 403).put("message", "The video has disabled comments.")));
                }
                JSONArray items = new JSONArray();
                for (int i = 0; i < Math.min(limit, comments.length()); i++) {
                    items.put(new JSONObject().put("kind", "youtube#commentThread").put("snippet", new JSONObject()
                            .put("topLevelComment", new JSONObject().put("snippet", new JSONObject()
                                    .put("textDisplay", comments.getString(i))))));
                }
                return Reply.json(200, new JSONObject().put("kind", "youtube#commentThreadListResponse").put("items", items));
            }
        }
        return Reply.json(404, new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "Video not found.")));
    }
}
