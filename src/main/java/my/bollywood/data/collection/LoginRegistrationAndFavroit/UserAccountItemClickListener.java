/*
 * Opens the detail screen for a tapped favorite. The list position indexes the parallel static
 * arrays on UserAccount, which UserDataTask fills from one JSON array, so each index names the
 * same movie in every array. Every field is sent to MovieDetailsFrag as a string extra, together
 * with the signed-in user's email and tag.
 */
package my.bollywood.data.collection.LoginRegistrationAndFavroit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;

class UserAccountItemClickListener implements AdapterView.OnItemClickListener {
    final UserAccount userAccount;

    UserAccountItemClickListener(UserAccount userAccount) {
        this.userAccount=userAccount;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent(userAccount, MovieDetailsFrag.class);

        // position is valid only while the arrays still match the adapter's rows; if a shorter
        // list replaces them before the click, indexing throws.
        intent.putExtra("title", UserAccount.titles[position]);
        intent.putExtra("description", UserAccount.descriptions[position]);
        intent.putExtra("extractURL", UserAccount.extractUrls[position]);
        intent.putExtra("imagepath", UserAccount.imagePaths[position]);
        intent.putExtra("genre", UserAccount.genres[position]);
        intent.putExtra("ReleaseDate", UserAccount.releaseDates[position]);
        intent.putExtra("Rating", UserAccount.ratings[position]);
        intent.putExtra("RatingCount", UserAccount.ratingCounts[position]);
        intent.putExtra("Region", UserAccount.regions[position]);
        intent.putExtra("Runtime", UserAccount.runtimes[position]);
        intent.putExtra("CensorRating", UserAccount.censorRatings[position]);
        intent.putExtra("Country", UserAccount.countries[position]);
        intent.putExtra("Id",UserAccount.ids[position]);
        intent.putExtra("emailsp",userAccount.userEmail);
        intent.putExtra("xyz", userAccount.tag);
        userAccount.startActivity(intent);
    }
}
