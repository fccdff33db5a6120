package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.Other.NetworkChecker;

class MovieItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MovieFragment fragment;

    MovieItemClickListener(MovieFragment moviefragment) {
        fragment = moviefragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (Boolean.valueOf(new NetworkChecker(fragment.i()).isConnected())) {
            Intent intent = new Intent(fragment.i(), MovieDetailsFrag.class);
            intent.putExtra("title", fragment.titles[i]);
            intent.putExtra("description", fragment.descriptions[i]);
            intent.putExtra("extractURL", fragment.trailerLinks[i]);
            intent.putExtra("imagepath", fragment.posterPaths[i]);
            intent.putExtra("genre", fragment.genres[i]);
            intent.putExtra("ReleaseDate", fragment.releaseDates[i]);
            intent.putExtra("Rating", fragment.ratings[i]);
            intent.putExtra("RatingCount", fragment.ratingCounts[i]);
            intent.putExtra("Region", fragment.regions[i]);
            intent.putExtra("Runtime", fragment.runtimes[i]);
            intent.putExtra("CensorRating", fragment.censorRatings[i]);
            intent.putExtra("Country", fragment.countries[i]);
            intent.putExtra("Id", fragment.ids[i]);
            intent.putExtra("emailsp", fragment.label);
            intent.putExtra("xyz", fragment.placeholder);
            fragment.a(intent);
            return;
        } else
        {
            Toast.makeText(fragment.i(), "No Internet Access", 0).show();
            return;
        }
    }
}
