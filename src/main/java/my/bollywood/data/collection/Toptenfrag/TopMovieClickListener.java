/*
 * Opens MovieDetailsFrag for a tapped row of TopMoviesFrag's list when a connection is present.
 * Otherwise it shows a "No Internet Access" toast.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.Other.NetworkChecker;

class TopMovieClickListener implements AdapterView.OnItemClickListener {
    final TopMoviesFrag owner;

    TopMovieClickListener(TopMoviesFrag owner) {
        this.owner=owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id )
    {
        if(new NetworkChecker(owner.i()).isConnected())
        {
            // Each extra takes the entry at the tapped position from the fragment's parallel
            // arrays. This assumes TopMoviesTask filled all of them for every row the list shows.
            Intent myIntent=new Intent(owner.h(),MovieDetailsFrag.class);
            myIntent.putExtra("title",owner.titles[position]);
            myIntent.putExtra("description",owner.descriptions[position]);
            myIntent.putExtra("extractURL",owner.trailerLinks[position]);
            myIntent.putExtra("imagepath",owner.posters[position]);
            myIntent.putExtra("genre",owner.genres[position]);
            myIntent.putExtra("ReleaseDate",owner.releaseDates[position]);
            myIntent.putExtra("Rating",owner.ratings[position]);
            myIntent.putExtra("RatingCount",owner.ratingCounts[position]);
            myIntent.putExtra("Region",owner.regions[position]);
            myIntent.putExtra("Runtime",owner.runtimes[position]);
            myIntent.putExtra("CensorRating",owner.censorRatings[position]);
            myIntent.putExtra("Country",owner.countries[position]);
            myIntent.putExtra("Id",owner.ids[position]);
            // Taken from TopMoviesFrag's static field, so it holds the email read by its latest
            // fresh start.
            myIntent.putExtra("emailsp",TopMoviesFrag.userEmail);
            // Always the fixed text "xyz" from placeholderText, sent under the key "xyz".
            myIntent.putExtra("xyz",owner.placeholderText);
            owner.a(myIntent);
        }
        else
        {
            Toast.makeText(owner.i(),"No Internet Access",Toast.LENGTH_SHORT).show();
        }
    }

}
