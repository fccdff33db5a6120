// Stand-in for the Facebook Graph "me" callback.
package com.facebook;

import org.json.JSONObject;

public interface am {
    void a(JSONObject user, av response);
}
