/*
 * Handles a see-all tap for the next-change list. When the connectivity flag given at construction
 * is true and the page's stored next-change JSON contains "Id", it rebuilds that list and opens
 * the movie list screen. Otherwise it only shows a toast.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

// loads the next-change list when internet is present
class SeeAllNextChangeClickListener implements View.OnClickListener {
    /**
     * Captured once when the listener is created, so a connection gained or lost later does not
     * change what a tap does.
     */
    final Boolean isInternetPresent;
    final FrontPage host;
    SeeAllNextChangeClickListener(FrontPage host, Boolean isInternetPresent) {
        super();
        this.host = host;
        this.isInternetPresent = isInternetPresent;
    }
    @Override
    public void onClick(View view) {
        if(isInternetPresent)
        {
            // Only the text "Id" is searched for. A body without it, such as an empty string,
            // fails the check.
            final boolean doesContainValidJson = host.nextChangeJson.contains("Id");
            if(doesContainValidJson)
            {
                host.loadNextChange();
                host.openMovieList();
            }
            else
            {
                Toast.makeText(host,"oops! some problem has occurred.",Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(host,"oops! some problem has occurred.",Toast.LENGTH_SHORT).show();
        }
    }
}
