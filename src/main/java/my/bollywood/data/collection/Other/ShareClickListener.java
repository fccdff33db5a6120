/*
 * Opens the system share chooser with a plain-text message. The message holds the current video's
 * title, a YouTube watch link built from its id, and a store link built from this app's package
 * name. Any exception while building or starting the chooser is swallowed.
 */
package my.bollywood.data.collection.Other;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final Video_view videoActivity;

    ShareClickListener(Video_view activity){
        videoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Jio Bollywood");
            // The title and id are read from Video_view's fields when the button is tapped, so
            // they reflect what onCreate stored.
            String message = "Hello! I'm watching:\n" + videoActivity.videoTitle + "\n\nYoutubeLink:https://www.youtube.com/watch?v=" + videoActivity.videoId + "\n\nVia: Jio Bollywood ";
            // getPackageName supplies this app's package id, which completes the store link.
            message = message + "https://play.google.com/store/apps/details?id=" + videoActivity.getApplication().getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, message);
            videoActivity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch(Exception e) {

        }
    }
}
