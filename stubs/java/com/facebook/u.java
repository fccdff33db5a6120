// Stand-in for the Facebook exception.
package com.facebook;

public class u extends RuntimeException {
    public u(String message) {
        super(message);
    }
}
