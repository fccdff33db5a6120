/*
 * Handles a see-all tap for the released list. It rebuilds that list and opens the movie list
 * screen only when the flag given at construction is true and the stored released JSON contains
 * "Id". Otherwise it shows a toast.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class SeeAllReleasedClickListener implements View.OnClickListener {
    final Boolean isInternetPresent;
    final FrontPage host;
    SeeAllReleasedClickListener(FrontPage host, Boolean isInternetPresent) {
        super();
        this.host = host;
        this.isInternetPresent = isInternetPresent;
    }
    @Override
    public void onClick(View view) {
        if(isInternetPresent)
        {
            // host.releasedJson is the body HomeListsLoadTask.showLists stored, so this checks the
            // same download the home list was built from.
            final boolean doesContainValidJson = host.releasedJson.contains("Id");
            if(doesContainValidJson)
            {
                host.loadReleased();
                host.openMovieList();
            }
            else
            {
                Toast.makeText(host,"oops! some problem has occurred.",Toast.LENGTH_SHORT).show();
            }
        }
        else
            Toast.makeText(host,"oops! some problem has occurred.",Toast.LENGTH_SHORT).show();
    }
}
