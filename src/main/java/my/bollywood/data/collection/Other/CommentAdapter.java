/*
 * Binds an array of comment strings to list rows for Video_view: each row is inflated from
 * listviewfrag, and its text view shows the comment at that position in white. The row's text view
 * is also stored in the activity's messageView field, so after a layout pass that field points at
 * whichever row was built last.
 */
package my.bollywood.data.collection.Other;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import my.bollywood.data.collection.R;

class CommentAdapter extends BaseAdapter {
    String[] comments;
    LayoutInflater inflater;
    CommentLoadTask task;
    final Video_view videoView;

    public CommentAdapter(Video_view videoView, CommentLoadTask task, String[] comments)
    {
        super();
        this.videoView = videoView;
        this.task = task;
        this.inflater = (LayoutInflater)videoView.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // The array is held as passed in, so a null array fails here rather than in the
        // constructor.
        return this.comments.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the comment text; code that needs the text indexes
        // comments directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused.
        View row = this.inflater.inflate(R.layout.listviewfrag, parent, false);
        this.videoView.messageView = (TextView) row.findViewById(R.id.commentstextview);
        this.videoView.messageView.setTextColor(Color.WHITE);
        this.videoView.messageView.setText(this.comments[position]);
        return row;
    }
}
