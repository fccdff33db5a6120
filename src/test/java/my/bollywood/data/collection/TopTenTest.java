/*
 * Checks the Top Ten screen, Toptenfrag, tab by tab: each tab shows its own list, empty or failed
 * downloads leave lists without adapters and say why, and rows open a movie's details or a
 * person's movies. fromDrawer and tab are also used by SearchTest to reach a drawer screen from a
 * loaded home and to switch tabs by clicking the tab view at a position.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Toptenfrag.Toptenfrag;

public class TopTenTest extends AppTest {
    static Activity fromDrawer(AppTest test, String item) {
        // The drawer item is chosen only after home has loaded, so the screen opens with home's
        // downloads done.
        return test.next(DrawerTest.menu(HomeTest.loadedHome(test), item));
    }

    static void tab(Activity screen, int position) {
        ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(position).performClick();
    }

    private static String first(ListView list) {
        return ((TextView) rows(list).get(0).findViewById(R.id.list_text)).getText().toString();
    }

    @Test
    public void eachTabShowsItsList() {
        Activity topTen = fromDrawer(this, "Top Ten");
        // texts joins the tab labels with newlines, and the space after Actresses belongs to that
        // label.
        assertEquals("Movies\nHighest Earning\nPerformers\nActors\nActresses \n", texts(topTen.findViewById(R.id.tabLayout)));
        int[] lists = {R.id.userlist1, R.id.userlist2, R.id.listcast, R.id.listcast4, R.id.listcast5};
        String[] firsts = {"Silent Warrior", "Desert Song", "Arjun Kapoor Rao", "Arjun Kapoor Rao", "Priya Sharma"};
        // Each list is checked as visible and shown on screen, which catches a tab showing another
        // tab's list.
        for (int tab = 0; tab < lists.length; tab++) {
            tab(topTen, tab);
            ListView list = topTen.findViewById(lists[tab]);
            until(() -> list.getAdapter() != null);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertTrue(list.isShown());
            assertEquals(firsts[tab], first(list));
        }
        // The actresses list holds three rows.
        assertEquals(3, ((ListView) topTen.findViewById(R.id.listcast5)).getAdapter().getCount());
    }

    @Test
    public void emptyAnswersLeaveTheListsEmptyAndSaySo() throws Exception {
        catalogue("src/test/resources/empty-catalogue.json");
        // Started directly, not through the drawer, since with an empty catalogue loadedHome would
        // have no cards to wait for.
        Activity topTen = start(Toptenfrag.class, new Intent(app(), Toptenfrag.class));
        until(() -> "No movie found.".equals(toast()));
        assertEquals("oops!", ((TextView) topTen.findViewById(R.id.topten1frag)).getText().toString());
        // The empty answer leaves the second movie list without an adapter.
        assertEquals(null, ((ListView) topTen.findViewById(R.id.userlist2)).getAdapter());
    }

    @Test
    public void aReleaseDateThatDoesNotParseIsListedAsSent() throws Exception {
        undatedDesertSong();
        Activity topTen = start(Toptenfrag.class, new Intent(app(), Toptenfrag.class));
        int[] lists = {R.id.userlist1, R.id.userlist2};
        for (int tab = 0; tab < lists.length; tab++) {
            // Both movie tabs are checked, since each lists the undated movie on its own.
            tab(topTen, tab);
            ListView list = topTen.findViewById(lists[tab]);
            until(() -> list.getAdapter() != null);
            assertEquals("", HomeTest.releaseDate(list, "Desert Song"));
        }
    }

    @Test
    public void failedActorDownloadsSaySoInTheDefaultColour() {
        stopServers();
        Activity topTen = start(Toptenfrag.class, new Intent(app(), Toptenfrag.class));
        // Read at once after start, before any download could change the tab bar colour.
        assertEquals(0xff1f2f68, ((ColorDrawable) topTen.findViewById(R.id.tabLayout).getBackground()).getColor());
        // loading4 changes to oops! only once the actor downloads have failed, so it is polled.
        until(() -> "oops!".equals(((TextView) topTen.findViewById(R.id.loading4)).getText().toString()));
        assertEquals(null, ((ListView) topTen.findViewById(R.id.listcast)).getAdapter());
        assertEquals(null, ((ListView) topTen.findViewById(R.id.listcast4)).getAdapter());
        assertEquals("Please try later.", toast());
    }

    @Test
    public void aMovieRowOpensItsDetails() {
        Activity topTen = fromDrawer(this, "Top Ten");
        tab(topTen, 1);
        ListView list = topTen.findViewById(R.id.userlist2);
        until(() -> list.getAdapter() != null);
        clickRow(list, 0);
        Intent details = shadowOf(topTen).getNextStartedActivity();
        assertEquals(MovieDetailsFrag.class.getName(), details.getComponent().getClassName());
        assertEquals("Desert Song", details.getStringExtra("title"));
        // The row's trailer id is passed on as extractURL.
        assertEquals("trDesert004", details.getStringExtra("extractURL"));
    }

    @Test
    public void aPersonRowOpensTheActorsMovies() {
        Activity topTen = fromDrawer(this, "Top Ten");
        tab(topTen, 4);
        ListView list = topTen.findViewById(R.id.listcast5);
        until(() -> list.getAdapter() != null);
        clickRow(list, 0);
        // A person row opens Topmovies titled with the person's name and listing four films.
        Activity movies = next(topTen);
        assertEquals(Topmovies.class, movies.getClass());
        assertEquals("Priya Sharma", ((TextView) movies.findViewById(R.id.toptext)).getText().toString());
        ListView films = movies.findViewById(R.id.userlist);
        until(() -> films.getAdapter() != null);
        assertEquals(4, films.getAdapter().getCount());
        assertEquals("Old Bombay Tales", first(films));
    }
}
