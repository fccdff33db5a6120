// Stand-in for the movie catalogue API (paths under /v2), answered from the catalogue.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class CatalogueApi {
    private static final String[] MOVIE_FIELDS = {"Id", "OriginalTitle", "PosterPath", "Description", "Genre",
            "Rating", "RatingCount", "Region", "Runtime", "TrailerLink", "CensorRating", "Country"};
    private static final String[] PERSON_FIELDS = {"Id", "Name", "Rating", "ProfilePath", "DateOfBirth", "BirthPlace"};
    private static final Comparator<JSONObject> BY_RATING =
            Comparator.comparingDouble((JSONObject item) -> item.optDouble("Rating")).reversed();
    private final Catalogue catalogue;

    CatalogueApi(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    Reply answer(String rawPath, Map<String, String> query) {
        String path = URLDecoder.decode(rawPath.replace("+", "%20"), StandardCharsets.UTF_8)
                .replaceFirst("^/v2/", "").replaceAll("/+$", "");
        LocalDate today = catalogue.today;
        Matcher m;
        try {
            if (path.equals("movie/latest-trailers")) {
                return movies(movie -> !movie.optString("TrailerLink").isEmpty(),
                        Comparator.comparing(catalogue::released).reversed());
            } else if (path.equals("movie/releasedthisweek")) {
                return movies(movie -> !catalogue.released(movie).isBefore(today.minusDays(6))
                        && !catalogue.released(movie).isAfter(today), null);
            } else if (path.equals("movie/nextchange")) {
                return movies(movie -> catalogue.released(movie).isAfter(today)
                        && !catalogue.released(movie).isAfter(today.plusDays(7)), null);
            } else if (path.equals("movie/upcoming")) {
                return movies(movie -> catalogue.released(movie).isAfter(today), Comparator.comparing(catalogue::released));
            } else if (path.equals("movie/title")) {
                String value = query.getOrDefault("value", "").trim().toLowerCase(Locale.ROOT);
                return movies(movie -> !value.isEmpty()
                        && movie.optString("OriginalTitle").toLowerCase(Locale.ROOT).contains(value), null);
            } else if ((m = Pattern.compile("movie/year/(\\d+)").matcher(path)).matches()) {
                int year = Integer.parseInt(m.group(1));
                return movies(movie -> catalogue.released(movie).getYear() == year, null);
            } else if ((m = Pattern.compile("movie/([^/]+)/actors").matcher(path)).matches()) {
                JSONObject movie = movie(m.group(1));
                JSONArray cast = movie == null ? new JSONArray() : movie.optJSONArray("Cast");
                List<JSONObject> people = new ArrayList<>();
                for (int i = 0; cast != null && i < cast.length(); i++) {
                    people.add(catalogue.person(cast.getString(i)));
                }
                return Reply.json(200, persons(people));
            } else if ((m = Pattern.compile("movie/([^/]+)/criticreviews").matcher(path)).matches()) {
                JSONArray reviews = new JSONArray();
                for (JSONObject review : catalogue.reviews) {
                    if (review.optString("Movie").equals(m.group(1))) {
                        reviews.put(copy(review, "Id", "Critic", "Org", "Excerpt", "Rating"));
                    }
                }
                return Reply.json(200, reviews);
            } else if ((m = Pattern.compile("(actor|director|singer)/name/(.+)").matcher(path)).matches()) {
                String role = m.group(1), name = m.group(2).trim().toLowerCase(Locale.ROOT);
                return Reply.json(200, persons(catalogue.persons.stream()
                        .filter(person -> hasRole(person, role) && person.optString("Name").toLowerCase(Locale.ROOT).contains(name))
                        .collect(Collectors.toList())));
            } else if ((m = Pattern.compile("(actor|director)/([^/]+)/movies").matcher(path)).matches()) {
                String id = m.group(2);
                return movies(m.group(1).equals("director") ? movie -> movie.optString("Director").equals(id)
                        : movie -> contains(movie.optJSONArray("Cast"), id), null);
            } else if ((m = Pattern.compile("singer/([^/]+)/songs").matcher(path)).matches()) {
                String id = m.group(1);
                return songs(song -> song.optString("Singer").equals(id));
            } else if (path.equals("song/latest-songs")) {
                return songs(song -> !catalogue.released(song).isAfter(today));
            } else if (path.equals("analytics/TopMovies")) {
                return top(catalogue.movies.stream().sorted(BY_RATING), true);
            } else if (path.equals("analytics/TopGrossedMovies")) {
                return top(catalogue.movies.stream().sorted(Comparator.comparingLong(
                        (JSONObject movie) -> movie.optLong("Gross")).reversed()), true);
            } else if (path.equals("analytics/ActorsByHighestRating")) {
                return top(actors(null), false);
            } else if (path.equals("analytics/MaleActorsByHighestRating")) {
                return top(actors("male"), false);
            } else if (path.equals("analytics/FemaleActorsByHighestRating")) {
                return top(actors("female"), false);
            }
            return Reply.notFound();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private java.util.stream.Stream<JSONObject> actors(String gender) {
        return catalogue.persons.stream()
                .filter(person -> hasRole(person, "actor") && (gender == null || person.optString("Gender").equals(gender)))
                .sorted(BY_RATING);
    }

    private Reply top(java.util.stream.Stream<JSONObject> items, boolean movies) throws JSONException {
        List<JSONObject> list = items.limit(10).collect(Collectors.toList());
        return Reply.json(200, movies ? movieArray(list) : persons(list));
    }

    private Reply movies(Predicate<JSONObject> filter, Comparator<JSONObject> order) throws JSONException {
        List<JSONObject> list = catalogue.movies.stream().filter(filter).collect(Collectors.toList());
        if (order != null) {
            list.sort(order);
        }
        return Reply.json(200, movieArray(list));
    }

    private JSONArray movieArray(List<JSONObject> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject movie : list) {
            array.put(copy(movie, MOVIE_FIELDS).put("ReleaseDate", movie.has("ReleaseDate") ? movie.getString("ReleaseDate")
                    : catalogue.released(movie).format(Catalogue.APP_DATE)));
        }
        return array;
    }

    private Reply songs(Predicate<JSONObject> filter) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject song : catalogue.songs.stream().filter(filter)
                .sorted(Comparator.comparing(catalogue::released).reversed()).collect(Collectors.toList())) {
            array.put(copy(song, "Id", "Title", "YouTubeVideoId"));
        }
        return Reply.json(200, array);
    }

    private JSONArray persons(List<JSONObject> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject person : list) {
            array.put(copy(person, PERSON_FIELDS));
        }
        return array;
    }

    private JSONObject movie(String id) {
        return catalogue.movies.stream().filter(movie -> movie.optString("Id").equals(id)).findFirst().orElse(null);
    }

    private static boolean hasRole(JSONObject person, String role) {
        return contains(person.optJSONArray("Roles"), role);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject copy(JSONObject from, String... fields) throws JSONException {
        JSONObject to = new JSONObject();
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }
}
