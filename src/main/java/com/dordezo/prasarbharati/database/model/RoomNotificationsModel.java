package com.dordezo.prasarbharati.database.model;

import java.io.Serializable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "room_db_table_notification")
public class RoomNotificationsModel implements Serializable {

    /**
     * With autoGenerate, inserting a model whose Autoid is 0 lets SQLite assign the next row id;
     * in JSON this key is "id".
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int Autoid;

    @ColumnInfo(name="title")
    @SerializedName("title")
    public  String Title;
    @ColumnInfo(name = "message")
    @SerializedName("message")
    public  String message;

    @ColumnInfo(name = "image")
    @SerializedName("image")
    public  String image;


    @ColumnInfo(name="time")
    @SerializedName("time")
    public String Time;

    @ColumnInfo(name = "topic")
    @SerializedName("topic")
    public String Topic;

    /**
     * Starts at 0; no constructor sets it, only setNotificationCount.
     */
    @SerializedName("count")
    public int NotificationCount=0;

    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Keeps the given id, so saving this object addresses that existing row instead of creating a
     * new one.
     */
    public RoomNotificationsModel(int autoid, String topic, String title, String message, String image, String time, boolean isSelected) {
        Autoid = autoid;
        Title = title;
        this.message = message;
        Topic=topic;
        this.image = image;
        Time = time;
        this.isSelected = isSelected;
    }

    /**
     * Leaves Autoid at 0 so an insert gets a generated id.
     */
    public RoomNotificationsModel(String topic, String title, String message, String image, String time, boolean isSelected) {
        Title = title;
        this.message = message;
        Topic=topic;
        this.image = image;
        Time = time;
        this.isSelected = isSelected;
    }

    /**
     * Holds only the key; every other field stays null, 0 or false.
     */
    public RoomNotificationsModel(int autoid) {
        Autoid = autoid;
    }

    public RoomNotificationsModel() {
    }

    public int getAutoid() {
        return Autoid;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificationCount() {
        return NotificationCount;
    }

    /**
     * Getter for isSelected, named getSelected rather than isSelected.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public String getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    public void setAutoid(int autoid) {
        Autoid = autoid;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationCount(int notificationCount) {
        NotificationCount = notificationCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
