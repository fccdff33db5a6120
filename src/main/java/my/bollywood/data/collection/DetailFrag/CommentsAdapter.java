/*
 * Supplies a ListView with one row per comment string, placing each string in the row layout's
 * comments text view.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import my.bollywood.data.collection.R;

 class CommentsAdapter extends BaseAdapter
{
    final TrailerCommentsFrag fragment;
    /**
     * Backing array built by CommentsFetchTask; its length is the row count, so a zero-length
     * array gives an empty list.
     */
    String[] comments;
    CommentsFetchTask task;
    LayoutInflater inflater;

    public CommentsAdapter(final TrailerCommentsFrag fragment, final CommentsFetchTask task, final String[] comments) {
        super();
        this.fragment = fragment;
        this.task = task;
        // The inflater is looked up once from the object fragment.i() returns and reused for every
        // row.
        this.inflater = (LayoutInflater) fragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.comments = comments;
    }

    public int getCount()
    {
        return this.comments.length;
    }

    /**
     * Returns the position itself, not the comment, so callers needing the text must index
     * comments.
     */
    public Object getItem(final int position) {
        return position;
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A fresh row is inflated on each call. attachToRoot is false because the ListView adds
        // the returned view itself.
        final View view = this.inflater.inflate(R.layout.listviewfrag, parent, false);
        ((TextView) view.findViewById(R.id.commentstextview)).setText(this.comments[position]);
        return view;
    }
}
