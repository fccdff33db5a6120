/*
 * Opens the detail screen for a tapped movie row. The tapped position indexes the fragment's
 * parallel arrays, and every value at that index is copied into an Intent aimed at
 * MovieDetailsFrag.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.Other.NetworkChecker;

class MovieItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MovieFragment fragment;

    MovieItemClickListener(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // With no connection nothing is opened, and only a short toast appears.
        if (new NetworkChecker(fragment.i()).isConnected()) {
            Intent intent = new Intent(fragment.i(), MovieDetailsFrag.class);
            // All these arrays must be parallel and at least position + 1 long, or the lookup
            // throws ArrayIndexOutOfBoundsException. For position 3, every per-row extra comes
            // from element 3.
            intent.putExtra("title", fragment.titles[position]);
            intent.putExtra("description", fragment.descriptions[position]);
            intent.putExtra("extractURL", fragment.trailerLinks[position]);
            intent.putExtra("imagepath", fragment.posterPaths[position]);
            intent.putExtra("genre", fragment.genres[position]);
            intent.putExtra("ReleaseDate", fragment.releaseDates[position]);
            intent.putExtra("Rating", fragment.ratings[position]);
            intent.putExtra("RatingCount", fragment.ratingCounts[position]);
            intent.putExtra("Region", fragment.regions[position]);
            intent.putExtra("Runtime", fragment.runtimes[position]);
            intent.putExtra("CensorRating", fragment.censorRatings[position]);
            intent.putExtra("Country", fragment.countries[position]);
            intent.putExtra("Id", fragment.ids[position]);
            // label and placeholder are not per-row, so every row sends the same two values.
            intent.putExtra("emailsp", fragment.label);
            intent.putExtra("xyz", fragment.placeholder);
            fragment.a(intent);
            return;
        } else
        {
            Toast.makeText(fragment.i(), "No Internet Access", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
