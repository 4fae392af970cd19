/*
 * Asks the user for confirmation, and only after Yes is pressed scales the given bitmap to the
 * requested size and installs it as the system wallpaper. The dialog has only a Yes button.
 */
package com.draledor.cards.AppSetWallPaperManager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.IOException;

@SuppressLint("ServiceCast")
public class AppWallPaperManager {

    public void saveAsWallpaper(final Context context, final Bitmap currentBitmap, final int width, final int height) {

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Confirmation");
        alertDialog.setMessage("Do you want to set this image as wallpaper?");
        alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Scales to exactly width by height with filtering, so the wallpaper image
                    // matches the dimensions suggested two lines below.
                    final Bitmap bmap = Bitmap.createScaledBitmap(currentBitmap, width, height, true);
                    WallpaperManager wpManager = (WallpaperManager) context
                            .getSystemService(Context.WALLPAPER_SERVICE);
                    wpManager.setBitmap(bmap);
                    wpManager.suggestDesiredDimensions(width, height);
                } catch (IOException e) {
                    // setBitmap is the call here that can throw IOException. The failure is logged
                    // and shown as a long toast instead of leaving the click handler.
                    e.printStackTrace();
                    Toast.makeText(context, "Wallpaper could not be set", Toast.LENGTH_LONG).show();
                }

            }
        });
        alertDialog.show();
    }

}
