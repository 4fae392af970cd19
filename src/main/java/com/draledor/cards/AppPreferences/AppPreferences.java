/*
 * Stores two integers, a completed-download count and a download pair number, in the app-private
 * preferences file named cards.
 */
package com.draledor.cards.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String DOWNLOAD_COMPLETE_NUMBER = "download_complete_number";
    private static final String DOWNLOAD_PAIR_NUMBER = "download_pair_number";
    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("cards", Context.MODE_PRIVATE);
    }

    public void setDownloadCompleteNumber(int number) {
        // commit writes synchronously. Its success flag is discarded here, unlike in
        // saveDownloadPairNumber.
        preferences.edit().putInt(DOWNLOAD_COMPLETE_NUMBER, number).commit();
    }

    public int getDownloadCompleteNumber() {
        // Gives 0 when no count was ever saved.
        return preferences.getInt(DOWNLOAD_COMPLETE_NUMBER, 0);
    }

    public boolean saveDownloadPairNumber(int number) {
        // Returns whether the write reached storage.
        return preferences.edit().putInt(DOWNLOAD_PAIR_NUMBER, number).commit();
    }
}
