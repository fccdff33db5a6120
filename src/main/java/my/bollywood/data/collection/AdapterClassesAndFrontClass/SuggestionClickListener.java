/*
 * Makes a tap on any suggestion run FrontPage.performSearch. The tapped position and id are not
 * passed on.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final FrontPage host;
    SuggestionClickListener(FrontPage host) {
        super();
        this.host=host;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        host.performSearch();
    }
}
