/*
 * Backs a list of status rows: each row shows one entry's description in the MontserratLight font,
 * with a shared icon drawable and a background from Utils.getColor. Tapping a row starts
 * StatusDetailActivity, handing it the full list, the tapped index and positiontable. The
 * constructor loads the font, runs the database create/open/close sequence and gets the inflater
 * before any row is built. copyToClipboard stands apart from row building and chooses the
 * clipboard API by platform level.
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
import com.dorraro.jokes.shayari.message.StatusDetailActivity;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoryStatusAdapter extends BaseAdapter {
    
	Context mContext;
    /**
     * Backing list read by getCount, getItem and getView and passed whole to the detail screen on
     * a click.
     */
    ArrayList <ShowDataEntity> listentity;

	Activity mActivity;
	LayoutInflater mLayoutInflator = null;
	ViewHolder holder;
	int textcolor;
	int backcolor;
	Typeface tf;
	String language;
	/**
	 * Forwarded as the "positiontable" extra; this adapter does not read it otherwise.
	 */
	int positiontable;
	/**
	 * Drawable resource id used as the background of every row's icon.
	 */
	int img;
	DatabaseHandlerShayari databaseHandler;
	
	public SubCategoryStatusAdapter(Activity activity, ArrayList <ShowDataEntity> listshowdataentity ,int textcolor,int backcolor,String language,int positiontable,int img) 
	{
	    this.listentity = listshowdataentity;
	    this.mActivity = activity;
	    this.textcolor = textcolor;
	    this.backcolor = backcolor;
		this.language = language;
		this.positiontable = positiontable;
		this.img = img;
	    
	    tf = Typeface.createFromAsset(this.mActivity.getAssets(), "MontserratLight.ttf");
	    
	    // Any failure here propagates out of the constructor, before the inflater is obtained.
	    InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * IOException is wrapped as an unchecked Error and SQLException is rethrown; on success the
	 * handler is closed right after opening.
	 */
	private void InitDatabase(Activity activity) {
		try {
			databaseHandler = new DatabaseHandlerShayari(activity);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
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
		// Ids equal row indexes, so they shift if the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every row is inflated anew
		View view = null;
		if (view == null) {
			// Inflated with no parent, so the item root gets no layout params from the list.
			view = mLayoutInflator.inflate(R.layout.program_item, null);
			holder = new ViewHolder();
			holder.layout_cover = (LinearLayout) view
					.findViewById(R.id.ln_maincover);
			holder.txtttmainitemm = (TextView) view.findViewById(R.id.txtttmainitemm);
			holder.imageView1_catlist = (ImageView) view.findViewById(R.id.imageView1_catlist);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		Log.d("adppp", "AAA  +"+String.valueOf(listentity.get(position)));
		// The "" prefix makes a null description display as "null" rather than throw.
		holder.txtttmainitemm.setText(""+listentity.get(position).getDescription());
		// The font is set on every bind, after the holder is set up.
		holder.txtttmainitemm.setTypeface(tf);
		holder.imageView1_catlist.setBackgroundResource(img);

		// The value from Utils.getColor is treated as a resource id here.
		holder.layout_cover.setBackgroundResource(Utils.getColor(mActivity));
		
		holder.layout_cover.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    Intent in = new Intent(mActivity,StatusDetailActivity.class);
				for(int i=0;i<listentity.size();i++){
					Log.d("valllviewadp "+i, "AA "+String.valueOf(listentity.get(i)));
				}
				// ShowDataEntity must be Parcelable for this call; the detail screen receives the
				// list under "sentitynew".
				in.putParcelableArrayListExtra("sentitynew", listentity);
				// Captured final position identifies which entry the detail screen opens on.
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
    		// Below API 11 only the legacy android.text clipboard exists, which accepts plain
    		// text.
    		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
    			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
    			clipboard.setText(text);
    		} else {
    			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);            
    			// The clip is labelled "Copy"; exceptions from either branch are swallowed, so
    			// failures are silent.
    			clipboard.setPrimaryClip(ClipData.newPlainText("Copy", text));
    		}
    	} catch (Exception e) {
    	}
    }
    
    /**
     * Caches the row's views for the tag; getView sets only layout_cover, txtttmainitemm and
     * imageView1_catlist.
     */
    private class ViewHolder
	{
		LinearLayout layout_cover;
		TextView a_textcatname,atextdesc,textVsecitem,txtttmainitemm;
		ImageButton imgbtn_stsub_share,imgbtn_stsub_whatsapp,imgbtn_stsub_sms,imgbtn_stsub_copy,imgbtn_stsub_fav;
		TextView txt_edit,txt_delete;
		ImageView aimage,imageView1_catlist;
	}

}
