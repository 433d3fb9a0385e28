package com.dordezo.prasarbharati.model.news;

import java.util.List;

import lc.c_2;

/**
 * Holds the image base addresses and the item list for one response.
 */
public class Result {

    /**
     * The key is "DIU", while toString labels this field "dIU".
     */
    @c_2("DIU")
    private String dIU;

    @c_2("image_base_url")
    private String imageBaseUrl;

    @c_2("default_image_base_url")
    private String defaultImageBaseUrl;

    /**
     * Stays null until set, and is stored without copying.
     */
    @c_2("items")
    private List<ItemsItem> items;

    @c_2("BIU")
    private String bIU;

    public String getBIU() {
        return bIU;
    }

    public String getDIU() {
        return dIU;
    }

    public String getDefaultImageBaseUrl() {
        return defaultImageBaseUrl;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    /**
     * Returns the shared list reference, which may be null, so callers must check it before
     * iterating.
     */
    public List<ItemsItem> getItems() {
        return items;
    }

    public void setBIU(String bIU) {
        this.bIU = bIU;
    }

    public void setDIU(String dIU) {
        this.dIU = dIU;
    }

    public void setDefaultImageBaseUrl(String defaultImageBaseUrl) {
        this.defaultImageBaseUrl = defaultImageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return
                "Result{" +
                        "dIU = '" + dIU + '\'' +
                        ",image_base_url = '" + imageBaseUrl + '\'' +
                        ",default_image_base_url = '" + defaultImageBaseUrl + '\'' +
                        ",items = '" + items + '\'' +
                        ",bIU = '" + bIU + '\'' +
                        "}";
    }
}
