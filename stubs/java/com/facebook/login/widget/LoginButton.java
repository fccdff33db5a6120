// Stand-in for the Facebook login button. Sign-in is not rebuilt: a click reports success with the
// stand-in account when one is set, else a cancel.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.r;
import com.facebook.login.x;
import com.facebook.n;
import com.facebook.s;

import java.util.List;

public class LoginButton extends Button {
    private s callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
    }

    public void setReadPermissions(List<String> permissions) {
    }

    /** Registers the login callback. */
    public void a(n callbackManager, s callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // No login dialog opens; the outcome comes at once, and a click with no callback
        // registered throws.
        x result = r.a().login();
        if (result == null) {
            callback.a();
        } else {
            callback.a(result);
        }
        return true;
    }
}
