package com.dordezo.prasarbharati.database.model;

import java.io.Serializable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "room_db_table_radio")
public class RoomRadioModelItem implements Serializable {

    /**
     * Constructed items keep 0 here, so inserting them lets SQLite assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int Autoid;

    @ColumnInfo(name="name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name="icon")
    @SerializedName("icon")
    private String icon;

    @ColumnInfo(name="link")
    @SerializedName("link")
    private String link;

    /**
     * The JSON key "icon-bkp" is not a legal Java name, so SerializedName maps it; without
     * ColumnInfo the column is named iconBkp.
     */
    @SerializedName("icon-bkp")
    private String iconBkp;

    /**
     * Autoid stays 0 and iconBkp stays null until set.
     */
    public RoomRadioModelItem(String name, String icon, String link) {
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

    public void setAutoid(int autoid) {
        Autoid = autoid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconBkp(String iconBkp) {
        this.iconBkp = iconBkp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Autoid is left out, so two stored rows with equal fields print identically.
        return
                "RoomRadioModelItem{" +
                        "name = '" + name + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",link = '" + link + '\'' +
                        ",icon-bkp = '" + iconBkp + '\'' +
                        "}";
    }
}
