/*
 * Thumbnail tap handler for a movie without a usable trailer id; each tap shows a short No Trailer
 * Details toast.
 */
package my.bollywood.data.collection.DetailFrag;

import android.view.View;
import android.widget.Toast;

class NoTrailerClickListener implements View.OnClickListener
{
    final TrailerCommentsFrag fragment;

    NoTrailerClickListener(final TrailerCommentsFrag fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v)
    {
        Toast.makeText(this.fragment.i(), "No Trailer Details", Toast.LENGTH_SHORT).show();
    }
}
