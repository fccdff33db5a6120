// Stand-in for the ad view: ads are not rebuilt, so this is a plain view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing, so takes no room: the views laid out above it keep the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /** Requests an ad; none is shown. */
    public void a(f_2 request) {
    }
}
