/*
 * Backs a list of shayari rows: each row shows one entry's description in the MontserratLight
 * font, a shared icon drawable and a background from Utils.getColor. Tapping a row opens
 * ShayariDetailActivity with the whole list, the tapped index and positiontable, so the detail
 * screen can move across the same entries. The constructor loads the font, runs the database
 * create/open/close sequence once and gets the inflater, all before any row is built.
 * copyToClipboard is a separate helper that picks the clipboard API by platform level.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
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
import com.dorraro.jokes.shayari.message.R;
import com.dorraro.jokes.shayari.message.ShayariDetailActivity;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesShayariAdapter extends BaseAdapter{
	
    /**
     * Backing list indexed by getCount, getItem and getView; the same list object is placed in the
     * detail intent on click.
     */
    ArrayList <ShowDataEntity> listentity;
	LayoutInflater mLayoutInflator = null;
	ViewHolder holder;
	Activity mActivity;
	Context mContext;
	int textcolor,backcolor;
	Typeface typeface;
	DatabaseHandlerShayari databaseHandlerShayari;
	String language;
	/**
	 * Not used for display here; it is forwarded unchanged to the detail activity as
	 * "positiontable".
	 */
	int positiontable;
	/**
	 * Drawable resource id applied as the background of every row's icon, so all rows show the
	 * same image.
	 */
	int image;
	/**
	 * Holds the views looked up in one inflated row so they can be stored as the view's tag;
	 * getView fills only layout_cover, txtttmainitemm and imageView1_catlist.
	 */
	private class ViewHolder
	{
		TextView a_textcatname,atextdesc,textVsecitem,txtttmainitemm;
		LinearLayout  layout_cover;
		
		ImageButton imgbtn_stsub_share,imgbtn_stsub_whatsapp,imgbtn_stsub_sms,imgbtn_stsub_copy,imgbtn_stsub_fav;
		TextView txt_edit,txt_delete;
		ImageView afavourite,imageView1_catlist;
	}

	public SubCategoriesShayariAdapter(Activity activity, ArrayList <ShowDataEntity> listshowdataentity ,int textcolor,int backcolor,String language,int positiontable,int image )
	{

	    this.listentity = listshowdataentity;
	    this.mActivity = activity;
	    this.textcolor = textcolor;
	    this.backcolor = backcolor;
	    this.language = language;
	    this.positiontable =positiontable;
	    this.image =image;
        typeface = Typeface.createFromAsset(mActivity.getAssets(), "MontserratLight.ttf");
	    
	    // Runs before the inflater is fetched, so a database failure aborts construction and the
	    // adapter is never built.
	    InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * An IOException from createdatabase is wrapped in an unchecked Error, and an SQLException
	 * from opendatabase is rethrown as is; on success the handler is closed again before the field
	 * is used elsewhere.
	 */
	private void InitDatabase(Activity activity) {
		try {
			databaseHandlerShayari = new DatabaseHandlerShayari(activity);
			databaseHandlerShayari.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandlerShayari.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		databaseHandlerShayari.close();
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
		// The row index doubles as the id, so ids follow list order rather than entry identity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every row is inflated anew
		View view = null;
		if (view == null) {
			// Inflated without a parent, so the item layout's root layout params are not applied
			// from a parent.
			view = mLayoutInflator.inflate(R.layout.program_item, null);
			holder = new ViewHolder();
			holder.layout_cover = (LinearLayout) view.findViewById(R.id.ln_maincover);
			holder.txtttmainitemm = (TextView) view.findViewById(R.id.txtttmainitemm);
			holder.imageView1_catlist = (ImageView) view.findViewById(R.id.imageView1_catlist);
			holder.txtttmainitemm.setTypeface(typeface);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		Log.d("adppp", "AAA  +"+String.valueOf(listentity.get(position)));
		// Prefixing with "" turns a null description into the text "null" instead of throwing.
		holder.txtttmainitemm.setText(""+listentity.get(position).getDescription());
		holder.imageView1_catlist.setBackgroundResource(image);

		// Utils.getColor is passed to setBackgroundResource, so its return value is used as a
		// resource id.
		holder.layout_cover.setBackgroundResource(Utils.getColor(mActivity));

		holder.layout_cover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(mActivity,ShayariDetailActivity.class);
				for(int i=0;i<listentity.size();i++){
					Log.d("valllviewadp "+i, "AA "+String.valueOf(listentity.get(i)));
				}
				// putParcelableArrayListExtra requires ShowDataEntity to be Parcelable; the
				// entries are marshalled into the intent.
				in.putParcelableArrayListExtra("sentitynew", listentity);
				// position is final so the anonymous listener can capture the index of the row it
				// was bound to.
				in.putExtra("pos",position);
				in.putExtra("positiontable",positiontable);
				mActivity.startActivity(in);

			}
		});
	
		
		return view;
	}
    
    /** 
     * Copies Status into Clipboard. 
     */
    @SuppressLint("NewApi")
	public void copyToClipboard(String text) {
    	try {
    		// HONEYCOMB is API 11; older platforms only offer android.text.ClipboardManager with a
    		// plain setText.
    		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
    			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
    			clipboard.setText(text);
    		} else {
    			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);            
    			// Newer platforms take a ClipData whose label is "Copy"; any exception in either
    			// branch is caught and dropped, so the caller gets no signal of failure.
    			clipboard.setPrimaryClip(ClipData.newPlainText("Copy", text));
    		}
    	} catch (Exception e) {
    	}
    }
}
