package com.teldalor.goodmorningimages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests and the start: a local database, the main looper run while the app waits,
 * and the texts of a screen.
 */
public class AppRunner {
    /** Serves tree as the database's REST API does (GET /.json) on localhost; Setting.url points at it. */
    public static HttpServer serve(byte[] tree) throws IOException {
        // Port 0 takes any free port; the chosen port is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context matches every path beginning with /.json, and the tree is the whole reply.
        server.createContext("/.json", exchange -> {
            // The length is the byte count of tree, so multi-byte characters still fit.
            exchange.sendResponseHeaders(200, tree.length);
            exchange.getResponseBody().write(tree);
            exchange.close();
        });
        server.start();
        // Set after start, so the port is known. The URL has no trailing slash.
        Setting.url = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    /** Runs the main looper until done, or for five seconds (the splash waits two first). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 50 rounds of 100 ms make five seconds. done is checked first, so an already true
        // condition returns without idling.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            // The sleep lets real time pass between idles, for the HTTP reply and for delayed
            // posts.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Adds the non-empty texts shown in view and below it, in layout order. */
    public static void texts(View view, List<String> out) {
        // Hidden views and empty texts are left out; children are visited in index order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
