package com.dordezo.prasarbharati.model.Slider;

import java.util.List;

import lc.c_2;

public class SliderModel {

    /**
     * Null until setSliderModel runs; getter and setter share one list reference.
     */
    @c_2("SliderModel")
    private List<SliderModelItem> sliderModel;

    public List<SliderModelItem> getSliderModel() {
        return sliderModel;
    }

    public void setSliderModel(List<SliderModelItem> sliderModel) {
        this.sliderModel = sliderModel;
    }
}
