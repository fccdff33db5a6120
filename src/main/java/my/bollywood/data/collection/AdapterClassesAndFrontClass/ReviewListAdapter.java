package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.R;

//for showing review in ReviewFragment
public class ReviewListAdapter extends BaseAdapter
{
    //storing the values in variables
    String names[] = null, ratings[] = null, images[] = null, organizations[] = null, reviewTexts[] = null, fragImages[]=null;
    // used to inflate the review layout
    LayoutInflater inflater;
    // fragment showing the reviews
    my.bollywood.data.collection.DetailFrag.ReviewFragment detailContext;
    public ReviewListAdapter(my.bollywood.data.collection.DetailFrag.ReviewFragment context ,String[] names, String[] ratings,
                             String[] fragImageUrls, String[] imageUrls, String[] reviewsText, String[] organizations)
    {
        super();
        // contructor to fetch and store the values and contextt is used to get the view
        this.detailContext = context;
        this.names = names;
        this.ratings = ratings;
        this.fragImages = fragImageUrls;
        this.images = imageUrls;
        this.reviewTexts = reviewsText;
        this.organizations = organizations;
        //layoutinflater service used to inflate a particular layout, in our case reviewxml
        inflater = (LayoutInflater) detailContext.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //get the number of review which is the lentgh
    @Override
    public int getCount()
    {
        return names.length;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    // required for showing the view  having three arguments
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // inflating the review layout and filling its views
        View vi = inflater.inflate(R.layout.reviewxml, parent, false);
        //availiing the TextView where name will be displayed
        TextView name = (TextView) vi.findViewById(R.id.name);
        //settng the name text to be displayed in the TextView
        name.setText(names[position]);
        //same procedure for the review text
        TextView reviewtxt = (TextView) vi.findViewById(R.id.reviewtext);
        reviewtxt.setText(reviewTexts[position]);
        // same procedure for image of the user
        ImageView imgview = (ImageView) vi.findViewById(R.id.img);
        Picasso.with(vi.getContext()).load(images[position]).into(imgview);
        ImageView imgviewfrag = (ImageView) vi.findViewById(R.id.fragimg);
        Picasso.with(vi.getContext()).load(fragImages[position]).into(imgviewfrag);
        // same procedure for rating of each review
        RatingBar rateBar = (RatingBar) vi.findViewById(R.id.rating);
        rateBar.setRating(Float.parseFloat(ratings[position]));
        // same procedure for oraganization TextView
        TextView org = (TextView) vi.findViewById(R.id.org);
        org.setText(organizations[position]);
        //returning the view to display
        return vi;
    }

}
