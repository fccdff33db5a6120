// Stand-in for the HTTP client's response: wraps an OkHttp response.
package com.a.a;

import java.io.IOException;

import okhttp3.Response;

public class ae {
    private final Response response;

    ae(Response response) {
        this.response = response;
    }

    /** Whether the status is 2xx. */
    public boolean d() {
        return response.isSuccessful();
    }

    /** The body. */
    public Body h() {
        return new Body();
    }

    @Override
    public String toString() {
        return response.toString();
    }

    public class Body {
        /** The body as a String. */
        public String f() throws IOException {
            return response.body().string();
        }
    }
}
