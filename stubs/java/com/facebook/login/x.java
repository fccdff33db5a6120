// Stand-in for the Facebook login result.
package com.facebook.login;

public class x {
    private final String token;

    x(String token) {
        this.token = token;
    }

    /** The access token. */
    public String a() {
        return token;
    }
}
