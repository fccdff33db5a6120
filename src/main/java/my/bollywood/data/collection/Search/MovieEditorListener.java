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
        // 66 is the enter key
        if(event != null && event.getKeyCode() == 66) {
            this.fragment.search();
        }

        return false;
    }
}
