/*
 * A WebView for looking at one picture. It has built-in zoom, and the wide viewport and overview
 * mode make the page open fitted to the screen width.
 */
package com.draledor.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ImageWebView extends WebView {

    public ImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
    }

    public void loadImageUrl(String url) {
        loadUrl(url);
    }
}
