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

//adapter to show list (title, ratings and image)
//setting the data for list view
//list view aapne lyout me milega and ussme hi hmari sari movies ke title karenge
public class PersonListAdapter extends BaseAdapter
{
    //creating string array for different the parameters used forth list view
    String titles[] = null, ratings[] = null, imageUrls[] = null, genres[] = null, releaseDates[] = null;
    //used to inflate the row layout
    LayoutInflater inflater;
    TopActorsFragment toptenFragment;
    MaleActorsFragment toptenFragmentJ;
    FemaleActorsFragment toptenFragmentM;
    my.bollywood.data.collection.DetailFrag.CastFragment detailContext;
    ag personContext;

    public PersonListAdapter(my.bollywood.data.collection.DetailFrag.CastFragment context, String[] titleList, String[] ratings,
                            String[] imageUrlList, String[] genreList, String[] datelist)
    {
        super();
        this.detailContext =context;
        this.titles = titleList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.genres = genreList;
        this.releaseDates = datelist;
        inflater = (LayoutInflater) detailContext.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(Personsearch context, String[] titleList, String[] ratings,
                            String[] imageUrlList, String[] genreList, String[] datelist)
    {
        super();
        this.personContext = context;
        this.titles = titleList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.genres = genreList;
        this.releaseDates = datelist;
        inflater = (LayoutInflater) personContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(TopActorsFragment context,  String[] titleList, String[] ratings,
                            String[] imageUrlList, String[] genreList, String[] datelist)
    {
        super();
        this.toptenFragment = context;
        this.titles = titleList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.genres = genreList;
        this.releaseDates = datelist;
        inflater = (LayoutInflater) toptenFragment.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(MaleActorsFragment context,  String[] titleList, String[] ratings,
                            String[] imageUrlList, String[] genreList, String[] datelist)
    {
        super();
        this.toptenFragmentJ = context;
        this.titles = titleList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.genres = genreList;
        this.releaseDates = datelist;
        inflater = (LayoutInflater) toptenFragmentJ.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PersonListAdapter(FemaleActorsFragment context,  String[] titleList, String[] ratings,
                            String[] imageUrlList, String[] genreList, String[] datelist)
    {
        super();
        this.toptenFragmentM = context;
        this.titles = titleList;
        this.ratings = ratings;
        this.imageUrls = imageUrlList;
        this.genres = genreList;
        this.releaseDates = datelist;
        inflater = (LayoutInflater) toptenFragmentM.i().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        //number of movies shown
        return titles.length;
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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        //get the layout defined in our customlistview.xml file
        View vi = inflater.inflate(R.layout.customlistview, parent, false);
        //set the title of the movie which is at particular position
        TextView title = (TextView) vi.findViewById(R.id.list_text);
        title.setText(titles[position]);
        //Get the image of the movie which is at particular position in ImageView
        ImageView imgView = (ImageView) vi.findViewById(R.id.imglist);
        //loading the poster of the particular movie
        Picasso.with(vi.getContext()).load(imageUrls[position]).into(imgView);
        // get the movie genre string which isat particular position
        TextView genre =  (TextView)vi.findViewById(R.id.listgenre);
        genre.setText(genres[position]);
        // get the releasing date string which is at particular position
        TextView releaseDate= (TextView)vi.findViewById(R.id.listreleasedate);
        releaseDate.setText(releaseDates[position]);
        // Get the movie rating from the ratings array and set it in RatingBar object
        RatingBar rate = (RatingBar) vi.findViewById(R.id.rate);
        rate.setRating(Float.parseFloat(ratings[position]));
        return vi;
    }
}
