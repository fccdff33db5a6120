/*
 * Runs the fragment's search when a hardware Enter key event reaches the movie search field.
 */
package my.bollywood.data.collection.Search;

import android.view.KeyEvent;
import android.widget.TextView;

class MovieEditorListener implements TextView.OnEditorActionListener {
    final MovieSearchFragment fragment;

    MovieEditorListener(MovieSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Matches Enter on key-down and key-up alike, and ignores IME actions that arrive with a
        // null event.
        if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            this.fragment.search();
        }

        // Always false, so the field still gets its default handling after the search.
        return false;
    }
}
