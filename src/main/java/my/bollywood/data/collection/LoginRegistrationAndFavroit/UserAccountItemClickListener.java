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

        intent.putExtra("title", UserAccount.titles[position]);
        intent.putExtra("description", UserAccount.genres[position]);
        intent.putExtra("extractURL", UserAccount.favourites[position]);
        intent.putExtra("imagepath", UserAccount.descriptions[position]);
        intent.putExtra("genre", UserAccount.ratings[position]);
        intent.putExtra("ReleaseDate", UserAccount.extractUrls[position]);
        intent.putExtra("Rating", UserAccount.imagePaths[position]);
        intent.putExtra("RatingCount", UserAccount.releaseDates[position]);
        intent.putExtra("Region", UserAccount.runtimes[position]);
        intent.putExtra("Runtime", UserAccount.regions[position]);
        intent.putExtra("CensorRating", UserAccount.ratingCounts[position]);
        intent.putExtra("Country", UserAccount.countries[position]);
        intent.putExtra("Id",UserAccount.censorRatings[position]);
        intent.putExtra("emailsp",userAccount.userEmail);
        intent.putExtra("xyz", userAccount.tag);
        userAccount.startActivity(intent);
    }
}
