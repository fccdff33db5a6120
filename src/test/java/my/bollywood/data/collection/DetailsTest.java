/*
 * Tests the movie details screen opened from a home card: the details tab, the share and home
 * buttons, adding a favourite signed out, signed in and with the servers down, and the Cast,
 * Songs, Trailer, Year and Review tabs. Each test opens the screen through HomeTest.loadedHome and
 * a card click, or from a Topmovies result, then switches tabs by clicking the tab whose text
 * matches. Lists are read only after their adapter is set, since each tab fills its list after a
 * download, and the expected texts come from the catalogue the servers serve. Tests that change
 * the servers rely on AppTest to restore the default catalogue afterwards.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.Login;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.Video_view;

public class DetailsTest extends AppTest {
    /**
     * Matches the app's short dates, e.g. "25-Mar-75": two digits, a capitalised three-letter
     * month and two digits, joined by hyphens.
     */
    static final String DATE = "\\d\\d-[A-Z][a-z]{2}-\\d\\d";

    /** Opens the movie of the home list's card, as a touch on the card does. */
    private MovieDetailsFrag details(int list, int card) {
        // Every call starts a new home screen and a new details screen, so tests can open the same
        // movie twice.
        FrontPage home = HomeTest.loadedHome(this);
        HomeTest.cards(home, list).getChildAt(card).performClick();
        return (MovieDetailsFrag) next(home);
    }

    private static void tab(Activity details, String title) {
        ViewGroup tabs = details.findViewById(R.id.tabLayout);
        // Each child of the tab layout is taken to be a TextView; a title with no matching tab
        // fails the test.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
                tabs.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The list of the page on show. */
    private static ListView shown(Activity details, int id) {
        ListView list = details.findViewById(id);
        // isShown holds only when the list and all its ancestors are visible, so this fails unless
        // the tab holding the list is the one selected.
        assertTrue(list.isShown());
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsTabShowsTheMovieAndItsPoster() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        String shown = texts(details.findViewById(R.id.viewPager));
        // The details page lists title, genre and the other fields in this order, so the prefix
        // and run of lines also check their order.
        assertTrue(shown, shown.startsWith("Desert Song\nMusical\n"));
        assertTrue(shown, shown.contains("\n8.1\n4200\nBollywood\n160\nU\nIndia\nA folk singer"));
        assertTrue(text(details.findViewById(R.id.viewPager), R.id.datetext).matches(DATE));
        // The poster arrives from a download after the screen starts, so the test waits for the
        // image to be set.
        until(() -> ((ImageView) details.findViewById(R.id.fragimg)).getDrawable() != null);
    }

    @Test
    public void shareSendsTheSummaryAndHomeReturnsToTheHomeScreen() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        details.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // Share starts a chooser, and the text the user sends is inside the intent wrapped in its
        // EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Movie:Desert Song\n\nGenre:Musical\n\nReleaseDate:"));
        // The trailer link is built from the movie's trailer id, the same value opened from the
        // account list.
        assertTrue(text, text.contains("TrailerLink:https://www.youtube.com/watch?v=trDesert004"));
        details.findViewById(R.id.homebtn).performClick();
        Intent home = shadowOf(details).getNextStartedActivity();
        assertEquals(FrontPage.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The home intent was taken off the queue above, so a second one here would mean the home
        // screen was asked for twice.
        assertEquals("the home screen starts once", null, shadowOf(details).getNextStartedActivity());
        assertTrue(details.isFinishing());
    }

    @Test
    public void favouriteWhenSignedOutOpensLogin() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        // Signed out, the favourite button sends the user to Login instead of adding anything.
        details.findViewById(R.id.userbutton).performClick();
        assertEquals(Login.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteWhenSignedInIsAddedOnceAndKeptOnTheBackend() {
        DrawerTest.signIn();
        MovieDetailsFrag details = details(R.id.recyclerview2, 1);
        details.findViewById(R.id.userbutton).performClick();
        until(() -> "Added to Favourite list.".equals(toast()));
        // The second tap answers at once, without waiting, since the screen already knows the
        // movie was added.
        details.findViewById(R.id.userbutton).performClick();
        assertEquals("Already added to Favourite list.", toast());
        MovieDetailsFrag again = details(R.id.recyclerview2, 1);
        again.findViewById(R.id.userbutton).performClick();
        // A new screen for the same movie must also report the favourite, and must start no other
        // screen while doing so.
        until(() -> "Already added to Favourite list.".equals(toast()) && shadowOf(again).getNextStartedActivity() == null);
    }

    @Test
    public void favouriteWhenTheServerFailsSaysTryAgain() {
        DrawerTest.signIn();
        MovieDetailsFrag details = details(R.id.recyclerview2, 1);
        // The servers stop only after the details screen is up, so just the favourite request
        // fails.
        stopServers();
        details.findViewById(R.id.userbutton).performClick();
        until(() -> "Try again later.".equals(toast()));
    }

    @Test
    public void castTabListsActorsHighestRatingFirstAndOpensTheirMovies() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        tab(details, "Cast");
        ListView cast = shown(details, R.id.listcast);
        until(() -> cast.getAdapter() != null);
        List<View> rows = rows(cast);
        // Rows are ordered by the app's rating order, not by the order of the catalogue data; the
        // date under the first actor uses the short date format.
        assertEquals("Arjun Kapoor Rao", text(rows.get(0), R.id.list_text));
        assertEquals("Anjali Verma", text(rows.get(1), R.id.list_text));
        assertEquals("25-Mar-75", text(rows.get(0), R.id.listgenre));
        // Touching an actor opens Topmovies with that actor's "actorid" and a "value" extra.
        clickRow(cast, 1);
        Intent movies = shadowOf(details).getNextStartedActivity();
        assertEquals(Topmovies.class.getName(), movies.getComponent().getClassName());
        assertEquals("a5", movies.getStringExtra("actorid"));
        assertEquals("v3", movies.getStringExtra("value"));
    }

    @Test
    public void songsTabListsTheMoviesSongsWhichPlay() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        tab(details, "Songs");
        ListView songs = shown(details, R.id.listsongs);
        until(() -> songs.getAdapter() != null);
        List<View> rows = rows(songs);
        // Only rows whose title carries the movie's name are counted, so other rows in the list do
        // not change the result.
        assertEquals(2, rows.stream().filter(row -> text(row, R.id.videotitlee).contains("Desert Song movie songs")).count());
        clickRow(songs, 0);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(Video_view.class.getName(), play.getComponent().getClassName());
        // The song row passes its id in the "extract" extra to Video_view.
        assertTrue(play.getStringExtra("extract").startsWith("sg"));
    }

    @Test
    public void trailerTabShowsTheThumbnailAndCommentsAndPlays() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        tab(details, "Trailer");
        ListView comments = shown(details, R.id.listView);
        until(() -> comments.getAdapter() != null);
        // The comments download returns three entries for this trailer.
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals("YouTube Comments", text(details.findViewById(R.id.viewPager), R.id.rated));
        details.findViewById(R.id.tryimgg).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals("trDesert004", play.getStringExtra("fragextract"));
        // The trailer thumbnail starts the player with the trailer id, an int "valu" of 1 and a
        // title built from the movie name.
        assertEquals(1, play.getIntExtra("valu", 0));
        assertEquals("Desert Song Trailer", play.getStringExtra("title"));
    }

    @Test
    public void trailerTabOfAMovieWithoutTrailerSaysSo() {
        // Topmovies is started directly with a search text so that the first result is a movie
        // with no trailer.
        Topmovies results = start(Topmovies.class, new Intent(app(), Topmovies.class).putExtra("value", "v4").putExtra("search", "Old Bombay"));
        ListView list = results.findViewById(R.id.userlist);
        until(() -> list.getAdapter() != null);
        clickRow(list, 0);
        MovieDetailsFrag details = (MovieDetailsFrag) next(results);
        tab(details, "Trailer");
        assertEquals("No Trailer Details", text(details.findViewById(R.id.viewPager), R.id.rated));
        details.findViewById(R.id.tryimgg).performClick();
        // With no trailer the thumbnail click only toasts; it starts no player.
        assertEquals("No Trailer Details", toast());
    }

    @Test
    public void yearTabListsThatYearsMoviesAndCachesThem() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        tab(details, "Year");
        ListView movies = shown(details, R.id.userlist);
        until(() -> movies.getAdapter() != null);
        // The expected year is taken six days before today, so during the first six days of a year
        // the test expects the previous year.
        int year = LocalDate.now().minusDays(6).getYear();
        assertEquals(year + " Movies", text(details.findViewById(R.id.viewPager), R.id.toptext));
        List<View> rows = rows(movies);
        float best = ((RatingBar) rows.get(0).findViewById(R.id.rate)).getRating();
        for (View row : rows) {
            // The first row carries the highest rating and no later row may exceed it, which
            // checks the descending order without fixing exact values.
            assertTrue(((RatingBar) row.findViewById(R.id.rate)).getRating() <= best);
            // substring(2) keeps the year's last two digits, which end every short release date in
            // the list.
            assertTrue(text(row, R.id.listreleasedate).endsWith(String.valueOf(year).substring(2)));
        }
        // The Year tab caches the year and the downloaded data in "MyData", and the cached data
        // must hold movie entries.
        assertEquals(String.valueOf(year), app().getSharedPreferences("MyData", 0).getString("year", ""));
        assertTrue(app().getSharedPreferences("MyData", 0).getString("fragdata", "").contains("OriginalTitle"));
        clickRow(movies, 0);
        assertEquals(MovieDetailsFrag.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yearTabTakesDatesThatDoNotParse() throws Exception {
        // Movie 104 now has an empty release date; the servers go back to the default catalogue
        // after the test.
        undatedDesertSong();
        MovieDetailsFrag undated = details(R.id.recyclerview2, 0);
        tab(undated, "Year");
        // The undated movie has no year to list, so its Year tab reports that nothing was found.
        until(() -> "No data found.".equals(toast()));
        MovieDetailsFrag details = details(R.id.recyclerview2, 1);
        tab(details, "Year");
        ListView movies = shown(details, R.id.userlist);
        until(() -> movies.getAdapter() != null);
        // Another movie's year list still shows the undated movie, with an empty date instead of a
        // failure.
        assertEquals("", HomeTest.releaseDate(movies, "Desert Song"));
    }

    @Test
    public void songsTabSaysSoWhenTheDownloadFails() {
        FrontPage home = HomeTest.loadedHome(this);
        HomeTest.cards(home, R.id.recyclerview2).getChildAt(0).performClick();
        // The servers stop after the card is touched but before the details screen starts, so
        // every download on that screen fails.
        stopServers();
        MovieDetailsFrag details = (MovieDetailsFrag) next(home);
        tab(details, "Songs");
        // A failed download leaves "Oops!" in the loading view, which stays on show instead of a
        // list.
        until(() -> "Oops!".equals(text(details.findViewById(R.id.viewPager), R.id.loading)));
        assertTrue(details.findViewById(R.id.loading).isShown());
    }

    @Test
    public void reviewTabListsTheCriticReviews() {
        MovieDetailsFrag details = details(R.id.recyclerview2, 0);
        tab(details, "Review");
        ListView reviews = shown(details, R.id.listreview);
        until(() -> reviews.getAdapter() != null);
        List<View> rows = rows(reviews);
        // The catalogue holds two critic reviews for this movie, each with a reviewer, a source,
        // the text and a rating.
        assertEquals(2, rows.size());
        assertEquals("Anupama Rao", text(rows.get(0), R.id.name));
        assertEquals("Film Weekly", text(rows.get(0), R.id.org));
        assertEquals("Desert Song is a treat for the eyes.", text(rows.get(0), R.id.reviewtext));
        assertEquals(4.0f, ((RatingBar) rows.get(0).findViewById(R.id.rating)).getRating(), 0.01);
        // The check view stays hidden when reviews are present.
        assertEquals(View.GONE, details.findViewById(R.id.check).getVisibility());
    }
}
