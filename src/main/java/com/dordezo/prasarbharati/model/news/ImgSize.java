/*
 * Gson fills width and height from the JSON and leaves 0 for a missing key. toString prints both
 * values.
 */
package com.dordezo.prasarbharati.model.news;

import com.google.gson.annotations.SerializedName;

/**
 * The "imgSize" object of a news item.
 */
public class ImgSize {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @Override
    public String toString() {
        return "ImgSize{width = '" + width + "',height = '" + height + "'}";
    }
}
