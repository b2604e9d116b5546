package com.database;

import android.content.Context;

import com.entity.ShowDataEntity;

import java.util.ArrayList;

/**
 * The status entries: the same handling as DatabaseHandlerShayari, on the status database.
 */
public class DataBaseHandlerStatus extends DatabaseHandlerShayari {

	public DataBaseHandlerStatus(Context context) {
		super(context, "status.sqlite", "status");
	}

	public ArrayList<ShowDataEntity> getStatus(int pos) {
		return getSmsMessage(pos);
	}
}
