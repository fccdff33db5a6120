/*
 * Hosts the top-ten pages in a tabbed ViewPager and paints them with a saved theme color. onCreate
 * binds a ToptenPagerAdapter, links the TabLayout to the pager and registers a ToptenTabListener.
 * It then reads the color from the "MyData" preferences and applies it to the status bar, tabs and
 * two header texts. The pager gets a shifted variant of that color.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import my.bollywood.data.collection.R;

public class Toptenfrag extends ag
{
    ViewPager viewPager;
    TabLayout tabLayout;
    int themeColor;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviedetails);

        viewPager = (ViewPager) findViewById(R.id.viewPager);


        viewPager.setAdapter(new ToptenPagerAdapter(this,f(),getApplicationContext()));
        // Up to five pages on each side of the current one are kept alive, so switching tabs does
        // not rebuild their views.
        viewPager.setOffscreenPageLimit(5);


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        //initialising the tab listener
        tabLayout.setOnTabSelectedListener(new ToptenTabListener(this));
        Window window=this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TextView topText=(TextView)findViewById(R.id.toptextfrag);
        TextView viewText=(TextView)findViewById(R.id.viewtext);


        SharedPreferences sharedPreferences = getSharedPreferences("MyData",MODE_PRIVATE);
        // Falls back to 0xff1f2f68 when "aisa" was never stored.
        themeColor=sharedPreferences.getInt("aisa", 0xff1f2f68);


        // setStatusBarColor exists from API 21 onward. Older devices skip it and keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= 21)
            window.setStatusBarColor(themeColor);
        tabLayout.setBackgroundColor(themeColor);
        // This is plain integer addition: 0xff1f2f68 + 20 = 0xff1f2f7c. A low byte above 0xEB carries
        // into the next byte.
        viewPager.setBackgroundColor(themeColor+20);
        topText.setBackgroundColor(themeColor);
        viewText.setBackgroundColor(themeColor);
    }
}
