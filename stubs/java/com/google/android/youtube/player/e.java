// Stand-in for the video player. The player is a device and is not rebuilt: it shows the id of
// the video it plays.
package com.google.android.youtube.player;

public class e {
    private final YouTubePlayerView view;
    private String videoId;

    e(YouTubePlayerView view) {
        this.view = view;
    }

    /** Cues the video. */
    public void a(String videoId) {
        this.videoId = videoId;
        view.setText("Playing video " + videoId);
    }

    /** Sets whether the player is fullscreen. */
    public void a(boolean fullscreen) {
    }

    public String getVideoId() {
        return videoId;
    }
}
