/*
 * Runs MusicSearchFragment's search when the search button is clicked; the clicked view is not
 * used.
 */
package my.bollywood.data.collection.Search;

import android.view.View;

class MusicClickListener implements View.OnClickListener {
    final MusicSearchFragment fragment;

    MusicClickListener(MusicSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.search();
    }
}
