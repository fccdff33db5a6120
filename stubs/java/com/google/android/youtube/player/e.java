// Stand-in for the video player. The player is a device and is not rebuilt: it shows the id of
// the video it plays.
package com.google.android.youtube.player;

public class e {
    private final YouTubePlayerView view;

    e(YouTubePlayerView view) {
        this.view = view;
    }

    /** Cues the video. */
    public void a(String videoId) {
        view.setText("Playing video " + videoId);
    }

    /** Sets whether the player is fullscreen. */
    public void a(boolean fullscreen) {
    }
}
