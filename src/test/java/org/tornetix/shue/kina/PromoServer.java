package org.tornetix.shue.kina;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * A store on 127.0.0.1 for tests and runs: a page for every app ("missing" in the id: none; "wide": a
 * non-square icon), a square icon, a wide icon and a preview image, each of one colour that its app's id picks.
 */
public class PromoServer implements HttpHandler {

    private final HttpServer server;

    public PromoServer() throws IOException {
        // Port 0 lets the system pick a free port, so servers in separate tests never clash;
        // base() reads the port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Points the app's store address at this server. */
    public PromoServer use(Context context) {
        // commit writes synchronously, so the address is in place before the app first reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("store_url", base() + "details?id=").commit();
        return this;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // With no query, String.valueOf gives "null", so the id becomes "null" instead of
        // throwing; only "id=" is stripped, so any other parameters stay in the id.
        String id = String.valueOf(exchange.getRequestURI().getQuery()).replace("id=", "");
        byte[] body;
        if (path.endsWith(".png")) {
            // Paths containing "wide" get a 40x20 image and all others 20x20, which is what makes
            // the wide icon non-square.
            BufferedImage image = new BufferedImage(path.contains("wide") ? 40 : 20, 20, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            // floorMod keeps negative hash codes in 0..6, giving one of seven hues per id;
            // screenshots use saturation 0.3 and icons 0.7.
            graphics.setColor(java.awt.Color.getHSBColor(Math.floorMod(id.hashCode(), 7) / 7f, path.contains("shot") ? 0.3f : 0.7f, 0.8f));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            body = out.toByteArray();
        } else if (id.contains("missing")) {
            // -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else {
            body = ("<html><body><img src=\"" + base() + (id.contains("wide") ? "wide" : "icon") + ".png?id=" + id + "\">"
                    + "<h1 itemprop=\"name\">Title of " + id + "</h1><div itemprop=\"description\">About " + id + "</div>"
                    + "<meta itemprop=\"ratingValue\" content=\"4.5\"><img itemprop=\"screenshot\" src=\"" + base()
                    + "shot.png?id=" + id + "\"></body></html>").getBytes("UTF-8");
        }
        // The length is known in advance, so the body is sent with a fixed Content-Length.
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Launches the sound grid as Android does: with the manifest's permissions granted, as on install,
     * and, if asked, past the ad-free first week.
     */
    public static ActivityController<SoundGridActivity> launch(boolean weekOver) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted here because the shadow application does not grant them on its own.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        if (weekOver) {
            // A stored first launch of 1 lies far in the past, so more than a week counts as over.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("first_launch", 1).commit();
        }
        return Robolectric.buildActivity(SoundGridActivity.class).setup();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Ten-second deadline, checked only after the condition fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            // Idling after each sleep runs results that background threads posted to the main
            // looper.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
