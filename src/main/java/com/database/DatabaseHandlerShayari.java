package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.entity.ShowDataEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Reads the entries of the prepacked database that ships in the assets, and stores favourites in
 * it. The database is copied to the app's database folder once; later copies would lose the
 * stored favourites.
 */
public class DatabaseHandlerShayari {
	Context myContext;
	String dbName, table;
	SQLiteDatabase myDataBase;

	public DatabaseHandlerShayari(Context context) {
		this(context, "shayari.sqlite", "sms");
	}

	protected DatabaseHandlerShayari(Context context, String dbName, String table) {
		this.myContext = context;
		this.dbName = dbName;
		this.table = table;
	}

	/**
	 * Copies the database from the assets when the app's database folder does not hold it yet.
	 */
	public void createdatabase() throws IOException {
		File dbFile = myContext.getDatabasePath(dbName);
		if (dbFile.exists())
			return;
		dbFile.getParentFile().mkdirs();
		InputStream input = myContext.getAssets().open(dbName);
		OutputStream output = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}

	public void opendatabase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		myDataBase.close();
	}

	/**
	 * The entries of category pos, in the order of their ids, each with its stored favourite flag.
	 */
	public ArrayList<ShowDataEntity> getSmsMessage(int pos) {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
		Cursor cursor = myDataBase.query(table, new String[] { "id", "description", "authorname", "content", "favourite" },
				"category = ?", new String[] { String.valueOf(pos) }, null, null, "id");
		while (cursor.moveToNext()) {
			list.add(new ShowDataEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		return list;
	}

	/**
	 * Each database holds a single table, so positiontable selects nothing.
	 */
	public void addfavvalue(int id, int positiontable) {
		setfavvalue(id, "1");
	}

	public void removefavvalue(int id, int positiontable) {
		setfavvalue(id, "0");
	}

	private void setfavvalue(int id, String value) {
		ContentValues values = new ContentValues();
		values.put("favourite", value);
		myDataBase.update(table, values, "id = ?", new String[] { String.valueOf(id) });
	}
}
