/*
 * Handles search text for FrontPage. a() starts Topmovies with mode "v4" under "value" and the
 * query under "search", then empties and iconifies the search view; b() ignores every text change.
 * Connectivity is fixed when the listener is built, so a later change in network state goes unseen
 * until a new listener is made.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.support.v7.widget.fx;
import android.widget.Toast;

import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;

class SearchSubmitListener implements fx {
    final Boolean isInternetPresent;
    final FrontPage host;
    SearchSubmitListener(FrontPage host, Boolean isInternetPresent) {
        super();
        this.host = host;
        this.isInternetPresent = isInternetPresent;
    }
    @Override
    public boolean a(String v) {
        if(isInternetPresent)
        {

            Intent i = new Intent(host , Topmovies.class);
            host.searchMode = "v4";
            i.putExtra("value" , host.searchMode);
            i.putExtra("search" , host.searchView.getQuery().toString());
            host.startActivity(i);
            host.searchView.a("" , false);
            host.searchView.setIconified(true);
        }
        else
        {
            Toast.makeText(host,"oops! some problem has occurred. " ,Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public boolean b(String s) {
        return false;
    }
}
