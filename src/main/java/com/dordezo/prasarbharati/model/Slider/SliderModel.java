/*
 * Wraps the JSON key "SliderModel" as a list of SliderModelItem for Gson; the list stays null when
 * that key is absent.
 */
package com.dordezo.prasarbharati.model.Slider;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SliderModel {

    @SerializedName("SliderModel")
    private List<SliderModelItem> sliderModel;

    public List<SliderModelItem> getSliderModel() {
        return sliderModel;
    }

    public void setSliderModel(List<SliderModelItem> sliderModel) {
        this.sliderModel = sliderModel;
    }
}
