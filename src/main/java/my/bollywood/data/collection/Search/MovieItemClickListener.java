/*
 * Starts MovieSearchFragment's search when a drop-down suggestion is picked. Position and id are
 * ignored, because search reads the input text.
 */
package my.bollywood.data.collection.Search;

import android.view.View;
import android.widget.AdapterView;

class MovieItemClickListener implements AdapterView.OnItemClickListener {
    final MovieSearchFragment fragment;

    MovieItemClickListener(MovieSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.fragment.search();
    }
}
