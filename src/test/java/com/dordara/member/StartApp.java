/*
 * Runs the app from its launcher entry under Robolectric against an in-process backend, then
 * follows every screen start until none is pending. Each activity gets a full setup, after which
 * the next intent the shadow application recorded is built in turn, so a screen that hands off and
 * finishes is followed by the one it started. The last screen's window is drawn into a PNG, and
 * the backend URL reaches the app through a system property set before any screen is built.
 */
package com.dordara.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dordara.member.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the backend stand-in on 127.0.0.1, then the app under Robolectric as the
 * launcher starts it, following each screen it opens. Prints the screens and saves a screenshot
 * of the last one under target/screenshots/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the JDK pick a free port; port() reads the chosen one back.
        BackendServer backend = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
        backend.start();
        System.setProperty("dordara.api.url", "http://127.0.0.1:" + backend.port());
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port());

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage("com.dordara.member");
        // setClass gives the intent an explicit component, which the loop reads its class name
        // from.
        intent.setClass(ScreenTest.app(), SplashActivity.class);
        Activity screen = null;
        // Ends once no start is pending; screen then holds the last activity built.
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            // Screens that already called finish() during setup are marked "(finished)".
            System.out.println("screen: " + cls.getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            intent = shadowOf(ScreenTest.app()).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        backend.stop();
    }
}
