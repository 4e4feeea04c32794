package com.teldalor.goodmorningimages.examp.item;

/**
 * An image of the TRENDING grid: the category it belongs to and its file name.
 */
public class ItemCategory {
    private String itemCategoryName;
    /**
     * This is the file name only and may hold spaces; imageUrl turns them into %20.
     */
    private String itemImageurl;

    public ItemCategory(String itemCategoryName, String itemImageurl) {
        this.itemCategoryName = itemCategoryName;
        this.itemImageurl = itemImageurl;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getItemImageurl() {
        return itemImageurl;
    }
}
