/*
 * Background task that builds a category-filtered image list for a Gallery and pages it in ten
 * items at a time. doInBackground parses a category,url listing fetched over HTTP into the shared
 * allImages list, or reuses that list when it is already filled. loadMore appends URLs to the
 * shared arrayList, followed by a "first" marker. The click handler set in onPostExecute either
 * opens the image through loadImage or, when the marker is tapped, loads the next page. loadImage
 * publishes the downloaded bytes and bitmap through MainActivity's static fields.
 */
package com.draledor.cards.sdcardimageload;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.draledor.cards.AppConnectivityManager.ConnectivityManagers;
import com.draledor.cards.AppImageLazyLoader.Utils;
import com.draledor.cards.AppPreferences.AppPreferences;
import com.draledor.cards.GalleryAdapter.GalleryImageAdapter;
import com.draledor.cards.ImageWebView;
import com.draledor.cards.MainActivity;
import com.draledor.cards.R;
import com.draledor.cards.http_post.HttpRequest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoadImageFromSdcard extends AsyncTask<Void, String, String> {
    private Context context;
    private GalleryImageAdapter adapter;
    /**
     * Number of images available for paging. It comes from the filtered image count, or from the
     * count stored in preferences when offline or when the listing fails.
     */
    private int indexmax = 0;
    private ArrayList<String> arrayList;
    private Gallery pictureGallery;
    private ProgressDialog appProgressDialog;
    private HttpRequest httpRequest;
    private ImageWebView pictureZoomableImageView;

    /**
     * Entries that pass the category filter. loadMore indexes into this list by position in
     * arrayList.
     */
    private List<ImageEntry> images = new ArrayList<ImageEntry>();
    /**
     * Distinct categories, kept in the order they first appear.
     */
    private List<String> categories = new ArrayList<String>();
    private String category;

    /**
     * Supplied by the caller and filled on the first fetch. When it is not empty, the network
     * request is skipped.
     */
    private List<ImageEntry> allImages;

    private AppPreferences preferences;

    public LoadImageFromSdcard(Context context, GalleryImageAdapter adapter, ArrayList<String> arrayList,
            Gallery pictureGallery, ImageWebView pictureZoomableImageView, String category, List<ImageEntry> allImages) {
        this.context = context;
        this.adapter = adapter;
        this.arrayList = arrayList;
        this.pictureGallery = pictureGallery;
        this.pictureZoomableImageView = pictureZoomableImageView;
        this.category = category;
        this.allImages = allImages;

        appProgressDialog = new ProgressDialog(context);
        preferences = new AppPreferences(context);
        httpRequest = new HttpRequest();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        appProgressDialog.setMessage("Loading..");
        appProgressDialog.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        boolean hasnetworkconnection = new ConnectivityManagers(
                context).GetNetworkInformation();
        if (hasnetworkconnection) {

            try {
                // An empty list means nothing has been fetched yet. Otherwise the cached entries
                // are filtered again without a request.
                if (allImages.size() == 0) {

                    String requestUrl = "http://www.cards-host.example/cards/list.jsp";
                    String[] lines = httpRequest.getResponseFromUrl(requestUrl).split("\n");

                    for (int i = 0; lines != null && i < lines.length; i++) {
                        String value = lines[i];
                        // Each line is split at its first comma, and pos > 0 skips lines with no
                        // comma or an empty category. For example, "cat,x_thumb.jpg" gives
                        // category cat and url x_thumb.jpg.
                        int pos = value.indexOf(",");
                        if (pos > 0) {
                            String category = value.substring(0, pos);
                            String url = value.substring(pos + 1);
                            ImageEntry imageEntry = new ImageEntry(category, url);
                            if (!categories.contains(category)) {
                                categories.add(category);
                            }
                            // A null filter accepts every entry. allImages receives every entry
                            // regardless of the filter.
                            if (this.category == null || this.category.equals(category)) {
                                this.images.add(imageEntry);
                            }
                            allImages.add(imageEntry);
                        }
                    }
                } else {
                    for (ImageEntry imageEntry : allImages) {
                        String category = imageEntry.getCategory();
                        if (!categories.contains(category)) {
                            categories.add(category);
                        }
                        if (this.category == null || this.category.equals(category)) {
                            images.add(imageEntry);
                        }
                    }
                }
                indexmax = this.images.size();
                // Stored so a later offline or failed run can still use the last known count.
                preferences.setDownloadCompleteNumber(this.indexmax);
            } catch (Exception e) {
                e.printStackTrace();
                indexmax = preferences.getDownloadCompleteNumber();
            }
        } else {
            // Offline, images stays empty, so loadMore below adds only the marker.
            indexmax = preferences.getDownloadCompleteNumber();
        }

        // A fresh adapter over the shared arrayList replaces the one passed to the constructor.
        // loadMore fills the first page before onPostExecute attaches the adapter.
        adapter = new GalleryImageAdapter(context, arrayList);
        loadMore();
        return "Done";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result.equals("Done")) {
            if (appProgressDialog.isShowing()) {
                appProgressDialog.dismiss();
            }
            pictureGallery.setAdapter(adapter);
            pictureGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // sum equal to arrayList.size() means the last item, the load-more marker, was
                    // tapped.
                    int sum = position + 1;
                    try {
                        if (sum == arrayList.size()) {

                        } else {

                            if (view != null) {
                                ImageView imageview = (ImageView) view.findViewById(R.id.image);
                                // The loader's map from ImageView to URL gives the URL last
                                // requested for that row. A null result means no URL is tracked,
                                // and the click is ignored.
                                String url = adapter.getImageLoader().getImageViews().get(imageview);
                                if (url == null) {
                                    return;
                                }

                                if (!url.startsWith("http")) {
                                    url = "http://cdn.cards-host.example/app/ecards/images/" + url;
                                }

                                // The larger version of a thumbnail is requested by replacing
                                // "_thumb" with "_web" in its URL.
                                String webUrl = url.replace("_thumb", "_web");
                                loadImage(webUrl);
                            }
                        }
                        // arrayList.size() - 1 is the number of URLs already shown, because the
                        // last slot holds the marker. With 10 URLs plus the marker and indexmax
                        // 14, tapping the marker loads more; with indexmax 10 it shows the toast
                        // instead.
                        if (arrayList.size() - 1 < indexmax) {
                            // means theres some more images to show in gallery
                            if (arrayList.size() == position + 1) {
                                loadMore();
                            }
                        } else if (sum == arrayList.size()) {
                            Toast.makeText(context, "Nothing more to load", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Any failure in the click path clears the shared current bitmap.
                        MainActivity.currentBitmap = null;
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void loadImage(final String url) {
        // The view gets the URL directly, while the bytes and bitmap are fetched separately on the
        // executor below.
        pictureZoomableImageView.loadImageUrl(url);

        MainActivity.execute(new Runnable() {

            @Override
            public void run() {
                byte[] bytes = null;
                ByteArrayOutputStream baos = null;
                InputStream is = null;
                try {
                    HttpURLConnection hucon = (HttpURLConnection) new URL(url).openConnection();
                    // 60000 ms divided by 2, so both timeouts are 30 seconds.
                    hucon.setConnectTimeout((int) TimeUnit.MINUTES.toMillis(1) / 2);
                    hucon.setReadTimeout((int) TimeUnit.MINUTES.toMillis(1) / 2);
                    hucon.setInstanceFollowRedirects(true);

                    is = new BufferedInputStream(hucon.getInputStream());
                    baos = new ByteArrayOutputStream();
                    Utils.CopyStream(is, baos);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Each stream is closed in its own try, so a failing close does not skip
                        // the other.
                        if(is != null) is.close();
                    } catch (Throwable t) {
                    }
                    try {
                        if(baos != null) baos.close();
                    } catch (Throwable t) {
                    }
                }

                // If the request failed before baos was created, bytes stays null and so does the
                // bitmap. decodeByteArray also gives null for data it cannot decode.
                if (baos != null) bytes = baos.toByteArray();
                Bitmap renderable = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // Both fields are written even on failure, so readers then see null instead of the
                // previous image.
                MainActivity.currentBytes = bytes;
                MainActivity.currentBitmap = renderable;
            }
        });

    }

    public void loadMore() {
        try {
            //remove existing "load more" item
            int start = arrayList.size() > 0 ? arrayList.size() - 1 : 0;
            int limit = start + 10;

            if (arrayList.size() > 0) {
                arrayList.remove(start);
            }

            // A page holds ten entries, capped at indexmax. With 10 URLs shown and indexmax 14,
            // start is 10 and limit is 14, so entries 10 to 13 are added.
            if (limit > indexmax) limit = indexmax;
            for (int i = start; i < limit; i++) {

                // The bound check matters when indexmax comes from preferences and exceeds the
                // number of entries actually in images.
                if (images != null
                        && images.size() > 0
                        && i < images.size()) {

                    ImageEntry entry = images.get(i);
                    if (entry == null || entry.getUrl() == null) continue;

                    // Entries in images already passed this same filter in doInBackground.
                    if (category == null || category.equals(entry.getCategory())) {
                        String url = entry.getUrl();
                        // Relative paths get the image host prefix, the same one the click handler
                        // uses.
                        if (!url.startsWith("http"))
                            url = "http://cdn.cards-host.example/app/ecards/images/" + url;
                        arrayList.add(url);
                    }
                }
            }
            // The marker is appended even when no new URL was added, so the Gallery keeps a
            // load-more item at the end.
            arrayList.add("first");
            adapter.notifyDataSetChanged();

        } catch (Throwable ex) {
            Log.e("Cards", "error loading more: " +ex, ex);
            ex.printStackTrace();
        }
    }

    /**
     * Filled by doInBackground, so the list is complete only after the task has run.
     */
    public List getCategories() {
        return this.categories;
    }
}
