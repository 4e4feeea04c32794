/*
 * Runs the app's real start up to its first screen for inspection, with no assertions. It serves
 * the chosen database file locally when the file exists and lets SplashActivity work until it
 * finishes or five seconds pass. If the splash started an activity, it builds MainActivity from
 * that intent and lets it settle for another five seconds. It then prints the database and screen
 * used and the visible texts, and draws the decor view into target/screen.png.
 */
package com.teldalor.goodmorningimages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric: serves a database tree on localhost (-Ddatabase=FILE, default
 * stubs/database.json; none where FILE does not exist), runs SplashActivity into the activity it opens, prints that screen's texts
 * and saves it as target/screen.png. Run: mvn -B test -Dtest=Start [-Ddatabase=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        String tree = System.getProperty("database", "stubs/database.json");
        HttpServer server = Files.exists(Paths.get(tree)) ? AppRunner.serve(Files.readAllBytes(Paths.get(tree))) : null;
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This reference is kept apart from shown, which the next screen replaces, because the
        // report still asks whether the splash finished.
        Activity splash = shown;
        AppRunner.idleUntil(splash::isFinishing);
        if (server != null) {
            server.stop(0);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppRunner.idleUntil(() -> false);
        }
        System.out.println("Database: " + (server != null ? tree : "none (no such file), " + Setting.url));
        // "none, the app closed" is printed only when the splash finished without starting
        // anything.
        System.out.println("Screen: " + (splash.isFinishing() && next == null ? "none, the app closed"
                : shown.getClass().getSimpleName()));
        List<String> texts = new ArrayList<>();
        View window = shown.getWindow().getDecorView();
        AppRunner.texts(window, texts);
        texts.forEach(text -> System.out.println("  " + text));
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
