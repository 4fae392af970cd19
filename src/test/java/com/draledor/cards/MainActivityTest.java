/*
 * Robolectric tests that drive MainActivity end to end against CardServer, a local HTTP server the
 * app reaches through the JVM's proxy settings. Before each test the cards are written as PNGs
 * into a temporary folder, then the server starts. The helpers launch the activity, scroll and tap
 * the gallery, open menu items and press OK in dialogs. Between steps they run the main looper
 * through waitFor until a condition holds. The tests cover paging with a load-more tile, offline
 * start, category filtering, wallpaper, save, share and the download pair setting.
 */
package com.draledor.cards;

import static cards.AppStart.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draledor.cards.AppPreferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import cards.CardServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Base URL for the web-size pictures. The proxy routes this host to CardServer, which serves
     * the folder under this path.
     */
    private static final String IMAGES = "http://cdn.cards-host.example/app/ecards/images/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CardServer server;
    private MainActivity activity;
    private Gallery gallery;

    /** 11 cards on the server: card00-card05 in birthday, card06-card10 in winter. */
    @Before
    public void setUp() throws Exception {
        // These fields are static and survive from test to test in one JVM, so they are cleared
        // first.
        MainActivity.currentBitmap = null;
        MainActivity.currentBytes = null;
        for (int i = 0; i < 11; i++) {
            File category = new File(folder.getRoot(), i < 6 ? "birthday" : "winter");
            category.mkdirs();
            for (String size : new String[] {"_thumb", "_web"}) {
                // A width of 8 + i makes every card's PNG different, so byte comparisons tell
                // cards apart. For example, card03 is 11 by 8.
                ImageIO.write(new BufferedImage(8 + i, 8, BufferedImage.TYPE_INT_RGB), "png", new File(category, String.format("card%02d%s.png", i, size)));
            }
        }
        // This also sets http.proxyHost and http.proxyPort for the whole JVM, so the app's fixed
        // host reaches this server.
        server = CardServer.startProxied(folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        gallery = activity.findViewById(R.id.imageGallery);
        // The adapter is set only when the background load ends, so the gallery is filled after
        // this wait.
        waitFor(() -> gallery.getAdapter() != null);
    }

    /** Scrolls the gallery to that position and gives the view it shows there. */
    private View show(int position) throws InterruptedException {
        gallery.setSelection(position);
        // setSelection requests a layout. Waiting until none is pending makes getSelectedView
        // return the view at the new position.
        waitFor(() -> !gallery.isLayoutRequested());
        return gallery.getSelectedView();
    }

    private void tap(int position) throws InterruptedException {
        // The position is also passed as the item id.
        gallery.performItemClick(show(position), position, position);
    }

    private String shownUrl() {
        // The URL last passed to loadUrl on the picture view shows which card was opened.
        return shadowOf((ImageWebView) activity.findViewById(R.id.picture)).getLastLoadedUrl();
    }

    private void openCard(int position) throws InterruptedException {
        tap(position);
        // Tapping starts the download. The card counts as open once the bitmap field is set.
        waitFor(() -> MainActivity.currentBitmap != null);
    }

    private AlertDialog menu(int id) {
        // A PopupMenu supplies a real Menu to inflate into. Each call must return true to show
        // that the item was handled.
        Menu menu = new PopupMenu(activity, gallery).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
        // This is the latest dialog ever shown, so for items that show none, such as save, the
        // result is stale and is ignored.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks the click queued, so toasts and other effects are visible
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseShowsTheFirstTenCardsThenTheLoadMoreTile() throws Exception {
        start();
        // 11 items: cards 0 to 9 plus the load-more tile. card10 is not yet in the gallery.
        assertEquals(11, gallery.getCount());
        final View card = show(1);
        waitFor(() -> ((BitmapDrawable) ((ImageView) card.findViewById(R.id.image)).getDrawable()).getBitmap() != null);
        // The progress bar hides once the thumbnail's bitmap is set.
        assertEquals(View.GONE, card.findViewById(R.id.progressBar1).getVisibility());
        ImageView tile = show(10).findViewById(R.id.image);
        // Position 10 holds the load-more tile, which is drawn from a resource rather than a URL.
        assertEquals(R.drawable.loadmore, shadowOf(tile.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openingACardShowsItsWebPictureAndDownloadsItsBytes() throws Exception {
        start();
        tap(2);
        assertEquals(IMAGES + "birthday/card02_web.png", shownUrl());
        waitFor(() -> MainActivity.currentBytes != null);
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "birthday/card02_web.png").toPath()),
                MainActivity.currentBytes);
        // Deleting card03's web picture makes the server answer 404 for it, and opening that card
        // must then clear both open-card fields.
        assertTrue(new File(folder.getRoot(), "birthday/card03_web.png").delete());
        tap(3);
        waitFor(() -> MainActivity.currentBytes == null && MainActivity.currentBitmap == null);
    }

    @Test
    public void loadMoreMakesTheEleventhCardReachableThenSaysNothingMore() throws Exception {
        start();
        tap(10);
        // Tapping the tile loads the next page: card10 takes position 10 and the tile moves to 11,
        // giving 12 items with no toast.
        assertEquals(12, gallery.getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(10);
        assertEquals(IMAGES + "winter/card10_web.png", shownUrl());
        tap(11);
        // With all 11 cards shown, tapping the tile again finds nothing more.
        assertEquals("Nothing more to load", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheAppOpensWithTheSavedCount() throws Exception {
        // A saved count of 11 and no active network leave the gallery with only the load-more
        // tile.
        new AppPreferences(RuntimeEnvironment.getApplication()).setDownloadCompleteNumber(11);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(
                ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertEquals(1, gallery.getCount());
        tap(0);
        assertNull("the saved count leaves more to load", ShadowToast.getTextOfLatestToast());
        menu(R.id.menu_category);
        // Offline, no list was fetched, so the category menu has nothing to offer.
        assertEquals("No categories found", ShadowToast.getTextOfLatestToast());
    }

    private void chooseCategory(String name) {
        AlertDialog dialog = menu(R.id.menu_category);
        // The dialog's view wraps a view whose first child is the RadioGroup of category names.
        RadioGroup group = (RadioGroup) ((ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            // Clicks each button whose label matches. With unique names that is one button.
            if (button.getText().toString().equals(name)) button.performClick();
        }
        ok(dialog);
    }

    @Test
    public void aCategoryShowsOnlyItsCardsAndAllShowsEveryCardAgain() throws Exception {
        start();
        chooseCategory("winter");
        // winter holds card06 to card10, so five cards plus the tile make 6.
        waitFor(() -> gallery.getCount() == 6);
        tap(0);
        // Position 0 of the filtered gallery is the first winter card.
        assertEquals(IMAGES + "winter/card06_web.png", shownUrl());
        chooseCategory("All");
        waitFor(() -> gallery.getCount() == 11);
    }

    @Test
    public void wallpaperSetsTheOpenCardScaledToTheScreen() throws Exception {
        start();
        openCard(0);
        // The wallpaper item shows a dialog, and it is the OK press that sets the wallpaper.
        ok(menu(R.id.menu_wallpaper));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The system wallpaper must match the display in both dimensions, although the card is
        // only 8 pixels high.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
    }

    @Test
    public void saveWritesTheOpenCardsBytesToANewPicture() throws Exception {
        start();
        menu(R.id.menu_save);
        // Before any card is opened, save only shows a toast.
        assertEquals("Open a card first", ShadowToast.getTextOfLatestToast());
        openCard(3);
        menu(R.id.menu_save);
        // The written path is recovered from the toast by dropping its prefix.
        String path = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertArrayEquals(MainActivity.currentBytes, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void shareSendsTheOpenCardThroughAChooser() throws Exception {
        start();
        openCard(4);
        menu(R.id.menu_share);
        // createChooser wraps the send intent in an ACTION_CHOOSER intent, under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a file Uri, so its path reads back the copy that was written.
        assertArrayEquals(MainActivity.currentBytes, Files.readAllBytes(new File(stream.getPath()).toPath()));
    }

    private void enterDownloadPair(String text) {
        // The settings dialog's view has the EditText as its first child.
        AlertDialog dialog = menu(R.id.menu_settings);
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        ok(dialog);
    }

    @Test
    public void downloadPairSavesTheNumberAndRefusesEmptyInput() throws Exception {
        start();
        enterDownloadPair("3");
        assertEquals(activity.getString(R.string.downloadpair), ShadowToast.getTextOfLatestToast());
        // The number is stored in the cards preferences file under download_pair_number, the key
        // AppPreferences uses.
        assertEquals(3, activity.getSharedPreferences("cards", 0).getInt("download_pair_number", 0));
        enterDownloadPair("");
        // Empty input is refused with a toast.
        assertEquals("Input is empty", ShadowToast.getTextOfLatestToast());
    }
}
