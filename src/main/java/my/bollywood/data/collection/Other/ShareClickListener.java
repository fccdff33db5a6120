package my.bollywood.data.collection.Other;

import android.content.Intent;
import android.view.View;

/**
 * Shares the video title, a YouTube watch link built from videoId, and the app's Google Play page
 * as plain text through a chooser.
 */
class ShareClickListener implements View.OnClickListener {

    final Video_view videoActivity;

    ShareClickListener(Video_view activity){
        videoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed, so a failed share shows nothing.
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jio Bollywood");
            String sAux = "Hello! I'm watching:\n" + videoActivity.videoTitle + "\n\nYoutubeLink:https://www.youtube.com/watch?v=" + videoActivity.videoId + "\n\nVia: Jio Bollywood ";
            // The store link uses the running package name, so it follows whatever id the app is
            // built with.
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + videoActivity.getApplication().getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            videoActivity.startActivity(Intent.createChooser(i, "choose one"));
        } catch(Exception e) {

        }
    }
}
