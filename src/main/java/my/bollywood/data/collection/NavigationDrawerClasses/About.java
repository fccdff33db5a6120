package my.bollywood.data.collection.NavigationDrawerClasses;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.view.Window;
import android.widget.LinearLayout;

import my.bollywood.data.collection.R;

public class About extends ag
{
    int tc;

    @Override
    @TargetApi(21)
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.aboutlayout);
        SharedPreferences sharedPreferences = getSharedPreferences("MyData", 0);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        this.tc = sharedPreferences.getInt("aisa", 0xff1f2f68);
        window.setStatusBarColor(this.tc);
        linearLayout.setBackgroundColor(this.tc + 20);
    }
}
