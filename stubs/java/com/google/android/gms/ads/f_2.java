// Stand-in for the ad request builder: ads are not rebuilt.
package com.google.android.gms.ads;

public class f_2 {
    String agent;

    /** Sets the requesting agent. */
    public f_2 c(String agent) {
        this.agent = agent;
        return this;
    }

    /** The request. */
    public f_2 a() {
        return this;
    }
}
