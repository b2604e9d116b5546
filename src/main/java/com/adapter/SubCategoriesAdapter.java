/*
 * Lists the entries of one joke category as rows showing each ShowDataEntity's description, with
 * the same icon on every row and the background from Utils.getColor. Tapping a row opens
 * JokesDetailActivity and passes the whole entity list, the tapped index and the category index
 * given at construction. The constructor runs the database setup once, before any row is built.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Utils;
import com.database.DatabaseHandlerShayari;
import com.entity.ShowDataEntity;
import com.dorraro.jokes.shayari.message.JokesDetailActivity;
import com.dorraro.jokes.shayari.message.R;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesAdapter extends BaseAdapter {
	Context mContext;
	ViewHolder holder;
	LayoutInflater mLayoutInflator = null;
	ArrayList<ShowDataEntity> listentity;
	Activity mActivity;
	int textcolor,backcolor,positiontable,img;

	String language;
	DatabaseHandlerShayari databaseHandler;

	/**
	 * img1 is a single icon resource used for every row, and pos is passed on unchanged as
	 * "positiontable" when a row is tapped.
	 */
	public SubCategoriesAdapter(Activity activity, ArrayList<ShowDataEntity> listentity, int textcolor, int backcolor, String language, int pos, int img1) {
		this.listentity = listentity;
		this.mActivity = activity;
		this.textcolor = textcolor;
		this.backcolor = backcolor;
		this.language = language;
		this.positiontable = pos;
		this.img = img1;
		InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	/**
	 * Creates the database, opens it and closes it straight away. An IOException is rethrown as an
	 * Error and an SQLException unchanged, so the adapter is never constructed after a failed
	 * setup.
	 */
	private void InitDatabase(Activity activity) {
		//!--- initiating database
		try
		{
			databaseHandler = new DatabaseHandlerShayari(activity);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try
		{
			databaseHandler.opendatabase();
		}catch(SQLException sqle){
			throw sqle;
		}
		databaseHandler.close();
	}


	@Override
	public int getCount() {
		return listentity.size();
	}

	@Override
	public Object getItem(int position) {
		return listentity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = null;

		  // a new row view is inflated on every call
		  if (vi == null) {
			// Inflating with a null parent drops the root layout params declared in program_item.
			vi = mLayoutInflator.inflate(R.layout.program_item, null);
			holder = new ViewHolder();
			holder.layout_cover = (LinearLayout)vi.findViewById(R.id.ln_maincover);
			holder.txtttmainitemm = (TextView) vi.findViewById(R.id.txtttmainitemm);
			holder.imageView1_catlist = (ImageView)vi.findViewById(R.id.imageView1_catlist);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		  // Concatenation calls toString on the entity, so the log shows whatever ShowDataEntity
		  // prints for itself.
		  Log.d("adppp","AAA  +"+listentity.get(position));
		  // A null description shows as "null", because concatenation with the empty string
		  // converts it to text.
		  holder.txtttmainitemm.setText(""+listentity.get(position).getDescription());
          // Unlike the category adapters, every row gets the same icon rather than one looked up
          // by position.
          holder.imageView1_catlist.setBackgroundResource(img);
          // The background index is reread from preferences on each bind, so rows built after a
          // new choice use the new color.
          holder.layout_cover.setBackgroundResource(Utils.getColor(mActivity));
		    holder.layout_cover.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {

				  Intent in = new Intent(mActivity, JokesDetailActivity.class);

				  // The loop only logs each entity and leaves the Intent unchanged.
				  for (int i=0;i<listentity.size();i++)
				  {
					  Log.d("valllviewadp "+i,"AA "+listentity.get(i));

				  }
				  // Sends the full list, not only the tapped entity, under "sentitynew"; this
				  // compiles only because ShowDataEntity is Parcelable. "pos" marks which entry
				  // was tapped and "positiontable" repeats the constructor's pos.
				  in.putParcelableArrayListExtra("sentitynew",listentity);
				  in.putExtra("pos", position);
				  in.putExtra("positiontable", positiontable);
				  mActivity.startActivity(in);


			  }
		  });

		return vi;
	}

	private class ViewHolder {
		LinearLayout layout_cover;
		TextView txt_delete, txt_edit, a_textcatname, textVsecitem,atextdesc,txtttmainitemm;
		ImageButton imgbtn_stsub_whatsapp,imgbtn_stsub_fav,imgbtn_stsub_copy,imgbtn_stsub_share,imgbtn_stsub_sms;
		ImageView aimage,imageView1_catlist;



	}





	/**
	 * Below API 11 uses the older android.text clipboard; otherwise it puts a plain-text ClipData
	 * labelled "Copy" on the clipboard. The NewApi suppression covers classes reached only past
	 * the version check. Any exception is swallowed, so callers get no signal when copying fails.
	 */
	@SuppressLint("NewApi")
	public void copyToClipboard(String text) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

				ClipboardManager clipboard = (ClipboardManager) mActivity
						.getSystemService(mActivity.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {

				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity
						.getSystemService(mActivity.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText(
						"Copy", text);
				clipboard.setPrimaryClip(clip);
			}

		}catch(Exception e)
		{

		}

	}

}
