/*
 * Holds one radio entry read by Gson, with the JSON keys id, icon, icon-bkp, link and name mapped
 * onto fields, plain getters and setters, and Serializable so a whole instance can be passed
 * along.
 */
package com.dordezo.prasarbharati.model.radio;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RadioModelItem implements Serializable {

	@SerializedName("id")
	private int Autoid;

	@SerializedName("icon")
	private String icon;

	/**
	 * The JSON key holds a hyphen, which no Java field name can, so the annotation is what binds
	 * it.
	 */
	@SerializedName("icon-bkp")
	private String iconBkp;

	@SerializedName("link")
	private String link;

	@SerializedName("name")
	private String name;

	public int getAutoid(){
		return Autoid;
	}

	public String getIcon(){
		return icon;
	}

	public String getIconBkp(){
		return iconBkp;
	}

	public String getLink(){
		return link;
	}

	public String getName(){
		return name;
	}

	public void setAutoid(int Autoid) {
		this.Autoid = Autoid;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIconBkp(String iconBkp) {
		this.iconBkp = iconBkp;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Autoid is not printed here.
	 */
	@Override
 	public String toString(){
		return 
			"RadioModelItem{" + 
			"name = '" + name + '\'' + 
			",icon = '" + icon + '\'' + 
			",link = '" + link + '\'' + 
			",icon-bkp = '" + iconBkp + '\'' + 
			"}";
		}
}
