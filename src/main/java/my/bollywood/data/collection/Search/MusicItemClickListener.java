/*
 * When a suggestion is picked, runs MusicSearchFragment's search and then toasts the input text,
 * which by then holds the chosen suggestion. Position and id are not used.
 */
package my.bollywood.data.collection.Search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MusicItemClickListener implements AdapterView.OnItemClickListener {
    final MusicSearchFragment fragment;

    MusicItemClickListener(MusicSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.fragment.search();
        Toast.makeText(this.fragment.i(), this.fragment.musicInput.getText().toString(), Toast.LENGTH_SHORT).show();
    }
}
