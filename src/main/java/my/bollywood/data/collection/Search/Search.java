/*
 * Hosts the search screen: a ViewPager filled by SearchPagerAdapter and linked to a TabLayout,
 * with a SearchTabListener reacting to tab changes. It reads a colour from the "MyData"
 * preferences under "aisa", defaulting to 0xff1f2f68, and paints the status bar, the tabs, a text
 * view and the pager with it.
 */
package my.bollywood.data.collection.Search;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import my.bollywood.data.collection.R;

public class Search extends ag {
    int color;
    String greeting;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        this.greeting = "hello";
        this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        this.viewPager.setAdapter(new SearchPagerAdapter(this, this.f(), this.getApplicationContext()));
        // Keeps up to three pages on each side of the current one alive, so page fragments keep
        // their views when tabs change.
        this.viewPager.setOffscreenPageLimit(3);
        this.tabLayout = ((TabLayout)this.findViewById(R.id.tabLayout));
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setOnTabSelectedListener(new SearchTabListener(this));
        Window window = this.getWindow();
        // lets the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TextView textView = (TextView) this.findViewById(R.id.viewtext);
        this.color = this.getSharedPreferences("MyData", MODE_PRIVATE).getInt("aisa", 0xff1f2f68);
        // This call needs Lollipop, and the colour shows only because of the flag added above.
        window.setStatusBarColor(this.color);
        this.tabLayout.setBackgroundColor(this.color);
        textView.setBackgroundColor(this.color);
        // Adding 20 to the packed ARGB value raises its lowest byte, the blue channel: the default
        // 0xff1f2f68 becomes 0xff1f2f7c. A blue value above 235 would carry into green.
        this.viewPager.setBackgroundColor(this.color + 20);
    }

}
