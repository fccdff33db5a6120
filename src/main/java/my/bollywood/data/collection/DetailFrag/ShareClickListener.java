/*
 * Opens the system share chooser with a plain-text summary built from MovieInfoFrag's fields, the
 * trailer's YouTube watch link and a store link derived from the app's package name.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MovieInfoFrag fragment;

    ShareClickListener(final MovieInfoFrag fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Any exception while building or starting the chooser is swallowed, so the tap then does
        // nothing.
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Jio Bollywood");
            // The fields are read as rewritten in a(...), so the trailer link carries trailerId
            // even when it holds the placeholder.
            final String summary = "Movie:" + this.fragment.movieTitle + "\n\nGenre:" + this.fragment.genre + "\n\nReleaseDate:" + this.fragment.releaseDate + "\n\nDescription:" + this.fragment.description + "\n\nTrailerLink:https://www.youtube.com/watch?v=" + this.fragment.trailerId + "\n\nVia: Jio Bollywood ";
            intent.putExtra(Intent.EXTRA_TEXT, summary + "https://play.google.com/store/apps/details?id=" + this.fragment.i().getPackageName());
            this.fragment.a(Intent.createChooser(intent, "choose one"));
        }
        catch (Exception e) {
        }
    }
}
