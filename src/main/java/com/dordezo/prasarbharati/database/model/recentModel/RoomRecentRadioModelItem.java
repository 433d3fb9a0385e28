/*
 * Holds an entry's name, icon, link, backup icon and numeric id as a Serializable bean. Its Gson
 * annotations map JSON keys onto the fields. The fields line up with the columns of the
 * RoomRecentRadioModelItem table that RecentRadioAppDatabase_Impl creates.
 */
package com.dordezo.prasarbharati.database.model.recentModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RoomRecentRadioModelItem implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;
    /**
     * The JSON key "id" fills this field. The three-argument constructor leaves it at 0 until
     * setAutoid or Gson deserialization sets it.
     */
    @SerializedName("id")
    private int Autoid;

    /**
     * A hyphenated key cannot be a Java name, so the annotation maps "icon-bkp" onto this
     * camel-case field.
     */
    @SerializedName("icon-bkp")
    private String iconBkp;

    /**
     * Autoid stays 0 and iconBkp stays null; only these three values are set here.
     */
    public RoomRecentRadioModelItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;

    }

    public int getAutoid() {
        return Autoid;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBkp() {
        return iconBkp;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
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
    public String toString() {
        // Autoid is left out of the text, so two items that differ only by id print identically.
        return
                "RoomRecentRadioModelItem{" +
                        "name = '" + name + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",link = '" + link + '\'' +
                        ",icon-bkp = '" + iconBkp + '\'' +
                        "}";
    }
}
