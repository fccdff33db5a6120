/*
 * Drives the front screen, FrontPage, under Robolectric and checks its four horizontal card rows,
 * the copies it caches in the MyData preferences, its retry button, its see-all lists, and its
 * title and video searches. The static helpers are shared: cards reaches the card row inside a
 * scroll view, loadedHome waits for the top-rated row to fill, and releaseDate finds a list row by
 * its title. SearchTest, TopTenTest and VideoTest call loadedHome and releaseDate too, so changing
 * how they wait or match changes those tests as well. Each test keeps one order: catalogue,
 * network or server state is set before the screen starts, then views are clicked and the activity
 * that was started next is inspected.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.Video_view;
import my.bollywood.data.collection.Other.YoutubeVideoShow;

public class HomeTest extends AppTest {
    /**
     * Treats child 0 of the scroll view as the row of cards; any other child type fails with a
     * ClassCastException instead of a wrong count.
     */
    static LinearLayout cards(Activity home, int id) {
        return (LinearLayout) ((HorizontalScrollView) home.findViewById(id)).getChildAt(0);
    }

    static FrontPage loadedHome(AppTest test) {
        FrontPage home = test.home();
        // Only the top-rated row (recyclerviewtop) is waited on; callers read the other rows
        // straight after with no wait of their own.
        until(() -> cards(home, R.id.recyclerviewtop).getChildCount() > 0);
        return home;
    }

    /**
     * Reads list_text, which both home cards and see-all rows carry, so one helper serves rows and
     * cards.
     */
    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.list_text)).getText().toString();
    }

    /** The release date in the list's row of the movie. */
    static String releaseDate(ListView list, String title) {
        // Rows are scanned in order and the first exact, case-sensitive title match wins; a later
        // row with the same title is never reached.
        for (View row : rows(list)) {
            if (title(row).equals(title)) {
                return ((TextView) row.findViewById(R.id.listreleasedate)).getText().toString();
            }
        }
        // A missing title fails the test outright instead of returning null, so callers never
        // compare against null.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void firstLaunchFillsTheFourListsAndCachesThem() {
        FrontPage home = loadedHome(this);
        // trending, newest first; released this week; next change; upcoming by rating
        assertEquals("Dil Se Dil Tak", title(cards(home, R.id.recyclerview).getChildAt(0)));
        // Twelve trending cards, the same count the first see-all list reports in
        // seeAllListsEachHomeListWithShortDates.
        assertEquals(13 - 1, cards(home, R.id.recyclerview).getChildCount());
        assertEquals(4, cards(home, R.id.recyclerview2).getChildCount());
        assertEquals(2, cards(home, R.id.recyclerview3).getChildCount());
        assertEquals("Silent Warrior", title(cards(home, R.id.recyclerviewtop).getChildAt(0)));
        // The day's thumbnail is waited on before the preferences are read, so the colour check
        // below sees a finished palette.
        until(() -> ((ImageView) home.findViewById(R.id.thumbnail)).getDrawable() != null);
        SharedPreferences prefs = home.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        // A missing key reads as the empty string and fails with the key's name as the message.
        for (String key : new String[] {"data", "datas", "upcomingdata", "toptrending"}) {
            assertTrue(key, prefs.getString(key, "").contains("OriginalTitle"));
        }
        // today and group are checked only for presence, never for value.
        assertTrue(prefs.contains("today") && prefs.contains("group"));
        // the palette colour of the stand-in's solid picture
        assertEquals(0xFFBB4433, prefs.getInt("aisa", 0));
    }

    @Test
    public void aPosterThatCannotBeFetchedLeavesTheDefaultColour() throws Exception {
        // trailer ids no test has shown, so the day's thumbnail is not drawn yet
        catalogueWith("images.cinemalytics.in/poster", "nowhere.example/poster", "watch?v=tr", "watch?v=nt");
        // The catalogue is rewritten before the screen starts, because the poster links are read
        // during the first download.
        FrontPage home = loadedHome(this);
        // With no poster to fetch, aisa holds the same colour TopTenTest expects on the tab bar
        // when downloads fail.
        assertEquals(0xff1f2f68, home.getSharedPreferences("MyData", Context.MODE_PRIVATE).getInt("aisa", 0));
    }

    @Test
    public void secondLaunchTheSameDayShowsTheCacheWithoutDownloading() {
        loadedHome(this);
        // Servers stop only after the first launch has cached everything, so whatever the second
        // launch shows must come from those preferences.
        stopServers();
        FrontPage again = home();
        assertEquals(4, cards(again, R.id.recyclerview2).getChildCount());
        // A hidden retry button shows the cached path never fell into the offline branch.
        assertEquals(View.GONE, again.findViewById(R.id.netcheck).getVisibility());
    }

    @Test
    public void offlineShowsTheRetryButtonWhichRestartsTheScreen() {
        offline();
        FrontPage home = home();
        assertEquals("No Internet Access", toast());
        // Offline, nothing is downloaded, so the trending row stays at zero cards.
        assertEquals(0, cards(home, R.id.recyclerview).getChildCount());
        View retry = home.findViewById(R.id.netcheck);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Retry restarts by finishing this FrontPage and starting a new one, as the two checks
        // below show.
        retry.performClick();
        assertTrue(home.isFinishing());
        assertEquals(FrontPage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeCardOpensItsMovie() {
        FrontPage home = loadedHome(this);
        // Child 1 is the second and last of the two cards in recyclerview3.
        cards(home, R.id.recyclerview3).getChildAt(1).performClick();
        // The extras below are the full set the details screen is started with from a home card,
        // including emailsp.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieDetailsFrag.class.getName(), details.getComponent().getClassName());
        assertEquals("Kismat Connection", details.getStringExtra("title"));
        assertEquals("109", details.getStringExtra("Id"));
        assertEquals("trKismat009", details.getStringExtra("extractURL"));
        assertEquals("http://images.cinemalytics.in/poster/109.jpg", details.getStringExtra("imagepath"));
        assertEquals("N/A", details.getStringExtra("emailsp"));
    }

    @Test
    public void seeAllListsEachHomeListWithShortDates() {
        FrontPage home = loadedHome(this);
        // Each pair is a see-all button and its row count: 12, 4 and 2 match the first three home
        // rows asserted in firstLaunch, and 5 is the top-rated list.
        int[][] buttons = {{R.id.seeAll, 12}, {R.id.seeAl, 4}, {R.id.seeAllupcomingbtn, 2}, {R.id.seeAllupcomingbtntop, 5}};
        for (int[] button : buttons) {
            home.findViewById(button[0]).performClick();
            // Each click starts its own list screen from home, so next(home) is read once per
            // button.
            Activity list = next(home);
            ListView rows = list.findViewById(R.id.listView);
            assertEquals(button[1], rows.getAdapter().getCount());
            String date = ((TextView) rows(rows).get(0).findViewById(R.id.listreleasedate)).getText().toString();
            // Dates must be a two-digit day, a capitalised three-letter month and a two-digit
            // year, for example 05-Mar-24.
            assertTrue(date, date.matches("\\d\\d-[A-Z][a-z]{2}-\\d\\d"));
        }
    }

    @Test
    public void aReleaseDateThatDoesNotParseIsListedAsSent() throws Exception {
        // The catalogue is changed before the screen starts; the same empty date is then expected
        // both in the seeAl list and in title search results.
        undatedDesertSong();
        FrontPage home = loadedHome(this);
        home.findViewById(R.id.seeAl).performClick();
        assertEquals("", releaseDate(next(home).findViewById(R.id.listView), "Desert Song"));
        ((SearchView) home.findViewById(R.id.searchh)).setQuery("desert", true);
        // Submitting the query starts a result screen whose list fills later, hence the wait for
        // an adapter.
        ListView found = next(home).findViewById(R.id.userlist);
        until(() -> found.getAdapter() != null);
        assertEquals("", releaseDate(found, "Desert Song"));
    }

    @Test
    public void aSeeAllRowOpensItsMovie() {
        FrontPage home = loadedHome(this);
        home.findViewById(R.id.seeAllupcomingbtntop).performClick();
        Activity list = next(home);
        clickRow(list.findViewById(R.id.listView), 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MovieDetailsFrag.class.getName(), details.getComponent().getClassName());
        assertEquals("Silent Warrior", details.getStringExtra("title"));
        assertTrue(details.getStringExtra("ReleaseDate").matches("\\d\\d-[A-Z][a-z]{2}-\\d\\d"));
    }

    @Test
    public void anEmptyCatalogueGivesTheRetryButtonAndSeeAllRefuses() throws Exception {
        catalogue("src/test/resources/empty-catalogue.json");
        FrontPage home = home();
        // With an empty catalogue the retry button appears only after the download ends, so it is
        // waited on.
        until(() -> home.findViewById(R.id.netcheck).getVisibility() == View.VISIBLE);
        assertEquals("Please Try again.", toast());
        // The two see-all buttons refuse with different toasts, and neither starts an activity, as
        // the final null check shows.
        home.findViewById(R.id.seeAl).performClick();
        assertEquals("oops! some problem has occurred.", toast());
        home.findViewById(R.id.seeAllupcomingbtntop).performClick();
        assertEquals("No Internet Connection", toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void videoSearchSuggestsAndListsVideosThatOpenThePlayer() {
        FrontPage home = loadedHome(this);
        AutoCompleteTextView field = home.findViewById(R.id.autoCompleteTextViewfront);
        field.setText("Desert Song");
        // Suggestions arrive after typing, so the wait needs both an adapter and at least one
        // item.
        until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        assertEquals("Desert Song Official Trailer", field.getAdapter().getItem(0));
        // The listener is called directly with null parent and view, so the click handler must not
        // use either.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The started search carries the typed text, not the longer suggestion that was picked.
        assertEquals("Desert Song", shadowOf(home).getNextStartedActivity().getStringExtra("data"));
        home.findViewById(R.id.searchbtn).performClick();
        Activity videos = next(home);
        assertEquals(YoutubeVideoShow.class, videos.getClass());
        ListView list = videos.findViewById(R.id.listsongs);
        until(() -> list.getAdapter() != null);
        assertEquals("Desert Song Official Trailer",
                ((TextView) rows(list).get(0).findViewById(R.id.videotitlee)).getText().toString());
        clickRow(list, 0);
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Video_view.class.getName(), play.getComponent().getClassName());
        // A video row hands its video id to the player under the extract extra.
        assertEquals("trDesert004", play.getStringExtra("extract"));
    }

    @Test
    public void videoSearchRunsOnEnterAndRefusesAnEmptyField() {
        FrontPage home = loadedHome(this);
        AutoCompleteTextView field = home.findViewById(R.id.autoCompleteTextViewfront);
        // GO on an empty field only toasts; no activity is started.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("TextView can not be null", toast());
        field.setText("Monsoon");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(YoutubeVideoShow.class.getName(), search.getComponent().getClassName());
        assertEquals("Monsoon", search.getStringExtra("data"));
        // Enter arrives as a down and an up event, and the final null check proves only one of
        // them starts a search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("Monsoon", shadowOf(home).getNextStartedActivity().getStringExtra("data"));
        assertEquals("one search for one press of enter", null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void titleSearchListsMatchesHighestRatingFirst() {
        FrontPage home = loadedHome(this);
        ((SearchView) home.findViewById(R.id.searchh)).setQuery("dil", true);
        Activity results = next(home);
        assertEquals(Topmovies.class, results.getClass());
        assertEquals("Search Result", ((TextView) results.findViewById(R.id.toptext)).getText().toString());
        ListView list = results.findViewById(R.id.userlist);
        until(() -> list.getAdapter() != null);
        // Lets layout run so the rows exist as ListView children before they are counted.
        idle(100);
        assertTrue("the rows are laid out on screen", list.getHeight() > 0 && list.getChildCount() == 2);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        // The highest-rated match comes first, so the trending row's first card is the second row
        // here, which the click below opens.
        assertEquals("Dil Ki Dhadkan", ((TextView) rows.get(0).findViewById(R.id.list_text)).getText().toString());
        clickRow(list, 1);
        assertEquals("Dil Se Dil Tak", shadowOf(results).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void titleSearchWithoutMatchSaysSo() {
        FrontPage home = loadedHome(this);
        ((SearchView) home.findViewById(R.id.searchh)).setQuery("zzzz", true);
        Activity results = next(home);
        // The no-match toast comes after the download, so it is polled; the list is left without
        // an adapter.
        until(() -> "No data found.".equals(toast()));
        assertEquals(null, ((ListView) results.findViewById(R.id.userlist)).getAdapter());
    }
}
