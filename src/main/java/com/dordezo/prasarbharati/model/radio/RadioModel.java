/*
 * Gson-mapped wrapper whose one list field receives the JSON array under the key "RadioModel",
 * with a toString that prints that list.
 */
package com.dordezo.prasarbharati.model.radio;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadioModel {

	@SerializedName("RadioModel")
	private List<RadioModelItem> radioModel;

	public List<RadioModelItem> getRadioModel(){
		return radioModel;
	}

	public void setRadioModel(List<RadioModelItem> radioModel) {
		this.radioModel = radioModel;
	}

	@Override
 	public String toString(){
		return 
			"RadioModel{" + 
			"radioModel = '" + radioModel + '\'' + 
			"}";
		}
}
