/*
 * Adapter for a Gallery whose backing list holds image URLs plus the literal "first" as a trailing
 * load-more marker. URL rows are handed to a FullScreenImageLoader together with the row's
 * progress bar. The marker row shows a fixed load-more picture instead. getImageLoader exposes
 * that loader so a caller can map a clicked ImageView back to its URL. getItem and getItemId both
 * return just the position.
 */
package com.draledor.cards.GalleryAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.draledor.cards.AppImageLazyLoader.FullScreenImageLoader;
import com.draledor.cards.AppImageLazyLoader.MemoryCache;
import com.draledor.cards.R;

import java.util.ArrayList;

public class GalleryImageAdapter extends BaseAdapter {

    /**
     * Replaced by the list passed to the constructor, so the adapter reads the caller's list.
     * Items the caller appends show up after notifyDataSetChanged.
     */
    ArrayList<String> arrayList = new ArrayList<String>();
    private boolean firsttimebitmapcall = false;
    MemoryCache memoryCache = new MemoryCache();
    private Context context;
    private FullScreenImageLoader imageLoader;
    private LayoutInflater inflater;

    private int defaultItemBackground;

    public GalleryImageAdapter(Context _context, ArrayList<String> arrayList) {
        this.context = _context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new FullScreenImageLoader(_context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the Gallery supplies one, and inflates item_gallery_image
        // otherwise.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_gallery_image, parent, false);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);

        TypedArray typedArray = context.obtainStyledAttributes(R.styleable.PicGallery);
        // Read from the PicGallery styleable on every call. It is 0 when the theme defines no
        // gallery item background.
        defaultItemBackground = typedArray.getResourceId(R.styleable.PicGallery_android_galleryItemBackground, 0);

        imageView.setFocusable(true);
        imageView.setPadding(5, 5, 5, 5);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(defaultItemBackground);

        // The "first" marker has no URL to load, so its spinner is hidden and the load-more
        // drawable is shown in its place.
        if (arrayList.get(position).equals("first")) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.loadmore);
        } else {
            imageLoader.DisplayImage(arrayList.get(position), imageView, progressBar);
        }
        return convertView;
    }

    public FullScreenImageLoader getImageLoader() {
        return imageLoader;
    }
}
