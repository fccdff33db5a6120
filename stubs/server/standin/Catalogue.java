// The stand-in servers' data: movies, people, songs, critic reviews and videos, read from the
// catalogue file. Release dates are given there in days from "today"; a movie's "ReleaseDate", where
// the file has one, is sent as it stands.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Catalogue {
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    final LocalDate today;
    final List<JSONObject> movies, persons, songs, reviews, videos;

    private Catalogue(JSONObject data, LocalDate today) throws JSONException {
        this.today = today;
        movies = list(data, "movies");
        persons = list(data, "persons");
        songs = list(data, "songs");
        reviews = list(data, "reviews");
        videos = list(data, "videos");
    }

    static Catalogue load() throws IOException, JSONException {
        String file = System.getProperty(StandInServers.CATALOGUE, "stubs/data/catalogue.json");
        String today = System.getProperty(StandInServers.TODAY);
        return new Catalogue(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)),
                today == null || today.isEmpty() ? LocalDate.now() : LocalDate.parse(today));
    }

    private static List<JSONObject> list(JSONObject data, String name) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = data.getJSONArray(name);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    LocalDate released(JSONObject item) {
        return today.plusDays(item.optInt("Released"));
    }

    JSONObject person(String id) {
        for (JSONObject person : persons) {
            if (person.optString("Id").equals(id)) {
                return person;
            }
        }
        return null;
    }
}
