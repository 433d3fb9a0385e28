/*
 * Holds a program's poster, start and end times, catch-up flag and name. It moves between Android
 * components as a Parcelable and is rebuilt through CREATOR from what writeToParcel wrote.
 */
package com.dordezo.prasarbharati.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Program implements Parcelable {

    /**
     * The platform looks this field up by the name CREATOR, so the name and its public static
     * modifiers must stay.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
    private String episodePoster;
    private String startTime;
    private String endTime;
    private boolean isCatchupAvailable;
    private String name;

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    public Program(Parcel in) {
        this.episodePoster = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isCatchupAvailable = in.readByte() != 0;
        this.name = in.readString();
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEpisodePoster() {
        return episodePoster;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isCatchupAvailable() {
        return isCatchupAvailable;
    }
    public void setCatchupAvailable(boolean catchupAvailable) {
        isCatchupAvailable = catchupAvailable;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEpisodePoster(String episodePoster) {
        this.episodePoster = episodePoster;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order and types as the Parcel constructor reads them
        dest.writeString(episodePoster);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (isCatchupAvailable ? 1 : 0));
        dest.writeString(name);
    }

    /**
     * Lets code build an empty instance and fill it through the setters; all fields start null or
     * false.
     */
    public Program() {
    }
}
