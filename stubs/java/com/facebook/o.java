// Stand-in for the Facebook callback manager factory.
package com.facebook;

public class o {
    public static n a() {
        return new n();
    }
}
