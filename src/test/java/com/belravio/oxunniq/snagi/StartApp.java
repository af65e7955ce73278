/*
 * A manual run of the app's start path that asserts nothing. It grants the phone-state permission
 * so StartActivity goes straight on, then builds the activity it started from that intent and lets
 * the main looper settle. Next it walks the window's views, printing each visible non-empty text.
 * Finally it draws the decor view into an ARGB bitmap and saves it as a PNG. The NATIVE graphics
 * mode makes Robolectric render real pixels for the screenshot.
 */
package com.belravio.oxunniq.snagi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.activity.LauncherActivity;
import com.belravio.oxunniq.snagi.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android would, under Robolectric (see README): StartActivity, then the
 * activity it starts; prints the texts of that first screen and writes target/launcher.png.
 * Run with {@code mvn -B test -Dtest=StartApp}; the normal test run leaves it out (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // If StartActivity started nothing, next is null and the following line throws.
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("StartActivity started " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The decor view has its size once setup and idle are done. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // project root, so the file lands in its target folder.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts inside
        // hidden views are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
