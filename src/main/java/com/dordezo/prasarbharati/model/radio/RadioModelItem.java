package com.dordezo.prasarbharati.model.radio;

import java.io.Serializable;

import lc.c_2;

public class RadioModelItem implements Serializable {

	@c_2("id")
	private int Autoid;

	@c_2("icon")
	private String icon;

	@c_2("icon-bkp")
	private String iconBkp;

	@c_2("link")
	private String link;

	@c_2("name")
	private String name;

	/**
	 * Returns 0 until setAutoid is called, because the int field is never initialised.
	 */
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

	@Override
 	public String toString(){
		// Autoid is left out, so items that differ only in id print the same.
		return 
			"RadioModelItem{" + 
			"name = '" + name + '\'' + 
			",icon = '" + icon + '\'' + 
			",link = '" + link + '\'' + 
			",icon-bkp = '" + iconBkp + '\'' + 
			"}";
		}
}
