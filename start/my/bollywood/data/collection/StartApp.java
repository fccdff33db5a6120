/*
 * Builds the launcher activity named by the package manager, advances the main looper for a fixed
 * stretch, then dumps the decor view's texts and a PNG of it, always stopping StandInServers in
 * finally even when a step throws.
 */
package my.bollywood.data.collection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServers;

/**
 * Starts the app the way a phone's launcher does, under Robolectric, against the stand-in servers:
 * it launches the launcher activity, lets its downloads finish, prints the texts on screen and
 * writes a screenshot to target/home.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServers.start();
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class comes from the launch intent, so whichever activity the manifest marks as
            // launcher is built, and setup takes it through create, start and resume.
            Activity home = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            // 160 steps of 50 ms advance 8000 ms of looper time, and each step also sleeps 10 ms
            // of real time so work on other threads can post back, about 1.6 s in all.
            for (int waited = 0; waited < 8000; waited += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            View screen = home.getWindow().getDecorView();
            System.out.println("On screen:\n" + AppTest.texts(screen));
            // Uses the decor view's laid-out size; a zero width or height would make createBitmap
            // throw.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        } finally {
            StandInServers.stop();
        }
    }
}
