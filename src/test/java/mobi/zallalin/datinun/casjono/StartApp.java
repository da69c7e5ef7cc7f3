/*
 * Not an assertion test. It seeds the in-memory Firestore with config and banner document 1,
 * launches MainActivity and saves its window as a PNG. Native graphics mode is used so that
 * drawing produces real pixels.
 */
package mobi.zallalin.datinun.casjono;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app as a user would: one ad config and one banner in the Firestore stand-in, then
 * MainActivity, whose window is saved as target/start.png. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> config = new HashMap<>();
        // Id 1 is the config document that MainActivity stores, as MainActivityTest shows.
        config.put("id", 1L);
        config.put("admob_appId", "app-1");
        config.put("admob_bannerId", "banner-1");
        config.put("admob_afterpId", "interstitial-1");
        config.put("admobEnabled", true);
        // firebaseEnabled true brings up banner document 1. The dialog has its own window, so it
        // does not appear in the picture taken below.
        config.put("firebaseEnabled", true);
        db.collection("advertising_controller").add(config);
        Map<String, Object> banner = new HashMap<>();
        banner.put("id", 1L);
        banner.put("url", "https://banner.example/");
        banner.put("showClose", true);
        db.collection("banners").add(banner);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // setup has laid out the decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity's window: " + file);
    }
}
