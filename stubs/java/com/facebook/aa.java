// Stand-in for the Facebook SDK set-up. Sign-in is not rebuilt: nothing is set up.
package com.facebook;

import android.content.Context;

public class aa {
    /** Initialises the SDK for the application. */
    public static void a(Context context) {
    }

    /** Sets the application id. */
    public static void a(String applicationId) {
    }
}
