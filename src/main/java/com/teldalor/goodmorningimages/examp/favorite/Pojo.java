package com.teldalor.goodmorningimages.examp.favorite;

/**
 * A saved favourite: the image's category and its file name.
 */
public class Pojo {
    private String categoryName;
    /**
     * This holds the file name only; SlideImageActivity.imageUrl builds the full address from it.
     */
    private String imageurl;

    public Pojo(String categoryName, String imageurl) {
        this.categoryName = categoryName;
        this.imageurl = imageurl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageurl() {
        return imageurl;
    }
}
