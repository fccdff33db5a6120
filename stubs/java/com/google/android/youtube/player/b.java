// Stand-in for the video player's base activity: a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class b extends Activity {
}
