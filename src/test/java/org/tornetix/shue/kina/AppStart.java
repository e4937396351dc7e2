/*
 * Boots the app the way a device would, with the store address pointed at a local PromoServer and
 * the ad-free first week not yet over. It then waits until the sound grid holds more than sixteen
 * rows and prints each one. After that it advances the main looper by one second and draws the
 * whole window into a PNG under target.
 */
package org.tornetix.shue.kina;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: launches SoundGridActivity as Android does, with the store at a local server,
 * prints the name of each tile and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Encodes a one-pixel bitmap to PNG and decodes it again before the activity exists; the
        // decoded result is not kept.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // Writes the store_url preference before launch, so every store request from the activity
        // goes to this local server.
        PromoServer server = new PromoServer().use(RuntimeEnvironment.getApplication());
        // False leaves first_launch unset, so the run counts as still inside the first week;
        // launch also grants the INTERNET and network-state permissions.
        final SoundGridActivity activity = PromoServer.launch(false).get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.row_container);
        // Idles the main looper every 20 ms until the condition holds, and fails with "timed out"
        // after ten seconds.
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 16;
            }
        });
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.title);
            // A row without a title view is printed as a promoted app, using its tv_title text.
            TextView promo = (TextView) grid.getChildAt(i).findViewById(R.id.tv_title);
            System.out.println(title != null ? "tile: " + title.getText() : "promoted app: " + promo.getText());
        }
        // Moves the looper clock forward one second, so delayed work posted during loading runs
        // before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        server.stop();
    }
}
