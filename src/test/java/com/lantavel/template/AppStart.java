/*
 * Finds the launcher activity through the package manager, so the test follows whatever the
 * manifest declares rather than naming a class. After Robolectric's setup() runs create, start,
 * resume and visible, the main looper is advanced in one-second steps while the overlay with id
 * loading_holder is still visible. The decor view is then drawn into a bitmap saved under
 * target/start, and printTexts walks the visible view tree.
 */
package com.lantavel.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a launcher would: the manifest's launcher activity with the
 * real application class. It runs the main looper until the loading overlay is gone, writes a PNG
 * of the screen and prints the texts on it. It checks nothing.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Is null if the manifest declares no launcher activity, and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the decor view is laid out before
        // it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View overlay = activity.findViewById(R.id.loading_holder);
        // Advances virtual time at most 15 seconds; the loop stops as soon as the overlay is no
        // longer VISIBLE. The layout must contain loading_holder, or getVisibility throws.
        for (int i = 0; i < 15 && overlay.getVisibility() == View.VISIBLE; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Runs work that is due now, such as posts made when the overlay was hidden.
        shadowOf(getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, e.g. target/start/MainActivity.png when the launcher
        // is MainActivity.
        File png = new File("target/start/" + launcher.getSimpleName() + ".png").getAbsoluteFile();
        // The directory may not exist on a first run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        printTexts(root);
    }

    /**
     * Depth-first, in child order; prints only non-empty TextView texts.
     */
    private static void printTexts(View view) {
        // A hidden or gone view cuts off its whole subtree, since nothing under it is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
