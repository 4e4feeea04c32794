package com.teldalor.goodmorningimages.examp.item;

/**
 * A category of the TRENDING list: its name and its thumbnail file.
 */
public class ItemAllPhotos {
    private String categoryName;
    /**
     * This is a file name from category_thumbs, paired with categoryName by array index.
     */
    private String categoryImage;

    public ItemAllPhotos(String categoryName, String categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
