// Stand-in for the HTTP client's request: wraps an OkHttp request.
package com.a.a;

import okhttp3.Request;

public class aa {
    final Request request;

    aa(Request request) {
        this.request = request;
    }
}
