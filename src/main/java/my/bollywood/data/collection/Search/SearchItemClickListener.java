/*
 * Runs PersonSearchFrag.search() when a suggestion is picked. The position is ignored, so the
 * search uses whatever text the box holds then.
 */
package my.bollywood.data.collection.Search;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final PersonSearchFrag owner;

    SearchItemClickListener(PersonSearchFrag owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        owner.search();
    }
}
