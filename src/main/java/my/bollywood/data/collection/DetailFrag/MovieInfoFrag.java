/*
 * Shows one movie's details page. It normalises some of the fields handed to its constructor,
 * binds them to text views and loads the poster with Picasso. It tints the status bar, tab layout,
 * pager and a header view with a color read from shared preferences or taken from the poster. Its
 * three buttons go to ShareClickListener, HomeClickListener and FavouriteClickListener, which read
 * its fields directly. addToFavourites starts an AddFavouriteTask, which writes favouriteState,
 * toast and lifecycle flags back into this fragment.
 */
package my.bollywood.data.collection.DetailFrag;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.t;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import my.bollywood.data.collection.R;

public class MovieInfoFrag extends t {

    /**
     * Set by the constructor. a(...) rewrites releaseDate, trailerId, censorRating and description
     * in place, so sharing and the favourite request see the rewritten values.
     */
    String movieTitle,genre,releaseDate,imdbRating,ratingCount,region,runtime,censorRating,country,movieId,trailerId,description;
    TextView titleText,genreText,dateText,imdbText,countRatingText,regionText,runtimeText,censorText,countryText;
    Button homeButton;
    Button shareButton;
    Button userButton;
    String imageUrl;
    ImageView posterImage;
    ProgressDialog progressDialog;
    /**
     * 0 until a favourite request replies, then 1 for added or already present and 2 for any other
     * reply.
     */
    int favouriteState=0;
    Toast toast;
    /**
     * An email of "N/A" is the signed-out value FavouriteClickListener checks before sending
     * anything.
     */
    String email,sourceTag,code="321";
    Bitmap posterBitmap=null;
    TextView descriptionText;
    /**
     * isLoaded and isAdded start true and are overwritten by AddFavouriteTask from p() and m();
     * showResult needs both true to update the UI.
     */
    boolean cancelled=false,isLoaded=true,isAdded=true;
    boolean isVisible=false;
    /**
     * Set to 1 when the bars were tinted from the stored color, which skips the poster-based tint
     * below.
     */
    int usingSavedColor=0;
    MovieDetailsPagerAdapter pagerAdapter;

    public MovieInfoFrag()
    {

    }
    public MovieInfoFrag(MovieDetailsPagerAdapter pagerAdapter, String movieId, String trailerId, String imageUrl, String movieTitle, String genre, String releaseDate, String imdbRating, String ratingCount, String region, String runtime, String censorRating, String country, String description, String email, String sourceTag, String code)
    {
        this.movieTitle=movieTitle;
        this.genre=genre;
        this.releaseDate=releaseDate;
        this.imageUrl= imageUrl;
        this.imdbRating=imdbRating;
        this.ratingCount=ratingCount;
        this.region=region;
        this.runtime=runtime;
        this.censorRating=censorRating;
        this.country=country;
        this.trailerId=trailerId;
        this.movieId=movieId;
        this.description=description;
        this.email=email;
        this.pagerAdapter=pagerAdapter;
        this.sourceTag=sourceTag;
        this.code=code;
    }

