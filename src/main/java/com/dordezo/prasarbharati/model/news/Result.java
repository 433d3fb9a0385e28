/*
 * Middle layer of the news response, filled by Gson from the object under the result key of News:
 * it holds the list of ItemsItem entries and four base URL strings sent beside them, all reached
 * through plain getters and setters.
 */
package com.dordezo.prasarbharati.model.news;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * The JSON key is DIU while the field is dIU; the annotation carries the mapping, and toString
     * labels the value dIU rather than with the JSON key.
     */
    @SerializedName("DIU")
    private String dIU;

    @SerializedName("image_base_url")
    private String imageBaseUrl;

    @SerializedName("default_image_base_url")
    private String defaultImageBaseUrl;

    /**
     * This is null when the response has no items key and an empty list when it sends an empty
     * array, so callers must handle both cases.
     */
    @SerializedName("items")
    private List<ItemsItem> items;

    @SerializedName("BIU")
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
