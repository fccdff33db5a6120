package my.bollywood.data.collection.Search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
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
        // 66 is the enter key
        if(event != null && event.getKeyCode() == 66) {
            InputMethodManager inputManager = (InputMethodManager)this.fragment.i().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.fragment.search();
            Toast.makeText(this.fragment.i(), this.fragment.musicInput.getText().toString(), 0).show();
        }

        return false;
    }
}
