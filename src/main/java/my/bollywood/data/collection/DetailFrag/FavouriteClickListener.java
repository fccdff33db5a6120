/*
 * Handles the favourite button on MovieInfoFrag by choosing among opening login, warning about
 * connectivity, starting a favourite request, or repeating the last outcome as a toast. The branch
 * depends on the fragment's email and favouriteState: 0 before any reply, 1 after an added or
 * already-present reply, 2 after any other reply.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import my.bollywood.data.collection.LoginRegistrationAndFavroit.Login;
import my.bollywood.data.collection.Other.NetworkChecker;

class FavouriteClickListener implements View.OnClickListener {
    final MovieInfoFrag fragment;

    FavouriteClickListener(final MovieInfoFrag fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // email "N/A" means no signed-in user. The login screen opens instead and receives
        // the current bar color under "aisa".
        if (this.fragment.email.equals("N/A")) {
            final Intent intent = new Intent(this.fragment.i(), Login.class);
            intent.putExtra("aisa", this.fragment.savedColor);
            this.fragment.a(intent);
        } else if (!new NetworkChecker(this.fragment.i()).isConnected()) {
            Toast.makeText(this.fragment.i(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (this.fragment.favouriteState == 0) {
            // Only state 0 sends a request. The trailer id fills the last slot, which
            // AddFavouriteTask sends as extractURL. Once a reply sets state 1 or 2, later taps
            // only show the matching toast.
            this.fragment.addToFavourites(this.fragment.email, this.fragment.imageUrl, this.fragment.movieTitle, this.fragment.genre, this.fragment.releaseDate, this.fragment.imdbRating, this.fragment.ratingCount, this.fragment.region, this.fragment.runtime, this.fragment.censorRating, this.fragment.country, this.fragment.movieId, this.fragment.description, this.fragment.trailerId);
        } else if (this.fragment.favouriteState == 1) {
            // Cancelling the previous toast lets repeated taps replace the message instead of
            // stacking it.
            if (this.fragment.toast != null) {
                this.fragment.toast.cancel();
            }
            (this.fragment.toast = Toast.makeText(this.fragment.i(), "Already added to Favourite list.", Toast.LENGTH_SHORT)).show();
        } else if (this.fragment.favouriteState == 2) {
            if (this.fragment.toast != null) {
                this.fragment.toast.cancel();
            }
            (this.fragment.toast = Toast.makeText(this.fragment.i(), "Try again later.", Toast.LENGTH_SHORT)).show();
        }
    }
}
