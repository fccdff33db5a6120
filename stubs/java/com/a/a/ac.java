// Stand-in for the HTTP client's request builder: hands on to OkHttp.
package com.a.a;

import okhttp3.Request;

public class ac {
    private final Request.Builder builder = new Request.Builder();

    /** Sets the URL. */
    public ac a(String url) {
        builder.url(url);
        return this;
    }

    /** Builds a GET request. */
    public aa a() {
        return new aa(builder.build());
    }
}
