/*
 * Forwards search-button taps to PersonSearchFrag.search(); the keyboard's Go action reaches this
 * same path.
 */
package my.bollywood.data.collection.Search;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final PersonSearchFrag owner;

    SearchButtonClickListener(PersonSearchFrag owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.search();

    }
}
