/*
 * Walks the Search screen, reached from the navigation drawer, through its three tabs: movie
 * titles with a year spinner, music with a song or singer mode, and people with an actor or
 * director mode. A test picks a tab, types into the autocomplete field of the visible page, checks
 * the first suggestion, presses that page's search button, then follows the activity it started
 * and waits for its list. shown exists because every tab's page has a search button with the same
 * id, so only the view on screen may be clicked.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;

import my.bollywood.data.collection.NavigationDrawerClasses.Latestsongs;
import my.bollywood.data.collection.NavigationDrawerClasses.Personsearch;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.YoutubeVideoShow;

public class SearchTest extends AppTest {
    /**
     * Opens Search from a fully loaded home screen, then clicks the tab at the given position.
     */
    private Activity search(int tab) {
        Activity search = TopTenTest.fromDrawer(this, "Search");
        TopTenTest.tab(search, tab);
        return search;
    }

    /** The view with the id on the page that is on show. */
    private static <T extends View> T shown(Activity screen, int id) {
        // The walk covers only focusable descendants of the pager, so a view that cannot take
        // focus is never found here.
        for (View view : screen.findViewById(R.id.viewPager).getFocusables(View.FOCUS_FORWARD)) {
            if (view.getId() == id && view.isShown()) {
                @SuppressWarnings("unchecked")
                T found = (T) view;
                return found;
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    private static void suggests(AutoCompleteTextView field, String text, String suggestion) {
        field.setText(text);
        // The wait needs both an adapter and at least one suggestion, since the adapter can be set
        // before it has items.
        until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        assertEquals(suggestion, field.getAdapter().getItem(0));
    }

    private Activity searched(Activity search, String field) {
        shown(search, R.id.searchbtn).performClick();
        Activity results = next(search);
        // Tabs pass the typed text under different extra names, data or search, so data is read
        // first and search when data is absent.
        assertEquals(field, results.getIntent().getStringExtra("data") == null
                ? results.getIntent().getStringExtra("search") : results.getIntent().getStringExtra("data"));
        return results;
    }

    private static ListView filled(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Waits only for an adapter, not for rows; callers read rows straight after.
        until(() -> list.getAdapter() != null);
        return list;
    }

    private static String firstTitle(ListView list) {
        return ((TextView) rows(list).get(0).findViewById(R.id.list_text)).getText().toString();
    }

    @Test
    public void moviesTabSuggestsTitlesAndSearches() {
        Activity search = search(0);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1movie);
        suggests(field, "Golden", "Golden Years");
        Activity results = searched(search, "Golden");
        assertEquals(Topmovies.class, results.getClass());
        assertEquals("Search Result", ((TextView) results.findViewById(R.id.toptext)).getText().toString());
        assertEquals("Golden Years", firstTitle(filled(results, R.id.userlist)));
    }

    @Test
    public void moviesTabSearchesOnEnterAndRefusesAnEmptyField() {
        Activity search = search(0);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1movie);
        // An empty field makes the button toast and start nothing.
        shown(search, R.id.searchbtn).performClick();
        assertEquals("TextView can not be null", toast());
        field.setText("Last");
        // Here the down event alone is enough to start the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("Last", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
    }

    @Test
    public void moviesTabYearSpinnerListsThatYearsMovies() {
        Activity search = search(0);
        Spinner years = shown(search, R.id.spinnerr);
        // The year comes from the clock, so the expected extra is this year, which the spinner's
        // item at position 2 must stand for.
        int year = LocalDate.now().getYear();
        years.setSelection(2);
        // Gives the selection listener time to run before the started activity is fetched.
        idle(200);
        Activity byYear = next(search);
        assertEquals("Movies By Year", ((TextView) byYear.findViewById(R.id.toptext)).getText().toString());
        assertEquals(year, byYear.getIntent().getIntExtra("year", 0));
        assertEquals("Silent Warrior", firstTitle(filled(byYear, R.id.userlist)));
    }

    @Test
    public void musicTabSearchesSongsAsVideos() {
        Activity search = search(1);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1music);
        suggests(field, "Chalo", "Chalo Chalein - Desert Song movie songs");
        Activity videos = searched(search, "Chalo");
        assertEquals(YoutubeVideoShow.class, videos.getClass());
        ListView list = filled(videos, R.id.listsongs);
        assertEquals("Chalo Chalein - Desert Song movie songs", texts(rows(list).get(0)).trim());
    }

    @Test
    public void musicTabSingerModeFindsSingersAndTheirSongs() {
        Activity search = search(1);
        ((RadioButton) shown(search, R.id.singer)).setChecked(true);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1music);
        suggests(field, "Arijit", "Arijit Sen");
        Activity singers = searched(search, "Arijit");
        assertEquals(Personsearch.class, singers.getClass());
        ListView list = filled(singers, R.id.listcast);
        assertEquals("Arijit Sen", firstTitle(list));
        clickRow(list, 0);
        Activity songs = next(singers);
        assertEquals(Latestsongs.class, songs.getClass());
        ListView songList = filled(songs, R.id.listsongs);
        // Three songs are listed for the singer, starting with the one checked below.
        assertEquals(3, songList.getAdapter().getCount());
        assertEquals("Dosti Anthem - Rang De Dosti movie songs", texts(rows(songList).get(0)).trim());
    }

    @Test
    public void personTabFindsActorsAndTheirMovies() {
        Activity search = search(2);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1);
        suggests(field, "Kavya", "Kavya Nair");
        Activity people = searched(search, "Kavya");
        ListView list = filled(people, R.id.listcast);
        assertEquals("Kavya Nair", firstTitle(list));
        clickRow(list, 0);
        Activity movies = next(people);
        assertEquals("Kavya Nair", ((TextView) movies.findViewById(R.id.toptext)).getText().toString());
        assertEquals(4, filled(movies, R.id.userlist).getAdapter().getCount());
    }

    @Test
    public void personTabDirectorModeFindsDirectorsAndTheirMovies() {
        Activity search = search(2);
        ((RadioButton) shown(search, R.id.directorr)).setChecked(true);
        AutoCompleteTextView field = shown(search, R.id.autoCompleteTextView1);
        suggests(field, "Meera", "Meera Joshi");
        Activity people = searched(search, "Meera");
        // Director mode is told apart only by the value extra, h3 on the people list here and v5
        // on the movie list below.
        assertEquals("h3", people.getIntent().getStringExtra("value"));
        clickRow(filled(people, R.id.listcast), 0);
        Activity movies = next(people);
        assertEquals("v5", movies.getIntent().getStringExtra("value"));
        assertEquals(4, filled(movies, R.id.userlist).getAdapter().getCount());
    }

    @Test
    public void personSearchWithoutMatchSaysSo() {
        Activity search = search(2);
        ((AutoCompleteTextView) shown(search, R.id.autoCompleteTextView1)).setText("Nobody");
        searched(search, "Nobody");
        // The no-match toast comes after the download, so it is polled rather than asserted at
        // once.
        until(() -> "No data found".equals(toast()));
    }
}
