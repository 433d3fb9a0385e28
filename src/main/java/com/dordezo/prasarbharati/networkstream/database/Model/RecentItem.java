package com.dordezo.prasarbharati.networkstream.database.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for entry into Recent Table in the local room database
 */
public class RecentItem implements Serializable {

	// Auto-generated primary key for the DB
	@SerializedName("id")
	private int id;

	@SerializedName("link")
	private String link;

	/**
	 * time is kept as plain text in a nullable TEXT column; nothing here checks its format.
	 */
	@SerializedName("time")
	private String time;

	@SerializedName("favourite") // Indicates if this entry is marked as favourite
	private boolean isFavourite;

	/**
	 * Constructor to initialize Recent item
	 *
	 * @param id          unique id of item
	 * @param link        link of the item
	 * @param time        time string
	 * @param isFavourite boolean value for favourite status
	 */
	public RecentItem(int id, String link, String time, boolean isFavourite) {
		// The field layout must stay identical to FavouriteItem's, because both tables are created
		// and checked with the same four columns.
		this.id = id;
		this.link = link;
		this.time = time;
		this.isFavourite = isFavourite;
	}

	// Getters
	public int getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public String getTime() {
		return time;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	// Setters
	public void setFavourite(boolean favourite) {
		isFavourite = favourite;
	}


	public void setId(int id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
