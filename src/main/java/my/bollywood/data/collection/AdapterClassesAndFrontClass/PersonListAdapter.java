/*
 * Feeds a ListView with one row per person, taken from five parallel String arrays in which index
 * i always describes the same person. There are five constructors, one for each kind of screen
 * that can host the list. Each stores its screen in its own field, keeps the arrays as given and
 * gets a LayoutInflater through that screen. getView inflates a fresh row for each position,
 * copies the name, birth date and birth place, loads the picture with Picasso, and converts the
 * rating string to a float for the RatingBar.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v7.a.ag;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bollywood.data.collection.NavigationDrawerClasses.Personsearch;
import my.bollywood.data.collection.R;
import my.bollywood.data.collection.Toptenfrag.FemaleActorsFragment;
import my.bollywood.data.collection.Toptenfrag.MaleActorsFragment;
import my.bollywood.data.collection.Toptenfrag.TopActorsFragment;

//adapter to show a list of persons (name, rating, picture, birth date and birth place)
//setting the data for list view
//list view aapne lyout me milega and ussme hi hmari sari movies ke title karenge
public class PersonListAdapter extends BaseAdapter
{
    //creating string array for different the parameters used forth list view
    String names[] = null, ratings[] = null, imageUrls[] = null, birthDates[] = null, birthPlaces[] = null;
    //used to inflate the row layout
    LayoutInflater inflater;
    /**
     * Only the field matching the constructor used is set and the others stay null. After
     * construction, no method reads any of these fields; only the inflater is used.
     */
    TopActorsFragment topActorsFragment;
    MaleActorsFragment maleActorsFragment;
    FemaleActorsFragment femaleActorsFragment;
    my.bollywood.data.collection.DetailFrag.CastFragment castFragment;
    /**
     * Set only by the Personsearch constructor, which calls getSystemService on it directly
     * instead of going through i() as the fragment constructors do.
     */
    ag personSearch;

    /**
     * The arrays are kept by reference, not copied. Changing them later changes what the rows
     * show.
     */
    public PersonListAdapter(my.bollywood.data.collection.DetailFrag.CastFragment context, String[] nameList, String[] ratings,
                            String[] imageUrlList, String[] birthDateList, String[] birthPlaceList)
    {
        super();
        this.castFragment =context;
        this.names = nameList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.birthDates = birthDateList;
        this.birthPlaces = birthPlaceList;
        inflater = (LayoutInflater) castFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(Personsearch context, String[] nameList, String[] ratings,
                            String[] imageUrlList, String[] birthDateList, String[] birthPlaceList)
    {
        super();
        this.personSearch = context;
        this.names = nameList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.birthDates = birthDateList;
        this.birthPlaces = birthPlaceList;
        inflater = (LayoutInflater) personSearch.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(TopActorsFragment context,  String[] nameList, String[] ratings,
                            String[] imageUrlList, String[] birthDateList, String[] birthPlaceList)
    {
        super();
        this.topActorsFragment = context;
        this.names = nameList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.birthDates = birthDateList;
        this.birthPlaces = birthPlaceList;
        inflater = (LayoutInflater) topActorsFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(MaleActorsFragment context,  String[] nameList, String[] ratings,
                            String[] imageUrlList, String[] birthDateList, String[] birthPlaceList)
    {
        super();
        this.maleActorsFragment = context;
        this.names = nameList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.birthDates = birthDateList;
        this.birthPlaces = birthPlaceList;
        inflater = (LayoutInflater) maleActorsFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(FemaleActorsFragment context,  String[] nameList, String[] ratings,
                            String[] imageUrlList, String[] birthDateList, String[] birthPlaceList)
    {
        super();
        this.femaleActorsFragment = context;
        this.names = nameList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.birthDates = birthDateList;
        this.birthPlaces = birthPlaceList;
        inflater = (LayoutInflater) femaleActorsFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * names alone decides the row count. ratings, imageUrls, birthDates and birthPlaces must
     * therefore be at least as long, or getView fails on the later rows.
     */
    @Override
    public int getCount()
    {
        //number of persons shown
        return names.length;
    }
    //the position itself is used as the item
    @Override
    public Object getItem(int position)
    {
        return position;
    }
    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id stays tied to a person only while the arrays
        // keep their order.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        //get the layout defined in our customlistview.xml file
        View rowView = inflater.inflate(R.layout.customlistview, parent, false);
        //set the name of the person who is at particular position
        TextView name = (TextView) rowView.findViewById(R.id.list_text);
        name.setText(names[position]);
        //Get the picture of the person who is at particular position in ImageView
        ImageView imgView = (ImageView) rowView.findViewById(R.id.imglist);
        //loading the picture of the particular person
        Picasso.with(rowView.getContext()).load(imageUrls[position]).into(imgView);
        // get the birth date string which is at particular position
        TextView birthDate =  (TextView)rowView.findViewById(R.id.listgenre);
        birthDate.setText(birthDates[position]);
        // get the birth place string which is at particular position
        TextView birthPlace= (TextView)rowView.findViewById(R.id.listreleasedate);
        birthPlace.setText(birthPlaces[position]);
        // Get the person's rating from the ratings array and set it in RatingBar object
        RatingBar rate = (RatingBar) rowView.findViewById(R.id.rate);
        // Each rating must be a numeric string such as "3.5". A null or non-numeric entry makes
        // parseFloat throw, and the row is not built.
        rate.setRating(Float.parseFloat(ratings[position]));
        return rowView;
    }
}
