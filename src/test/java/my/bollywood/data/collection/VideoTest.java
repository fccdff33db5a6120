/*
 * Exercises the video player, Video_view, started from the home thumbnail or directly through
 * player with extract and title extras. Tests wait for the comment list's adapter before pressing
 * fullscreen or share, so the comment download has settled first.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import my.bollywood.data.collection.Other.Video_view;

public class VideoTest extends AppTest {
    private Video_view player(String videoId, String title) {
        // extract carries the video id and title the heading the player shows.
        return start(Video_view.class, new Intent(app(), Video_view.class).putExtra("extract", videoId).putExtra("title", title));
    }

    @Test
    public void theDaysTrailerPlaysWithItsTitleAndComments() {
        FrontPage home = HomeTest.loadedHome(this);
        home.findViewById(R.id.thumbnail).performClick();
        Video_view video = (Video_view) next(home);
        TextView screen = video.findViewById(R.id.youtube_view);
        // The player view is a TextView naming the video it plays: tr followed by nine word
        // characters.
        assertTrue(screen.getText().toString(), screen.getText().toString().matches("Playing video tr\\w{9}"));
        String title = ((TextView) video.findViewById(R.id.titleyoutube)).getText().toString();
        assertTrue(title, title.endsWith(" Trailer"));
        ListView comments = video.findViewById(R.id.listViewyoutube);
        until(() -> comments.getAdapter() != null);
        // the header and the trailer's three comments
        assertEquals(4, comments.getAdapter().getCount());
        // Row 0 is the header, so row 1 is the first comment.
        assertTrue(texts(rows(comments).get(1)).startsWith("Can't wait to watch"));
    }

    @Test
    public void aVideoWithCommentsDisabledSaysSo() {
        Video_view video = player("trCricket05", "Cricket Fever Trailer");
        until(() -> "No Comments or Comments are disabled for this video.".equals(toast()));
        // With comments disabled the list gets no adapter at all, only the toast.
        assertEquals(null, ((ListView) video.findViewById(R.id.listViewyoutube)).getAdapter());
    }

    @Test
    public void fullscreenTurnsLandscapeAndBackTurnsPortrait() {
        Video_view video = player("trDesert004", "Desert Song Trailer");
        until(() -> ((ListView) video.findViewById(R.id.listViewyoutube)).getAdapter() != null);
        video.findViewById(R.id.btnn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        // The first back press leaves fullscreen and restores portrait without finishing; only the
        // second finishes the activity.
        video.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        assertFalse(video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void shareSendsTheWatchLink() {
        Video_view video = player("trDesert004", "Desert Song Trailer");
        until(() -> ((ListView) video.findViewById(R.id.listViewyoutube)).getAdapter() != null);
        video.findViewById(R.id.btn2).performClick();
        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text holds the title and a
        // watch link built from the extract id.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Desert Song Trailer\n\nYoutubeLink:https://www.youtube.com/watch?v=trDesert004"));
    }
}
