/*
 * An immutable pair of a card's category and its picture URL.
 */
package com.draledor.cards.sdcardimageload;

public class ImageEntry {
    private String category;
    private String url;

    public ImageEntry(String category, String url) {
        this.category = category;
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }
}
