// Stand-in for the video player view. The player is a device and is not rebuilt: once
// initialised it reports ready with a player that shows the id of the video it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements g {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
    }

    /** Initialises the player; it reports ready on the main thread. */
    public void a(String developerKey, f listener) {
        // The key is not checked; the player always reports ready, never a failure.
        e player = new e(this);
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, player, false));
    }
}
