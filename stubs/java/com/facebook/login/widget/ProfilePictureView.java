// Stand-in for the Facebook profile picture. Sign-in is not rebuilt: it keeps the profile id and
// shows no picture.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
    private String profileId;

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProfileId(String profileId) {
        // The id is stored; no picture is fetched.
        this.profileId = profileId;
    }
}
