// Stand-in for the image loader the app was built with: hands on to Picasso.
package com.a.b;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {
    private final Picasso picasso;
    private final RequestCreator request;

    private ak(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    /** The loader of this context's application. */
    public static ak a(Context context) {
        return new ak(Picasso.with(context), null);
    }

    /** A request for the picture at url. */
    public ak a(String url) {
        return new ak(picasso, picasso.load(url));
    }

    /** Loads the picture into the view, off the main thread. */
    public void a(ImageView view) {
        request.into(view);
    }
}
