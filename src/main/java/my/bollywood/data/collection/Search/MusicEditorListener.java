/*
 * Starts a music search only when the editor action carries an Enter key event, then shows the
 * typed text in a toast. Actions without a key event are ignored. It always returns false, so the
 * default action handling still runs.
 */
package my.bollywood.data.collection.Search;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class MusicEditorListener implements TextView.OnEditorActionListener {
    final MusicSearchFragment fragment;

    MusicEditorListener(MusicSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            this.fragment.search();
            Toast.makeText(this.fragment.i(), this.fragment.musicInput.getText().toString(), Toast.LENGTH_SHORT).show();
        }

        return false;
    }
}
