/*
 * When the search view loses focus, this passes an empty string and false to host.searchView.a,
 * iconifies the view and hides the searchBar image with GONE. Gaining focus changes nothing.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

//used to set the text and visibilitu of search view
class SearchFocusListener implements View.OnFocusChangeListener {
    final ImageView searchBar;
    final FrontPage host;
    SearchFocusListener(FrontPage host, ImageView searchBar) {
        super();
        this.host = host;
        this.searchBar = searchBar;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus)
        {
            host.searchView.a("" , false);
            host.searchView.setIconified(true);
            searchBar.setVisibility(View.GONE);
        }
    }
}
