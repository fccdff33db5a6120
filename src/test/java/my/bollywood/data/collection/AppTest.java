/*
 * Base class for the app's Robolectric tests, which shares one server lifecycle and the helpers
 * for starting screens and waiting on them. The order per test class is: start the servers once,
 * clear the backend before each test, run the test, destroy every screen the test started, restart
 * the servers if the test stopped or swapped them, and stop them after the last test. Screens are
 * started through start, which records their controllers for teardown, and next starts whatever
 * intent a screen asked for last. Waiting helpers step the main looper in 50 ms slices and sleep
 * 10 ms of real time between slices, so background downloads can post their results.
 */
package my.bollywood.data.collection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import standin.StandInServers;

/**
 * Base of the app's tests: the stand-in servers run for each test class, screens start the way
 * the app starts them, and the helpers wait for the app's background downloads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * controllers.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Static because the static helpers set it; finishScreens clears it once it has restarted the
     * servers.
     */
    private static boolean serversChanged;

    @BeforeClass
    public static void startServers() throws Exception {
        StandInServers.start();
    }

    @AfterClass
    public static void endServers() {
        StandInServers.stop();
    }

    @Before
    public void clearBackend() {
        // Runs before each test so accounts and favourites from an earlier test cannot be seen by
        // a later one.
        StandInServers.backend().clear();
    }

    @After
    public void finishScreens() throws Exception {
        for (ActivityController<?> controller : started) {
            // Drives each screen through pause, stop and destroy, in the order the screens were
            // started, so none outlives its test.
            controller.pause().stop().destroy();
        }
        // A test that stopped the servers or swapped the catalogue leaves them restarted on the
        // default here, so the next test sees the usual data.
        if (serversChanged) {
            serversChanged = false;
            StandInServers.stop();
            StandInServers.start();
        }
    }

    /** Stops the stand-in servers, as for a server failure; they start again after the test. */
    protected static void stopServers() {
        // The flag is set before stopping, so the restart after the test happens even if stop
        // fails.
        serversChanged = true;
        StandInServers.stop();
    }

    /** Restarts the stand-in servers on another catalogue file; they start again on the default after the test. */
    protected static void catalogue(String file) throws Exception {
        // Going through stopServers also sets the flag, which brings back the default catalogue
        // once the test ends.
        stopServers();
        // The property is read only while the servers start, and the finally clears it even if
        // start throws, so later restarts use the default file.
        System.setProperty(StandInServers.CATALOGUE, file);
        try {
            StandInServers.start();
        } finally {
            System.clearProperty(StandInServers.CATALOGUE);
        }
    }

    /** Restarts the stand-in servers on the default catalogue with pieces of its text replaced: text, replacement, ... */
    protected static void catalogueWith(String... replacements) throws Exception {
        // Arguments come in pairs, each replacing every occurrence of its text, applied in order,
        // so a later pair sees earlier replacements; for ("a", "b", "b", "c") every "a" ends up as
        // "c". An odd count throws on the last index.
        String data = Files.readString(Paths.get("stubs/data/catalogue.json"));
        for (int i = 0; i < replacements.length; i += 2) {
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        // The file is rewritten on every call and is relative to the working directory.
        Path file = Paths.get("target/test-catalogue.json");
        Files.writeString(file, data);
        catalogue(file.toString());
    }

    /** Restarts the stand-in servers on a catalogue whose movie "Desert Song" has an empty release date. */
    protected static void undatedDesertSong() throws Exception {
        // The inserted field follows the exact text of movie 104's id; if that text does not
        // match, replace changes nothing and the catalogue stays dated.
        catalogueWith("\"Id\": \"104\",", "\"Id\": \"104\", \"ReleaseDate\": \"\",");
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connection check fails, while the servers keep running.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Starts a screen with the intent and lets its first downloads finish. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and becoming visible, and the
        // controller is kept for teardown in finishScreens.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Half a second of looper time gives the screen's first downloads a chance to land before
        // the test reads it.
        idle(500);
        return controller.get();
    }

    protected FrontPage home() {
        // The launcher action and category make the intent match the one the app's icon sends.
        return start(FrontPage.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), FrontPage.class));
    }

    /** Starts the screen that the app asked for last. */
    protected Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the screen's queue, so each started
        // screen can be taken only once; the intent must name a component, since its class name
        // decides what to start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            // A class named in the intent but not found fails the test as an assertion rather than
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while, as time passes. */
    protected static void idle(long millis) {
        // Steps in 50 ms slices, rounding up: idle(300) runs 6 slices and idle(120) runs 3, each
        // followed by a short real sleep.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        // The timeout is 15 s of wall-clock time, not looper time; a condition that already holds
        // returns without stepping the looper at all.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** The list's row views, as its adapter makes them. */
    protected static List<View> rows(android.widget.ListView list) {
        List<View> rows = new ArrayList<>();
        // Each getView call is given a null convertView, so the adapter builds fresh views; two
        // calls give different view objects, and a missing adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** Clicks the list's row, as a touch on it does. */
    protected static void clickRow(android.widget.ListView list, int position) {
        // The row view is built the same way as in rows, and the id passed equals the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void sleep() {
        try {
            // The real pause lets the app's background threads make progress between looper
            // slices; an interrupt is restored rather than swallowed.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static String toast() {
        // Returns the most recent toast of the whole test, so a wait on a text shown earlier
        // passes at once unless ShadowToast is reset first.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text on show under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks the tree depth-first in child order and skips any view that is not VISIBLE together
     * with everything under it, so texts of an invisible root is empty. Empty TextViews add
     * nothing; a header holding a name then an email yields the name, a newline, the email and a
     * newline.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
