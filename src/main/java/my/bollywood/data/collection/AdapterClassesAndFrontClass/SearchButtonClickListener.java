/*
 * Connects the home search button to FrontPage.performSearch, the same entry point the keyboard
 * and suggestion listeners call, so every search path behaves alike.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final FrontPage host;
    SearchButtonClickListener(FrontPage host) {
        super();
        this.host=host;
    }
    @Override
    public void onClick(View view) {
        host.performSearch();
    }
}
