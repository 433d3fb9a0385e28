/*
 * Gson-mapped home response: the JSON array under key HomeModell becomes HomeModelItem sections,
 * each listing ContentItem entries.
 */
package com.dordezo.prasarbharati.model.Home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeModel {

    /**
     * The double-l spelling must match the JSON exactly, otherwise the list stays null.
     */
    @SerializedName("HomeModell")
    private List<HomeModelItem> homeModel;

    public List<HomeModelItem> getHomeModel(){
        return homeModel;
    }

    public void setHomeModel(List<HomeModelItem> homeModel){
        this.homeModel = homeModel;
    }

    @Override
    public String toString(){
        return
                "HomeModell{" +
                        "homeModell = '" + homeModel + '\'' +
                        "}";
    }
}
