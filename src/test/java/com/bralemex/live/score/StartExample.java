/*
 * Starts StartActivity under native graphics, lets its posted work run, prints every visible
 * non-empty text in view-tree order, and saves the window's drawing as a PNG under target.
 */
package com.bralemex.live.score;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: runs the launcher activity in its host, prints the texts on screen and writes
 * target/start.png. Run it with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Five seconds of looper time lets delayed tasks and animations posted at start run before
        // the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size, so the view must already have been
        // measured and laid out by setupActivity.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden layouts
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test in the loop condition makes non-group views stop at once with no
        // children visited.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
