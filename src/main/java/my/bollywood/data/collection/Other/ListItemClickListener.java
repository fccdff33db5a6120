/*
 * Opens the movie details screen for a row tapped in ListClas, or shows a "No Internet Access"
 * toast when NetworkChecker reports no connection. The position indexes ListClas's parallel
 * arrays. The extra keys match those MovieItemClickListener sends, so the details screen receives
 * the same set from either list. Here "xyz" is always the literal "xyz", and the email comes from
 * the bundle-supplied emailSp.
 */
package my.bollywood.data.collection.Other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListClas listActivity;

    ListItemClickListener(ListClas activity){
        listActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long rowId) {

        // Checked on every tap, so losing the connection after the list was shown still blocks
        // navigation.
        Boolean isInternetPresent = new NetworkChecker(listActivity.getApplicationContext()).isConnected();

        if(isInternetPresent) {

            Intent intent = new Intent(listActivity, MovieDetailsFrag.class);

            intent.putExtra("title", listActivity.titles[position]);
            intent.putExtra("description", listActivity.descriptions[position]);
            intent.putExtra("extractURL", listActivity.extractUrls[position]);
            intent.putExtra("imagepath", listActivity.imagePaths[position]);
            intent.putExtra("genre", listActivity.genres[position]);
            intent.putExtra("ReleaseDate", listActivity.releaseDates[position]);
            intent.putExtra("Rating", listActivity.ratings[position]);
            intent.putExtra("RatingCount", listActivity.ratingCounts[position]);
            intent.putExtra("Region", listActivity.regions[position]);
            intent.putExtra("Runtime",listActivity.runtimes[position]);
            intent.putExtra("CensorRating",listActivity.censorRatings[position]);
            intent.putExtra("Country", listActivity.countries[position]);
            intent.putExtra("Id",listActivity.ids[position]);
            intent.putExtra("emailsp", listActivity.emailSp);
            intent.putExtra("xyz","xyz");

            listActivity.startActivity(intent);

        }else{
            Toast.makeText(listActivity.getApplicationContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
