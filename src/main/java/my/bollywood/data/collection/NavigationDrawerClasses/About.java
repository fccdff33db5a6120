/*
 * Shows the about screen tinted with the theme color saved in the "MyData" preferences. The stored
 * int colors the status bar as it is, and colors the layout background with 20 added; with no
 * saved value, 0xff1f2f68 is used.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import my.bollywood.data.collection.R;

public class About extends ag
{
    int themeColor;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.aboutlayout);
        SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.themeColor = sharedPreferences.getInt("aisa", 0xff1f2f68);
        window.setStatusBarColor(this.themeColor);
        // Adding 20 changes only the low byte while that byte is below 236: the default becomes
        // 0xff1f2f7c. Larger low bytes carry into the next byte.
        linearLayout.setBackgroundColor(this.themeColor + 20);
    }
}
