// Stand-in for the video player's initialisation failure.
package com.google.android.youtube.player;

public class d {
}
