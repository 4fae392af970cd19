/*
 * Main screen: a gallery of card thumbnails beside a web view for the opened card, filled by
 * LoadImageFromSdcard. Its menu can pick a category, set a download pair number, or set, save or
 * share the open card. The open card is held in the static currentBitmap and currentBytes fields,
 * which are set outside this class, and those menu items act only when both are set. The static
 * pool behind execute also runs the image downloads of the lazy loaders.
 */
package com.draledor.cards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Gallery;
import android.widget.Toast;

import com.draledor.cards.AppSetWallPaperManager.AppWallPaperManager;
import com.draledor.cards.CustomDialog.CustomCategoryDialog;
import com.draledor.cards.CustomDialog.CustomDialog;
import com.draledor.cards.sdcardimageload.ImageEntry;
import com.draledor.cards.sdcardimageload.LoadImageFromSdcard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends Activity {
    /**
     * Static, so these fields outlive any one activity. The test clears them before each run.
     */
    public static Bitmap currentBitmap;
    public static byte[] currentBytes;

    /**
     * A cached pool starts a thread for each concurrent task and reuses idle ones, so many
     * thumbnails download at once.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    private List<ImageEntry> allImages = new ArrayList<ImageEntry>();
    private LoadImageFromSdcard loader;
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadGallery();
    }

    /**
     * Builds a fresh loader on each call and passes it the current category and the shared
     * allImages list. The category is null until setCategory is called.
     */
    private void loadGallery() {
        loader = new LoadImageFromSdcard(this, null, new ArrayList<String>(), (Gallery) findViewById(R.id.imageGallery),
                (ImageWebView) findViewById(R.id.picture), category, allImages);
        loader.execute();
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public List<String> getCategories() {
        // Only valid after onCreate has built the loader.
        return loader.getCategories();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        // Reloading the gallery is what applies the new category to the cards shown.
        loadGallery();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_category:
                new CustomCategoryDialog(this).CategorySetCustomDialog(this, getString(R.string.choose_category));
                return true;
            case R.id.menu_settings:
                new CustomDialog(this).DownloadPairSetCustomDialog(getString(R.string.download));
                return true;
            case R.id.menu_wallpaper:
            case R.id.menu_save:
            case R.id.menu_share:
                // Both fields must be set: the wallpaper uses the bitmap, while save and share
                // write the bytes.
                if (currentBitmap == null || currentBytes == null) {
                    Toast.makeText(this, "Open a card first", Toast.LENGTH_LONG).show();
                } else if (item.getItemId() == R.id.menu_wallpaper) {
                    // The wallpaper is sized to the display's full pixel width and height.
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    new AppWallPaperManager().saveAsWallpaper(this, currentBitmap, metrics.widthPixels, metrics.heightPixels);
                } else {
                    saveOrShareCurrentCard(item.getItemId());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveOrShareCurrentCard(int itemId) {
        try {
            // createTempFile puts a unique number between card and .jpg, so each save makes a new
            // file instead of overwriting the last one.
            File file = File.createTempFile("card", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(currentBytes);
            } finally {
                // Closing in finally frees the file even when the write fails.
                out.close();
            }
            if (itemId == R.id.menu_save) {
                // The toast shows the full path, which the test reads back.
                Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // A file Uri pointing to the copy just written.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                startActivity(Intent.createChooser(share, getString(R.string.ic_menu_share)));
            }
        } catch (IOException e) {
            // Any failure to create or write the file ends here, and nothing is shared.
            Toast.makeText(this, "Could not save the card: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
