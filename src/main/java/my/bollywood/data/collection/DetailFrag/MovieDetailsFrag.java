/*
 * Hosts the movie detail tabs. onCreate reads the movie's fields from its launching Intent and
 * builds a ViewPager whose MovieDetailsPagerAdapter receives this object, f() and the application
 * context. The TabLayout builds its tabs from the pager and reports tab selections to
 * TabSelectionListener.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.a.ag;
import android.view.View;
import android.widget.TextView;

import my.bollywood.data.collection.R;

public class MovieDetailsFrag extends ag
{
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Each field is set only from an Intent extra and is null when the launching Intent lacks that
     * key. The keys differ in case, for example ReleaseDate against imagepath.
     */
    String extractUrl,title,description,imagePath,genre,releaseDate,rating,ratingCount,region,runtime,censorRating,country,movieId,emailSp,extraText,xyzValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviedetails);

        TextView toptext= (TextView) findViewById(R.id.toptextfrag);
        // The top text view from the layout is hidden on every open.
        toptext.setVisibility(View.GONE);

        description=getIntent().getStringExtra("description");
        title=getIntent().getStringExtra("title");
        imagePath=getIntent().getStringExtra("imagepath");
        genre=getIntent().getStringExtra("genre");
        releaseDate=getIntent().getStringExtra("ReleaseDate");
        rating=getIntent().getStringExtra("Rating");
        ratingCount=getIntent().getStringExtra("RatingCount");
        region=getIntent().getStringExtra("Region");
        runtime=getIntent().getStringExtra("Runtime");
        censorRating=getIntent().getStringExtra("CensorRating");
        country=getIntent().getStringExtra("Country");
        movieId=getIntent().getStringExtra("Id");
        extractUrl=getIntent().getStringExtra("extractURL");
        emailSp=getIntent().getStringExtra("emailsp");
        xyzValue=getIntent().getStringExtra("xyz");


        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(new MovieDetailsPagerAdapter(MovieDetailsFrag.this,f(),getApplicationContext()));
        // An offscreen limit of 5 keeps up to five pages on each side of the current one alive, so
        // their fragments are not rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(5);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager comes after setAdapter so the tabs are built from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(MovieDetailsFrag.this));

    }
}
