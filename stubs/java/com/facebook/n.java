// Stand-in for the Facebook callback manager. Sign-in is not rebuilt: no activity result is
// awaited, since the stand-in login answers at once.
package com.facebook;

import android.content.Intent;

public class n {
    /** Hands on an activity result. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
