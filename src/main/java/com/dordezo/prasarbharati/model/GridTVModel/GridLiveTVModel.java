/*
 * Gson-mapped wrapper: the JSON array under key GridLiveTVModel becomes a list of
 * GridLiveTVModelItem, handed out and replaced by reference.
 */
package com.dordezo.prasarbharati.model.GridTVModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GridLiveTVModel {

    /**
     * Left null when the key is absent from the JSON.
     */
    @SerializedName("GridLiveTVModel")
    private List<GridLiveTVModelItem> gridLiveTVModel;

    public List<GridLiveTVModelItem> getGridLiveTVModel(){
        return gridLiveTVModel;
    }

    public void setGridLiveTVModel(List<GridLiveTVModelItem> gridLiveTVModel){
        this.gridLiveTVModel = gridLiveTVModel;
    }

    @Override
    public String toString(){
        return
                "GridLiveTVModel{" +
                        "gridLiveTVModel = '" + gridLiveTVModel + '\'' +
                        "}";
    }
}
