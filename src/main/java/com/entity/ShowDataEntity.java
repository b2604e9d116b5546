package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a category as read from the database. It is Parcelable because the entry lists
 * travel to the detail screens in an Intent under "sentitynew".
 */
public class ShowDataEntity implements Parcelable {
	int id;
	String description, authorname, content;
	/**
	 * "1" marks a favourite; any other value does not.
	 */
	String favourite;

	public ShowDataEntity(int id, String description, String authorname, String content, String favourite) {
		this.id = id;
		this.description = description;
		this.authorname = authorname;
		this.content = content;
		this.favourite = favourite;
	}

	protected ShowDataEntity(Parcel in) {
		this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getAuthorname() {
		return authorname;
	}

	public String getContent() {
		return content;
	}

	public String getFavourite() {
		return favourite;
	}

	public void setFavourite(String favourite) {
		this.favourite = favourite;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(description);
		dest.writeString(authorname);
		dest.writeString(content);
		dest.writeString(favourite);
	}

	public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
		@Override
		public ShowDataEntity createFromParcel(Parcel in) {
			return new ShowDataEntity(in);
		}

		@Override
		public ShowDataEntity[] newArray(int size) {
			return new ShowDataEntity[size];
		}
	};
}
