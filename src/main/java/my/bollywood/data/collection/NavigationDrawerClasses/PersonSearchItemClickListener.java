/*
 * Sends a tapped person from Personsearch to the next list, choosing the target by that screen's
 * mode. Singers (h1) open Latestsongs in s2 mode with the singer id. Actors (h2) and directors
 * (h3) open Topmovies in v3 or v5 mode with the id and name. Without a network connection nothing
 * opens, and a toast says so instead.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.Other.NetworkChecker;

class PersonSearchItemClickListener implements AdapterView.OnItemClickListener {
    final Personsearch personSearch;

    PersonSearchItemClickListener(Personsearch personSearch) {
        this.personSearch=personSearch;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Boolean isConnected = new NetworkChecker(personSearch.getApplicationContext()).isConnected();
        if (isConnected) {
            // A mode other than h1, h2 or h3 matches no branch, so the tap does nothing.
            if (personSearch.mode.equals("h1")) {

                Intent intent = new Intent(personSearch.getApplicationContext(), Latestsongs.class);
                intent.putExtra("singerid", personSearch.ids[position]);
                // The mode strings sent on must match the ones Latestsongs and Topmovies test in
                // onCreate; otherwise the target builds no request URL.
                intent.putExtra("value", "s2");
                personSearch.startActivity(intent);

            } else if (personSearch.mode.equals("h2")) {

                Intent intent = new Intent(personSearch.getApplicationContext(), Topmovies.class);
                intent.putExtra("actorid", personSearch.ids[position]);
                intent.putExtra("actorname", personSearch.names[position]);
                intent.putExtra("value", "v3");
                personSearch.startActivity(intent);
            } else if (personSearch.mode.equals("h3")) {

                Intent intent = new Intent(personSearch.getApplicationContext(), Topmovies.class);
                intent.putExtra("actorid", personSearch.ids[position]);
                intent.putExtra("actorname", personSearch.names[position]);
                intent.putExtra("value", "v5");
                personSearch.startActivity(intent);
            }
        } else {
            Toast.makeText(personSearch.getApplicationContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
