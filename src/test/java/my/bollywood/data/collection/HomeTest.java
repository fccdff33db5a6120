package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;

public class HomeTest extends AppTest {
    private static int cards(FrontPage home, int id) {
        HorizontalScrollView list = home.findViewById(id);
        return ((LinearLayout) list.getChildAt(0)).getChildCount();
    }

    @Test
    public void firstLaunchFillsTheFourListsAndCachesThem() {
        FrontPage home = home();
        until(() -> cards(home, R.id.recyclerviewtop) > 0);
        System.out.println(texts(home.getWindow().getDecorView()));
        assertTrue(cards(home, R.id.recyclerview) >= 7);
        assertTrue(cards(home, R.id.recyclerview2) > 0);
        assertTrue(cards(home, R.id.recyclerview3) > 0);
        SharedPreferences prefs = home.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        assertTrue(prefs.getString("toptrending", "").contains("OriginalTitle"));
        assertNotNull(((ImageView) home.findViewById(R.id.thumbnail)));
    }
}
