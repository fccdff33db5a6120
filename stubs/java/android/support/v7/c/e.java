// Stand-in for the support library's palette: the most common colour of a picture.
package android.support.v7.c;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Bitmap bitmap;
    private Integer colour;

    private e(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A palette of the picture, not yet worked out. */
    public static e a(Bitmap bitmap) {
        return new e(bitmap);
    }

    /** Works out the most common opaque colour, counting colours to 4 bits a channel. */
    public e a() {
        // The support library's Palette builds swatches; here 0xFFABCDEF simply counts as
        // 0xFFAACCEE, and the most frequent such colour wins.
        Map<Integer, Integer> counts = new HashMap<>();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int best = 0;
        for (int pixel : pixels) {
            if ((pixel >>> 24) < 0x80) {
                continue;
            }
            int key = pixel & 0xF0F0F0;
            int count = counts.merge(key, 1, Integer::sum);
            if (count > best) {
                best = count;
                colour = 0xFF000000 | key | (key >> 4);
            }
        }
        return this;
    }

    /** The colour taken from the picture, or the default when it has none. */
    public int a(int defaultColour) {
        return colour == null ? defaultColour : colour;
    }
}
