// Stand-in for the Facebook Graph "me" request. Sign-in is not rebuilt: it answers the requested
// fields of the stand-in account, on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.r;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final String token;
    private final am callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(String token, am callback) {
        this.token = token;
        this.callback = callback;
    }

    /** A "me" request for the signed-in account. */
    public static GraphRequest a(String token, am callback) {
        return new GraphRequest(token, callback);
    }

    /** Sets the parameters, such as "fields". */
    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Runs the request; the answer comes on the main thread. */
    public void h() {
        // No network call is made; with an unknown token the user object is empty and the response
        // carries no error, whereas the Graph API reports one.
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject user = new JSONObject();
            String[] account = r.a().account(token);
            String fields = parameters.getString("fields", "id,name");
            try {
                for (String field : fields.split(",")) {
                    String value = account == null ? null
                            : field.equals("id") ? account[0]
                            : field.equals("name") ? account[1]
                            : field.equals("email") ? account[2] : null;
                    if (value != null) {
                        user.put(field, value);
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.a(user, new av());
        });
    }
}
