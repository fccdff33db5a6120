/*
 * Switches Video_view to landscape and sets its fullscreenFlag to 1, which onBackPressed there
 * reads so that the next back press rotates to portrait instead of leaving.
 */
package my.bollywood.data.collection.Other;

import android.content.pm.ActivityInfo;
import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final Video_view videoActivity;

    FullscreenClickListener(Video_view activity){
        videoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoActivity.fullscreenFlag = 1;
    }
}
