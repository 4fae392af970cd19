// The app's start on its host here: Robolectric stands in for Android. It launches MainActivity against the
// card server stand-in, serving the folder -Dcards.dir (stubs/sample by default), and prints what the gallery shows.
// Run: mvn -q test -Dtest=AppStart
package cards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.draledor.cards.GalleryAdapter.GalleryImageAdapter;
import com.draledor.cards.MainActivity;
import com.draledor.cards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void start() throws Exception {
        CardServer server = CardServer.startProxied(new File(System.getProperty("cards.dir", "stubs/sample")));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final Gallery gallery = activity.findViewById(R.id.imageGallery);
        waitFor(() -> gallery.getAdapter() != null && gallery.getChildCount() > 0);
        Map<ImageView, String> shown = ((GalleryImageAdapter) gallery.getAdapter()).getImageLoader().getImageViews();
        System.out.println("MainActivity shows " + gallery.getCount() + " gallery items, categories " + activity.getCategories());
        for (int i = 0; i < gallery.getChildCount(); i++) {
            final ImageView image = gallery.getChildAt(i).findViewById(R.id.image);
            waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
            System.out.println("  " + (gallery.getFirstVisiblePosition() + i) + ": "
                    + (shown.containsKey(image) ? shown.get(image) : "load more tile") + ", picture shown");
        }
        server.stop();
    }
}
