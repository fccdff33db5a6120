/*
 * Listens to the movie search field and starts a fresh suggestion lookup on each text change.
 */
package my.bollywood.data.collection.Search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Non-blank text starts a MovieSearchTask for title suggestions.
 */
class MovieTextWatcher implements TextWatcher {
    final MovieSearchFragment fragment;

    MovieTextWatcher(MovieSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first means whitespace-only text such as "  " starts no task.
        if(s.toString().trim().length() > 0) {
            // The task is not stored anywhere, so nothing here can cancel it, and each keystroke
            // starts another one.
            new MovieSearchTask(this.fragment).execute(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
