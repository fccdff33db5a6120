// Stand-in for the ad request builder: ads are not rebuilt.
package com.google.android.gms.ads;

public class f_2 {
    /** Sets the requesting agent; no ad is requested. */
    public f_2 c(String agent) {
        return this;
    }

    /** The request. */
    public f_2 a() {
        return this;
    }
}
