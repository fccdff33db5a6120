/*
 * Turns a tap on the all-actor list into an intent, reading the tapped row's data from the static
 * arrays that TopActorsLoadTask fills and setupList binds.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.NetworkChecker;

/**
 * Opens Topmovies for the tapped actor. It passes the id and name at the tapped position, with
 * mode "v3".
 */
class TopActorsClickListener implements AdapterView.OnItemClickListener {

    final TopActorsFragment fragment;

    TopActorsClickListener(TopActorsFragment topActorsFragment) {
        this.fragment = topActorsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // With no network no intent is built; only a short toast appears.
        Boolean isInternetPresent = new NetworkChecker(fragment.i()).isNetworkAvailable();
        if (isInternetPresent) {
            Intent intent = new Intent(fragment.h(),Topmovies.class);
            fragment.mode = "v3";
            // Both extras use the same position, and the load task fills ids and names index by
            // index from one JSON element, so they describe one person.
            intent.putExtra("actorid",TopActorsFragment.ids[position]);
            intent.putExtra("actorname", TopActorsFragment.names[position]);
            intent.putExtra("value",fragment.mode);
            fragment.a(intent);
        }

        else {
            Toast.makeText(fragment.i(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
