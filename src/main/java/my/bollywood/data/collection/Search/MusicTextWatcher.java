/*
 * Listens to the music search field and starts a fresh suggestion lookup on each text change.
 */
package my.bollywood.data.collection.Search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Non-blank text starts a MusicSearchTask for suggestions, kept in fragment.searchTask.
 */
class MusicTextWatcher implements TextWatcher {
    final MusicSearchFragment fragment;

    MusicTextWatcher(MusicSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.toString().trim().length() > 0) {
            // Each new task overwrites fragment.searchTask, so the fragment keeps only the latest
            // lookup. Older tasks are not cancelled here and keep running.
            this.fragment.searchTask = new MusicSearchTask(this.fragment);
            this.fragment.searchTask.execute(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
