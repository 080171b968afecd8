/*
 * Finds the launcher activity through the package manager and builds it. After three idle seconds,
 * it draws the decor view into an ARGB bitmap and saves it as PNG, then prints every TextView's
 * text depth first. Native graphics mode makes draw produce real pixels.
 */
package com.dalmenix.masud_rana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, set up and shown. Writes
 * target/start.png and prints the texts on the screen. Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Resolves the MAIN/LAUNCHER activity; it gives null when none is declared, which would
        // then fail at getComponent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets the ads answer and the grid's entrance animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    static void printTexts(View view) {
        // Buttons and edit fields are TextViews too, so their text is printed; other leaf views
        // print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, each subtree fully before the next.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
