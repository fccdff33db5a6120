/*
 * Makes the given ImageView visible on any click; SearchFocusListener hides its own searchBar
 * image with GONE when focus is lost.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

//shows the given image
class ShowImageClickListener implements View.OnClickListener {
    final FrontPage host;
    final ImageView searchBar;
    ShowImageClickListener(FrontPage host, ImageView searchBar) {
        super();
        this.host = host;
        this.searchBar = searchBar;
    }
    @Override
    public void onClick(View view) {
        // setting its visibility to VISIBLE
        searchBar.setVisibility(View.VISIBLE);
    }

}
