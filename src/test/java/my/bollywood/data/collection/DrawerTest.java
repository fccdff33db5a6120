/*
 * Tests the home screen's navigation drawer: each item starts its screen or intent, the header and
 * the Login/Logout item follow the sign-in preferences, back first closes the drawer, and going
 * offline only yields a toast. menu opens the drawer with the hamburger button and clicks the
 * touchable TextView whose text equals the item, and signIn writes the sign-in preferences
 * directly so a test can start signed in without the Login screen. Other test classes reuse both
 * helpers, and the Recent, Latest songs and About screens are checked after the drawer opens them.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.Login;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.UserAccount;
import my.bollywood.data.collection.NavigationDrawerClasses.About;
import my.bollywood.data.collection.NavigationDrawerClasses.Latestsongs;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.Video_view;
import my.bollywood.data.collection.Search.Search;
import my.bollywood.data.collection.Toptenfrag.Toptenfrag;

public class DrawerTest extends AppTest {
    /** Opens the drawer with the menu button and touches the item. */
    static Activity menu(FrontPage home, String item) {
        // The drawer must be visible after the button click, or the touchables searched below
        // would not be the ones a user sees.
        home.findViewById(R.id.hamburger).performClick();
        View drawer = home.findViewById(R.id.navigation_view);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // getTouchables gives the touchable views under the drawer; the first TextView with
        // exactly the item's text is clicked, and a missing item fails the test.
        for (View row : drawer.getTouchables()) {
            if (row instanceof TextView && ((TextView) row).getText().toString().equals(item)) {
                row.performClick();
                return home;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    static void signIn() {
        // commit writes synchronously, so the preferences are in place before the home screen
        // reads them on start.
        app().getSharedPreferences("MyData", 0).edit().putString("name", "Asha").putString("email", "asha@example.com")
                .putString("password", "secret").commit();
    }

    private static String opened(FrontPage home, String item) {
        menu(home, item);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Explicit intents are reported by their class name and implicit ones by their action; the
        // intent is consumed from the queue.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void rateWithoutAnAppStoreOpensTheStoresPage() {
        FrontPage home = HomeTest.loadedHome(this);
        String page = "https://play.google.com/store/apps/details?id=my.bollywood.data.collection";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the store's web page gets a handler, and checkActivities(true) makes Robolectric
        // throw for intents nothing resolves, so the store intent fails and the app must fall back
        // to the page.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(home.getApplication()).checkActivities(true);
        menu(home, "Rate");
        assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        FrontPage home = HomeTest.loadedHome(this);
        assertEquals(Toptenfrag.class.getName(), opened(home, "Top Ten"));
        // Picking an item closes the drawer, so the next menu call opens it again.
        assertEquals(View.GONE, home.findViewById(R.id.navigation_view).getVisibility());
        assertEquals(Search.class.getName(), opened(home, "Search"));
        assertEquals(Topmovies.class.getName(), opened(home, "Recent"));
        assertEquals(Latestsongs.class.getName(), opened(home, "Latest songs"));
        // While signed out, Account leads to Login just as Login does.
        assertEquals(Login.class.getName(), opened(home, "Account"));
        assertEquals(Login.class.getName(), opened(home, "Login"));
        assertEquals(About.class.getName(), opened(home, "About"));
        menu(home, "Rate");
        // With activity checking off, the first choice, the store intent, is recorded without
        // being resolved.
        assertEquals("market://details?id=my.bollywood.data.collection", shadowOf(home).getNextStartedActivity().getDataString());
        menu(home, "Share");
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=my.bollywood.data.collection"));
        // Signed out, the drawer never offers Logout.
        assertFalse(texts(home.findViewById(R.id.navigation_view)).contains("Logout"));
    }

    @Test
    public void recentListsThisYearsMovies() {
        FrontPage home = HomeTest.loadedHome(this);
        menu(home, "Recent");
        Activity recent = next(home);
        assertEquals("Recent Popular", ((TextView) recent.findViewById(R.id.toptext)).getText().toString());
        ListView list = recent.findViewById(R.id.userlist);
        until(() -> list.getAdapter() != null);
        // The last two digits of the current year end every row's short release date.
        String year = String.valueOf(LocalDate.now().getYear()).substring(2);
        for (View row : rows(list)) {
            assertTrue(((TextView) row.findViewById(R.id.listreleasedate)).getText().toString().endsWith(year));
        }
    }

    @Test
    public void signedInTheHeaderShowsTheUserAndAccountOpensTheirPage() {
        signIn();
        FrontPage home = HomeTest.loadedHome(this);
        home.findViewById(R.id.hamburger).performClick();
        String drawer = texts(home.findViewById(R.id.navigation_view));
        // The header's name and email come first in the drawer's texts, before any menu item.
        assertTrue(drawer, drawer.startsWith("Asha\nasha@example.com\n"));
        assertTrue(drawer.contains("Logout") && !drawer.contains("Login"));
        // Back closes the open drawer, so menu can open it afresh before touching Account.
        home.onBackPressed();
        menu(home, "Account");
        Intent account = shadowOf(home).getNextStartedActivity();
        assertEquals(UserAccount.class.getName(), account.getComponent().getClassName());
        // The Account intent carries the stored email and name as extras.
        assertEquals("asha@example.com", account.getStringExtra("email"));
        assertEquals("Asha", account.getStringExtra("name"));
    }

    @Test
    public void logoutClearsTheUserAndRestartsSignedOut() {
        signIn();
        FrontPage home = HomeTest.loadedHome(this);
        menu(home, "Logout");
        // Logout overwrites the stored email and name with "N/A", which the drawer treats as
        // signed out.
        assertEquals("N/A", app().getSharedPreferences("MyData", 0).getString("email", ""));
        assertEquals("N/A", app().getSharedPreferences("MyData", 0).getString("name", ""));
        // Logout asks for a new home screen, which must come up with the signed-out drawer.
        FrontPage again = (FrontPage) next(home);
        again.findViewById(R.id.hamburger).performClick();
        String drawer = texts(again.findViewById(R.id.navigation_view));
        assertTrue(drawer.contains("Login") && !drawer.contains("Logout") && !drawer.contains("Asha"));
    }

    @Test
    public void backClosesTheDrawerThenAsksTwiceBeforeLeaving() {
        FrontPage home = HomeTest.loadedHome(this);
        home.findViewById(R.id.hamburger).performClick();
        // The first back only closes the drawer, the second only toasts, and the third finishes
        // the screen.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.navigation_view).getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertEquals("Please click BACK again to exit.", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineTheMenuOnlyAsksForAConnection() {
        FrontPage home = HomeTest.loadedHome(this);
        // The connection is dropped after the home screen has loaded, so only the menu's own
        // connection check is tested.
        offline();
        menu(home, "Top Ten");
        assertEquals("Please Check Your Internet Connection", toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void latestSongsListsTheNewestSongsWhichPlay() {
        FrontPage home = HomeTest.loadedHome(this);
        menu(home, "Latest songs");
        Activity songs = next(home);
        ListView list = songs.findViewById(R.id.listsongs);
        until(() -> list.getAdapter() != null);
        // The catalogue gives five latest songs, newest first.
        assertEquals(5, list.getAdapter().getCount());
        // trim removes the newline texts adds after the row's only text.
        assertEquals("Dosti Anthem - Rang De Dosti movie songs", texts(rows(list).get(0)).trim());
        clickRow(list, 0);
        Intent play = shadowOf(songs).getNextStartedActivity();
        assertEquals(Video_view.class.getName(), play.getComponent().getClassName());
        assertEquals("sgDosti0005", play.getStringExtra("extract"));
    }

    @Test
    public void aboutShowsInTheThemeColour() {
        FrontPage home = HomeTest.loadedHome(this);
        menu(home, "About");
        Activity about = next(home);
        // About's background is the int stored under "aisa" plus 20; if nothing is stored the
        // default 0 makes the expected colour 20.
        int colour = app().getSharedPreferences("MyData", 0).getInt("aisa", 0);
        assertEquals(colour + 20, ((ColorDrawable) about.findViewById(R.id.aboutlayout).getBackground()).getColor());
    }
}