    /**
     * savedColor starts as the stored color and is replaced when a color is taken from the poster;
     * FavouriteClickListener forwards it to the login screen. pagerColor is savedColor plus 20, a
     * plain int addition on the packed color.
     */
    public int savedColor,pagerColor;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag1, container, false);

        descriptionText=(TextView) rootview.findViewById(R.id.textvi);
        // The description is shown before the empty, apostrophe and length rewrites below, so
        // those rewrites reach only sharing and the favourite request.
        descriptionText.setText(description);

        // Dates without a dash are parsed as MM/dd/yyyy and rewritten as dd-MMM-yy, a day, a short
        // month name and a two-digit year. If parsing fails, date stays null and the original text
        // is kept.
        if(!releaseDate.contains("-"))
        {
            SimpleDateFormat sdfSource=new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat sdfDestination=new SimpleDateFormat("dd-MMM-yy");
            Date date=null;
            try{
                date=sdfSource.parse(releaseDate);

            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            if(date!=null)
            {
                releaseDate=sdfDestination.format(date);
            }
        }

        if(trailerId.length()==0)
        {
            // An empty trailer id becomes "123", the same value TrailerCommentsFrag treats as
            // having no trailer.
            trailerId="123";
        }
        if(censorRating.length()==0)
        {
            censorRating="N/A";
        }
        if(description.length()==0)
        {
            description="N/A";
        }

        progressDialog=new ProgressDialog(i());
        progressDialog.setMessage("Please wait....");
        // Apostrophes become spaces, and text longer than 2000 characters after that is replaced
        // by N/A.
        description=description.replaceAll("'"," ");
        if(description.length()>2000)
        {
            description="N/A";
        }
        posterImage=(ImageView) rootview.findViewById(R.id.fragimg);
        // Picasso loads asynchronously, so the image view may have no drawable yet at the check
        // below.
        Picasso.with(i()).load(imageUrl).into(posterImage);

        final ViewPager pager=(ViewPager) i().findViewById(R.id.viewPager);
        final TabLayout tablayout=(TabLayout) i().findViewById(R.id.tabLayout);
        final TextView view=(TextView) i().findViewById(R.id.viewtext);

        final Window window = i().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        SharedPreferences preferences=i().getSharedPreferences("MyData",Context.MODE_PRIVATE);
        // 2043752 is the default when nothing is stored under aisa, and it is compared below to
        // tell whether a color was stored.
        savedColor=preferences.getInt("aisa",2043752);

        if(posterImage.getDrawable()!=null)
        {
            BitmapDrawable drawable = (BitmapDrawable) posterImage.getDrawable();
            posterBitmap = drawable.getBitmap();
        }
        else
        {
            if (savedColor!=2043752)
            {
                window.setStatusBarColor(savedColor);
                tablayout.setBackgroundColor(savedColor);
                // With a stored color, the status bar, tabs and header use it and the pager uses
                // it plus 20.
                pager.setBackgroundColor(savedColor + 20);
                view.setBackgroundColor(savedColor);
                usingSavedColor = 1;
            } else
            {
                // The poster is fetched directly only when no color is stored. An IO failure, or
                // a network call refused on this thread, leaves posterBitmap null and the bars
                // untinted.
                try (InputStream input = new URL(imageUrl).openConnection().getInputStream()) {
                    posterBitmap = BitmapFactory.decodeStream(input);
                } catch (IOException | RuntimeException e) {
                    System.out.println(e);
                }
            }
        }

        // The poster tint runs only on API 21 or later, only when the stored color was not
        // applied, and only when a bitmap was obtained.
        if(Build.VERSION.SDK_INT>=21 && !(usingSavedColor==1) && posterBitmap!=null)
        {
            Bitmap bitmapCopy = Bitmap.createBitmap(posterBitmap);
            // The color comes from the chained a() calls on a copy of the bitmap, with 77777
            // passed to the last one; it is kept in savedColor and not written to preferences.
            savedColor= android.support.v7.c.e.a(bitmapCopy).a().a(77777);

            view.setBackgroundColor(savedColor);
            pagerColor=savedColor+20;

            window.setStatusBarColor(savedColor);
            tablayout.setBackgroundColor(savedColor);
            pager.setBackgroundColor(pagerColor);
        }

        homeButton=(Button) rootview.findViewById(R.id.homebtn);
        shareButton=(Button) rootview.findViewById(R.id.sharebtn);
        shareButton.setOnClickListener(new ShareClickListener(MovieInfoFrag.this));

        homeButton.setOnClickListener(new HomeClickListener(MovieInfoFrag.this));

        userButton=(Button) rootview.findViewById(R.id.userbutton);
        userButton.setOnClickListener(new FavouriteClickListener(MovieInfoFrag.this));


        titleText=(TextView) rootview.findViewById(R.id.title);
        titleText.setText(movieTitle);

        genreText=(TextView) rootview.findViewById(R.id.genretext);
        genreText.setText(genre);

        dateText=(TextView) rootview.findViewById(R.id.datetext);
        dateText.setText(releaseDate);

        imdbText=(TextView) rootview.findViewById(R.id.imdbtext);
        imdbText.setText(imdbRating);

        countRatingText=(TextView) rootview.findViewById(R.id.countratingtext);
        countRatingText.setText(ratingCount);

        regionText=(TextView) rootview.findViewById(R.id.regionntext);
        regionText.setText(region);

        runtimeText=(TextView) rootview.findViewById(R.id.runtimetext);
        runtimeText.setText(runtime);

        censorText=(TextView) rootview.findViewById(R.id.censortexttxt);
        censorText.setText(censorRating);

        countryText=(TextView) rootview.findViewById(R.id.countrytxttxt);
        countryText.setText(country);

        AdView adView = (AdView) rootview.findViewById(R.id.adView);
        // The ad request is built through f_2 with the string shown and passed to the AdView.
        adView.a(new f_2().c("android_studio:ad_template").a());
        return rootview;
    }

    /**
     * The fourteen values go in the order AddFavouriteTask reads them by index.
     * FavouriteClickListener passes the trailer id in the final extractUrl slot.
     */
    final void addToFavourites(String email,String imagePath,String movieTitle,String genre,String releaseDate,String imdbRating,String ratingCount,String region,String runtime,String censorRating,String country,String movieId,String description,String extractUrl)
    {
        new AddFavouriteTask(MovieInfoFrag.this).execute(new String[]{email, imagePath, movieTitle, genre, releaseDate, imdbRating, ratingCount, region, runtime, censorRating, country, movieId, description, extractUrl});
    }

}
