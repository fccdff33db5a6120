/*
 * Opens the movie details screen for a tapped row when the device has a connection, and otherwise
 * shows a short "No Internet Access" toast. The row position indexes the parallel arrays that
 * MovieSearchTask fills on the Topmovies activity, so every array must hold an entry for each row
 * shown. Along with the thirteen per-movie values, it forwards the static Topmovies.email and the
 * activity's marker.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.Other.NetworkChecker;

class MovieItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Kept as a reference so each tap reads the arrays the activity holds at that moment,
     * including arrays replaced by a later search.
     */
    final Topmovies movieActivity;

    MovieItemClickListener(Topmovies activity){
        movieActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long rowId) {

        // Checked on every tap, so a connection lost after the list loaded still blocks
        // navigation.
        Boolean isInternetPresent = new NetworkChecker(movieActivity.getApplicationContext()).isConnected();

        if(isInternetPresent) {
            Intent intent = new Intent(movieActivity, MovieDetailsFrag.class);

            intent.putExtra("title", movieActivity.titles[position]);
            intent.putExtra("description", movieActivity.descriptions[position]);
            intent.putExtra("extractURL", movieActivity.extractUrls[position]);
            intent.putExtra("imagepath", movieActivity.imagePaths[position]);
            intent.putExtra("genre", movieActivity.genres[position]);
            intent.putExtra("ReleaseDate", movieActivity.releaseDates[position]);
            intent.putExtra("Rating", movieActivity.ratings[position]);
            intent.putExtra("RatingCount", movieActivity.ratingCounts[position]);
            intent.putExtra("Region", movieActivity.regions[position]);
            intent.putExtra("Runtime",movieActivity.runtimes[position]);
            intent.putExtra("CensorRating",movieActivity.censorRatings[position]);
            intent.putExtra("Country", movieActivity.countries[position]);
            intent.putExtra("Id",movieActivity.ids[position]);
            // email is static on Topmovies and is read through the class, unlike the per-instance
            // arrays above it.
            intent.putExtra("emailsp", Topmovies.email);
            intent.putExtra("xyz",movieActivity.marker);

            movieActivity.startActivity(intent);

        }else{
            Toast.makeText(movieActivity.getApplicationContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }

}
