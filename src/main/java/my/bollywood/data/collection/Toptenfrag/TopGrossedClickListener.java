/*
 * Opens MovieDetailsFrag for a tapped row of TopGrossedFrag's list after checking for a
 * connection. Without one, only a toast appears.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.Other.NetworkChecker;

class TopGrossedClickListener implements AdapterView.OnItemClickListener {
    final TopGrossedFrag owner;

    TopGrossedClickListener(TopGrossedFrag owner) {
        this.owner=owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id )
    {
        if(new NetworkChecker(owner.i()).isConnected())
        {
            // Every extra is read at the same position from the fragment's parallel arrays. Those
            // arrays must already hold one entry per listed row, or the lookups fail.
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
            // Read from the static field, so it holds whichever email TopGrossedFrag loaded last.
            myIntent.putExtra("emailsp",TopGrossedFrag.userEmail);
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
