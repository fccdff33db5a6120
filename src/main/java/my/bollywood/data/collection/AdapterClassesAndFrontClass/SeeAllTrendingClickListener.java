/*
 * Handles a see-all tap for the trending list. When the construction-time flag is true and the
 * stored trending JSON contains "Id", it marks the page, rebuilds the list and opens the movie
 * list screen. Otherwise it shows a toast.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class SeeAllTrendingClickListener implements View.OnClickListener {
    final Boolean isInternetPresent;
    final FrontPage host;
    SeeAllTrendingClickListener(FrontPage host, Boolean isInternetPresent) {
        super();
        this.host = host;
        this.isInternetPresent = isInternetPresent;
    }
    @Override
    public void onClick(View view) {
        if(isInternetPresent)
        {
            // host.trendingJson is set by TrendingLoadTask and is empty when that download failed.
            final boolean doesContainValidJson = host.trendingJson.contains("Id");
            if(doesContainValidJson)
            {
                // loadedFlag is set to 1 before loadTrending runs, and only on this path. The
                // other see-all listeners leave it unchanged.
                host.loadedFlag = 1;
                host.loadTrending();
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
