package com.dordezo.prasarbharati.networkstream.database.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for entry into Favourite Table in the local room database
 */
public class FavouriteItem implements Serializable {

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
	 * Constructor to initialize Favourite item
	 *
	 * @param id          unique id of item
	 * @param link        link of the item
	 * @param time        time string
	 * @param isFavourite boolean value for favourite status
	 */
	public FavouriteItem(int id, String link, String time, boolean isFavourite) {
		// The field layout must stay identical to RecentItem's, because both tables are created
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

	/**
	 * Stored in the INTEGER NOT NULL favourite column; a primitive boolean cannot be null.
	 */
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
