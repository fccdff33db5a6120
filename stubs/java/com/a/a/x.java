// Stand-in for the HTTP client: hands on to OkHttp.
package com.a.a;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class x {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A call that runs the request. */
    public Call a(aa request) {
        return new Call(request);
    }

    public static class Call {
        private final aa request;

        Call(aa request) {
            this.request = request;
        }

        /** Runs the request and returns its response. */
        public ae a() throws IOException {
            return new ae(CLIENT.newCall(request.request).execute());
        }
    }
}
