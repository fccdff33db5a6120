/*
 * Handles a see-all tap for the upcoming list. It rebuilds that list and opens the movie list
 * screen only when the construction-time flag is true and the stored upcoming JSON contains "Id".
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class SeeAllUpcomingClickListener implements View.OnClickListener {
    final Boolean isInternetPresent;
    final FrontPage host;
    SeeAllUpcomingClickListener(FrontPage host, Boolean isInternetPresent) {
        super();
        this.host = host;
        this.isInternetPresent = isInternetPresent;
    }
    @Override
    public void onClick(View view) {
        if(isInternetPresent)
        {
            final boolean doesContainValidJson = host.upcomingJson.contains("Id");
            if(doesContainValidJson)
            {
                host.loadUpcoming();
                host.openMovieList();
            }
            else
            {
                // Both failure paths show the same no-connection toast, including the case where
                // the connection is up but the JSON lacks "Id".
                Toast.makeText(host , "No Internet Connection",Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(host , "No Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }

}
