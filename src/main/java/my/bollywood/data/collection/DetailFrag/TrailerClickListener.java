/*
 * Starts Video_view for this fragment's trailer, passing the video id under fragextract, the title
 * with " Trailer" appended, and the integer 1 under valu.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;

import my.bollywood.data.collection.Other.Video_view;

class TrailerClickListener implements View.OnClickListener
{
    final TrailerCommentsFrag fragment;

    TrailerClickListener(final TrailerCommentsFrag fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final Intent intent = new Intent(this.fragment.i(), Video_view.class);
        intent.putExtra("fragextract", this.fragment.videoId);
        intent.putExtra("title", this.fragment.title + " Trailer");
        intent.putExtra("valu", 1);
        this.fragment.a(intent);
    }

}
