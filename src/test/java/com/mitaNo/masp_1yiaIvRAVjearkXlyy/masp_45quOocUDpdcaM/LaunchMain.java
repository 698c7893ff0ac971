/*
 * Runs MainActivity once under Robolectric in a 640x360dp landscape configuration. Native graphics
 * mode makes drawing the decor view produce real pixels rather than a blank bitmap. The test reads
 * the window flags, the first child of the content frame and, through reflection, the renderer
 * held in GameActivity's private renderView field, and prints each of them before it encodes the
 * decor. Nothing is asserted, so the test fails only if one of these steps throws.
 */
package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import render.Renderer;

/**
 * Starts the app: launches MainActivity, prints what its window shows and saves it as
 * target/launch.png. Run with {@code mvn -q test -Dtest=LaunchMain}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class LaunchMain {

    @Test
    public void launch() throws Exception {
        // setup() runs create, start and resume, so the window is laid out and has a size before
        // anything is measured.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int flags = activity.getWindow().getAttributes().flags;
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The field is declared on GameActivity, the superclass, so getDeclaredField has to be
        // called on that class rather than on MainActivity; setAccessible lifts the private check.
        java.lang.reflect.Field field = GameActivity.class.getDeclaredField("renderView");
        field.setAccessible(true);
        Renderer renderer = (Renderer) field.get(activity);
        System.out.println("requested orientation: " + activity.getRequestedOrientation()
                + " (0 landscape, 1 portrait, 11 user landscape)");
        System.out.println("fullscreen: " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
                + ", keep screen on: " + ((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        System.out.println("content view: " + content.getClass().getName() + " "
                + content.getWidth() + "x" + content.getHeight());
        System.out.println("renderer ready: " + (renderer != null && renderer.isReady())
                + ", surface " + activity.getSurfaceWidth() + "x" + activity.getSurfaceHeight()
                + ", platform " + activity.getPlatform() + ", language " + activity.getLanguageCode());
        View decor = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        // FileOutputStream does not create parent directories, so target is created first when it
        // is absent.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
