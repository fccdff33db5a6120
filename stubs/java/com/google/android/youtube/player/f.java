// Stand-in for the video player's initialisation listener.
package com.google.android.youtube.player;

public interface f {
    /** The player is ready. */
    void a(g provider, e player, boolean wasRestored);

    /** The player failed to start. */
    void a(g provider, d result);
}
