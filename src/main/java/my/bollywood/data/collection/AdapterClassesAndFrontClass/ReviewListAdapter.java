/*
 * Fills a ListView with critic reviews from six parallel string arrays indexed by position. The
 * ReviewFragment passed in supplies, through i(), the context from which the LayoutInflater is
 * taken once in the constructor. getCount uses names alone, so every other array must be at least
 * that long. getView inflates reviewxml for each row, sets the name, review text and organization,
 * has Picasso load the logo and critic photo, and parses the rating into the star bar.
 */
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
    String names[] = null, ratings[] = null, orgLogos[] = null, organizations[] = null, reviewTexts[] = null, criticImages[]=null;
    // used to inflate the review layout
    LayoutInflater inflater;
    // fragment showing the reviews
    my.bollywood.data.collection.DetailFrag.ReviewFragment reviewFragment;
    /**
     * The parameter order differs from the field order: criticImageUrls comes before orgLogoUrls,
     * and reviewsText before organizations, so callers must pass them in exactly this order.
     */
    public ReviewListAdapter(my.bollywood.data.collection.DetailFrag.ReviewFragment context ,String[] names, String[] ratings,
                             String[] criticImageUrls, String[] orgLogoUrls, String[] reviewsText, String[] organizations)
    {
        super();
        // contructor to fetch and store the values and contextt is used to get the view
        this.reviewFragment = context;
        this.names = names;
        this.ratings = ratings;
        this.criticImages = criticImageUrls;
        this.orgLogos = orgLogoUrls;
        this.reviewTexts = reviewsText;
        this.organizations = organizations;
        //layoutinflater service used to inflate a particular layout, in our case reviewxml
        inflater = (LayoutInflater) reviewFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //get the number of review which is the lentgh
    @Override
    public int getCount()
    {
        // An empty names array gives an empty list; a null one throws.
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
        // Row ids equal positions, matching getItem, which also returns the index instead of
        // review data.
        return position;
    }

    // required for showing the view  having three arguments
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // inflating the review layout and filling its views
        View rowView = inflater.inflate(R.layout.reviewxml, parent, false);
        //availiing the TextView where name will be displayed
        TextView name = (TextView) rowView.findViewById(R.id.name);
        //settng the name text to be displayed in the TextView
        name.setText(names[position]);
        //same procedure for the review text
        TextView reviewText = (TextView) rowView.findViewById(R.id.reviewtext);
        reviewText.setText(reviewTexts[position]);
        // same procedure for the logo of the organisation
        ImageView orgLogo = (ImageView) rowView.findViewById(R.id.img);
        // Picasso loads asynchronously, so both images may appear after the row is already on
        // screen.
        Picasso.with(rowView.getContext()).load(orgLogos[position]).into(orgLogo);
        ImageView criticImage = (ImageView) rowView.findViewById(R.id.fragimg);
        Picasso.with(rowView.getContext()).load(criticImages[position]).into(criticImage);
        // same procedure for rating of each review
        RatingBar rateBar = (RatingBar) rowView.findViewById(R.id.rating);
        // Each rating must parse as a float: "3.5" sets 3.5 stars, while null or non-numeric text
        // throws during binding.
        rateBar.setRating(Float.parseFloat(ratings[position]));
        // same procedure for oraganization TextView
        TextView org = (TextView) rowView.findViewById(R.id.org);
        org.setText(organizations[position]);
        //returning the view to display
        return rowView;
    }

}
