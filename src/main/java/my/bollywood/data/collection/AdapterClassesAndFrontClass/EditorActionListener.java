/*
 * Lets the home search field start FrontPage.performSearch from the keyboard, passing every
 * qualifying editor action to the page it holds.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// enter or go in the home search field runs the video search, once: a key runs it as it goes down
class EditorActionListener implements TextView.OnEditorActionListener {
    final FrontPage host;
    EditorActionListener(FrontPage host) {
        super();
        this.host = host;
    }
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // An IME_ACTION_GO with a null event qualifies at once. When an event is present it must
        // be a key-down, so the up event of the same Enter press is rejected.
        if ((actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            host.performSearch();
            // Returning true consumes the action. Every other action returns false and keeps its
            // default handling.
            return true;
        }
        return false;
    }
}
