package com.dordezo.prasarbharati.database.model.recentModel;

import java.io.Serializable;

import lc.c_2;

/**
 * One row of the recent-radio table: a field per column, with Autoid as the AUTOINCREMENT primary
 * key.
 */
public class RoomRecentRadioModelItem implements Serializable {
    @c_2("name")
    private String name;

    @c_2("icon")
    private String icon;

    @c_2("link")
    private String link;
    @c_2("id")
    private int Autoid;

    @c_2("icon-bkp")
    private String iconBkp;

    /**
     * Autoid stays 0 and iconBkp stays null until their setters run.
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
        // Autoid is left out, so two items that differ only in id print the same.
        return
                "RoomRecentRadioModelItem{" +
                        "name = '" + name + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",link = '" + link + '\'' +
                        ",icon-bkp = '" + iconBkp + '\'' +
                        "}";
    }
}
