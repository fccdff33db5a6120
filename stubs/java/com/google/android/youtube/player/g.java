// Stand-in for the video player's provider.
package com.google.android.youtube.player;

public interface g {
}
