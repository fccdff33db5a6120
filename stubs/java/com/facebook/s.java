// Stand-in for the Facebook login callback.
package com.facebook;

public interface s {
    /** The login was cancelled. */
    void a();

    /** The login failed. */
    void a(u error);

    /** The login succeeded with a login result. */
    void a(Object result);
}
