/*
 * Backs a list of a user's saved movies using five parallel string arrays indexed by row position,
 * plus a user id. getView inflates a row, fills its text fields and loads the poster URL through
 * Picasso. When the network check passes, the row's remove button gets a RemoveClickListener for
 * that position. Clicking it calls removeFavorite, which starts a RemoveFavouriteTask with the
 * user id and that row's title. The row count comes from titles alone, so every other array must
 * be at least as long as titles.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.a.ag;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.LoginRegistrationAndFavroit.UserAccount;
import my.bollywood.data.collection.R;

public class UserListAdapter extends BaseAdapter
{
    String[] titles;
    String[] images;
    String[] genres;
    String[] releaseDates;
    String[] imdbRatings;
    String encodedEmail;
    String userId;
    ProgressDialog progressDialog;
    LayoutInflater inflater;
    ag context;

    public UserListAdapter(UserAccount activity,
                           String[] titles,
                           String[] images,
                           String[] genres,
                           String[] releaseDates,
                           String[] imdbRatings,
                           String userId
                           )
    {
        this.context = activity;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        this.userId=userId;

        // The inflater is looked up once here, so each getView call can reuse it.
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


    }

    /**
     * Starts a RemoveFavouriteTask with arguments in the order userId, then movie title.
     */
    final void removeFavorite(String userId,String movieTitle)
    {
        new RemoveFavouriteTask(this).execute(userId,movieTitle);
    }

    @Override
    public int getCount()
    {
        return titles.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position rather than row data, so callers must index the arrays
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so a new row is inflated on every call.
        View rowView = inflater.inflate(R.layout.customlistviewuser, parent, false);
        // Each drawn row replaces this field, so it holds the dialog made for the most recently
        // drawn row.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait....");

        TextView titleTextView = (TextView) rowView
                .findViewById(R.id.list_text);
        titleTextView.setText(titles[position]);

        ImageView poster = (ImageView) rowView.findViewById(R.id.imglist);

        Picasso.with(context).load(images[position]).into(poster);

        TextView genreTextView = (TextView) rowView
                .findViewById(R.id.listgenre);
        genreTextView.setText(genres[position]);
        TextView releaseDatesTextView = (TextView) rowView
                .findViewById(R.id.listreleasedate);
        releaseDatesTextView.setText(releaseDates[position]);

        TextView imdbRatingsTextView = (TextView) rowView
                .findViewById(R.id.listimdb);
        imdbRatingsTextView.setText(imdbRatings[position]);

        Button remove = (Button) rowView.findViewById(R.id.remove);

        // Connectivity is checked per row; while offline, the button gets no listener and each
        // drawn row shows the toast again.
        Boolean netStatus =  new my.bollywood.data.collection.Other.NetworkChecker(context).isConnected();

        if(netStatus)
        remove.setOnClickListener(new RemoveClickListener(this,position));
        else
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

        return rowView;
    }
}
