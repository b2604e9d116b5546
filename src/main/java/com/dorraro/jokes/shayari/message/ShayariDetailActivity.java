/*
 * Shows one entry at a time from a list of entries passed in by the launching Intent, and lets the
 * user step through it with prev/next buttons or horizontal flings, share or copy its text, and
 * toggle its favourite flag. The shared index pos selects the entry, and every navigation path
 * updates the counter, text, author and star from it. Favourite toggles change both the in-memory
 * entity and the database through databaseHandlerShayari, which onCreate opens and onDestroy
 * closes. Backup copies a database file to external storage and sets filep, which Send_Email_Db
 * then attaches to an email Intent, so Backup must run first.
 */
package com.dorraro.jokes.shayari.message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Utils;
import com.database.DatabaseHandlerShayari;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShayariDetailActivity extends AppCompatActivity implements
        OnClickListener {

	TextView txt_story_detail,txt_counter;
	File filep;
	ImageButton butt_next;
	ImageButton butto_prev;
	ImageButton imgbtn_st_fav, btn_st_share, btn_st_copy;
	/**
	 * Zero-based index into listentity of the entry on screen; the buttons, the fling handler,
	 * share, copy and the favourite toggle all read it, so it must stay within
	 * 0..listentity.size()-1.
	 */
	int pos;
	/**
	 * Passed unchanged from the launching Intent to the database favourite calls next to the entry
	 * id.
	 */
	int positiontable;
	PopupWindow pwMyPopWindow_second;
	RelativeLayout sms_main_cover, storymain_coversss;
	DatabaseHandlerShayari databaseHandlerShayari;
	ArrayList<ShowDataEntity> listentity;
	ScrollView scroll_detmainn;
	TextView txtmoree;
	TextView txtauthordetail;
	String fav;
	private GestureDetector gestureDetector;
	private Animation animnext, animprevious;
	View.OnTouchListener gestureListener;
	ImageView imgexploresss;
	/**
	 * Filled in onCreate with the decimal string of each list index, "0" through "n-1".
	 */
	ArrayList<String> listprev = new ArrayList<String>();
	int textcolor;
	/**
	 * Parallel to fontsizeint: label i pairs with size i, so "Tiny" maps to 12 and "Default" to
	 * 16, the same default used for the stored text size.
	 */
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma",
			"Boomerang", "Calligrapher", "Kids", "San", "Serief", "Monospace",
			"Default" };
	int textsize;
	Dialog dialog;
	Typeface typeface;
	/**
	 * A fling counts as a swipe only if it moves more than 120 px horizontally, drifts no more
	 * than 250 px vertically and is faster than 200 px/s horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shayaridetail);
		typeface=Typeface.createFromAsset(getAssets(), "MontserratLight.ttf");
		txtmoree=(TextView)findViewById(R.id.txtmoree);
		txtauthordetail=(TextView)findViewById(R.id.txtauthordetail);
		scroll_detmainn = (ScrollView)findViewById(R.id.scroll_detmainn);
		AdView adView = (AdView)this.findViewById(R.id.adViewnn);
		AdRequest adRequestn = new AdRequest.Builder().build();
		adView.loadAd(adRequestn);
		// Stored display preferences; a missing "textsize" falls back to 16 and a missing "text"
		// colour to 0.
		SharedPreferences pref = getSharedPreferences("colors",
				MODE_PRIVATE);
		// Opens the database before any favourite click can reach it.
		InitDatabase();
		textcolor = pref.getInt("text", 0);
		txt_counter = (TextView) findViewById(R.id.txt_counter);
		textsize = pref.getInt("textsize", 16);
		animnext = AnimationUtils.loadAnimation(this, R.anim.popup_sideon);
		animprevious = AnimationUtils.loadAnimation(this, R.anim.pop_sideoff);
		txt_story_detail = (TextView) findViewById(R.id.txt_story_detail);
		txt_story_detail.setTextSize(textsize);
		// Built after txt_story_detail is found because the popup is given that view.
		pwMyPopWindow_second = Utils.getFontSizePopup(this, txt_story_detail, fontsize, fontsizeint);
		butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
		butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
		btn_st_share = (ImageButton) findViewById(R.id.imgbtn_st_share);
		btn_st_copy = (ImageButton) findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav=(ImageButton) findViewById(R.id.imgbtn_st_fav);
		imgexploresss = (ImageView) findViewById(R.id.imgexploresss);
		sms_main_cover = (RelativeLayout) findViewById(R.id.sms_main_cover);
		storymain_coversss = (RelativeLayout) findViewById(R.id.storymain_coversss);
		scroll_detmainn.setBackgroundResource(Utils.getColor(ShayariDetailActivity.this));
		// Must follow the lookups of sms_main_cover and storymain_coversss, since ApplyGesture
		// sets listeners on both.
		ApplyGesture();
		txtmoree.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();
				} else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
			}

		});
		Intent in = getIntent();
		// Requires extras to be present and pos to be a valid index into the list read below.
		pos = in.getExtras().getInt("pos");
		positiontable = in.getExtras().getInt("positiontable");
		listentity = in.getParcelableArrayListExtra("sentitynew");
		// The counter is one-based, so pos 0 of 5 entries shows "1/5".
		txt_counter.setText((pos + 1) + "/" + listentity.size());
		// A favourite value of "1" shows the pressed star; any other non-null value shows the
		// plain star.
		fav=listentity.get(pos).getFavourite();
		if (fav.equals("1")) {
			imgbtn_st_fav.setImageResource(R.drawable.star_pressed);

		} else {
			imgbtn_st_fav.setImageResource(R.drawable.star);
		}
		for (int i = 0; i < listentity.size(); i++) {
			Log.d("valll " + i, "AA " + listentity.get(i).getContent());
		}
		if (textcolor == 0) {
		}
		txt_story_detail.setTypeface(typeface);
		for (int i = 0; i < listentity.size(); i++) {
			listprev.add("" + i);
		}
		// split takes a regex and [0] keeps the text before the first "Read more", so "abc Read
		// more xyz" shows "abc " and text without the marker shows whole.
		txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
		txtauthordetail.setText(""+listentity.get(pos).getAuthorname());	
		btn_st_share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT,"");
				// Reads pos at click time, so the entry shared is the one currently shown, not the
				// one shown when onCreate ran.
				intent.putExtra(Intent.EXTRA_TEXT, ""+listentity.get(pos).getDescription().split("Read more")[0]);
				startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		btn_st_copy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				copyToClipboard(""+listentity.get(pos).getDescription().split("Read more")[0]);
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});

		// Does nothing on the first entry; otherwise steps back, refreshes all fields and scrolls
		// the text back to the top.
		butto_prev.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (pos > 0) {
					pos--;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText(""+listentity.get(pos).getAuthorname());	
				
					fav=listentity.get(pos).getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					scroll_detmainn.fullScroll(View.FOCUS_UP);
					
				}
			}
		});

		butt_next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Does nothing on the last entry, so pos never passes size()-1.
				if (pos < listentity.size() - 1) {
					pos++;
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
				txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
				txtauthordetail.setText(""+listentity.get(pos).getAuthorname());	
				
					fav=listentity.get(pos).getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					scroll_detmainn.fullScroll(View.FOCUS_UP);
				}

			}
		});
		imgexploresss.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			}
		});

		// Updates the entity in listentity as well as the database, so returning to this entry by
		// button or swipe shows the new star without reloading.
		imgbtn_st_fav.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				fav=listentity.get(pos).getFavourite();
				if(fav.equals("1")){
					listentity.get(pos).setFavourite("0");	
					imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandlerShayari.removefavvalue(listentity.get(pos).getId(),positiontable);
				}else{
					listentity.get(pos).setFavourite("1");	
					databaseHandlerShayari.addfavvalue(listentity.get(pos).getId(),positiontable);
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
	}
	@SuppressLint("NewApi")
	public void copyToClipboard(String text) {
		try {
			// Older SDKs use the text ClipboardManager; newer ones put a ClipData labelled "Copy"
			// on the content ClipboardManager. Exceptions are swallowed, and the caller's toast
			// appears either way.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {

				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Copies the database file to external storage under a name made from the current date-time
	 * plus ".sqlite", and keeps that File in filep for Send_Email_Db.
	 */
	protected void Backup() {
		try {
			File dbFile = new File(
					"/data/data/com.example.diwalispecial/databases/sms.sqlite");
			FileInputStream fis = new FileInputStream(dbFile);
			String mydate = java.text.DateFormat.getDateTimeInstance().format(
					Calendar.getInstance().getTime());
			filep = new File(Environment.getExternalStorageDirectory(), mydate
					+ ".sqlite");
			OutputStream output = new FileOutputStream(filep);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each chunk writes only the
			// length bytes actually read.
			while ((length = fis.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
			output.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Attaches filep, which only Backup assigns, so calling this before a successful Backup leaves
	 * the attachment without a file.
	 */
	protected void Send_Email_Db(int position) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "developer@example.com" });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
		i.putExtra(android.content.Intent.EXTRA_TEXT,"Some message text");
		i.setType("application/octet-stream");
		i.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(filep));
		startActivity(Intent.createChooser(i, "Send e-mail"));

	}

	/**
	 * An IOException while creating the database becomes an Error that ends the activity; an
	 * SQLException from opening it is rethrown unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandlerShayari = new DatabaseHandlerShayari(this);
			databaseHandlerShayari.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandlerShayari.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

	}


	/**
	 * Every touch on either cover view goes to gestureDetector, which calls
	 * MyGestureDetector.onFling.
	 */
	private void ApplyGesture() {
		// Gesture detection
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// Registering a click listener makes the views clickable, so they consume the down event
		// and keep receiving the move and up events the detector needs to see a fling.
		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener);

	}

	@Override
	public void onClick(View arg0) {

	}

	/**
	 * Turns horizontal flings into next/previous steps with the same bounds checks as the buttons;
	 * unlike the buttons, it does not scroll the text back to the top.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A fling drifting more than 250 px vertically is treated as a scroll and ignored.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Example: a fling from x=400 to x=200 at 300 px/s moves 200 px left, above
					// 120, so it shows the next entry unless pos is already the last index.
					if (pos < listentity.size() - 1) {
						pos++;
						sms_main_cover.startAnimation(animnext);
						txt_counter.setText((pos + 1) + "/"
								+ listentity.size());
						txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
						txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
					
						
						fav=listentity.get(pos).getFavourite();
						if (fav.equals("1")) {
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						} else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}

					}
					// left to right swipe
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (pos > 0) {
						pos--;
						sms_main_cover.startAnimation(animprevious);
						txt_counter.setText((pos + 1) + "/"
								+ listentity.size());
						txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
						txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
						fav=listentity.get(pos).getFavourite();
					
						if (fav.equals("1")) {
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						} else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}

					}
				}

			} catch (Exception e) {

			}
			// Returns false in every case.
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in InitDatabase.
		databaseHandlerShayari.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	/**
	 * Opens store pages or shares a fixed promotional text; action_share2 and action_share build
	 * the same Intent. Every case, handled or not, still returns the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
	        case R.id.action_rate :
	        	Intent intentn = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
	            startActivity(intentn);
	            break;	  
	        case R.id.action_share2 :
	        {
	        	Intent intent = new Intent(Intent.ACTION_SEND);
		    	intent.setType("text/plain");
		    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    	intent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
		    	intent.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Hindi Shayari-Status-Jokes app "+"\n"+"It is a best app for read and share Shayari-Status-Jokes."+
		    	"\n"+"You should also try"+"\n"+" https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
		    	startActivity(Intent.createChooser(intent, "Share via")); 
	        }
	            break;
	        case R.id.action_moreapp :
	        {
	        	final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=ExampleDev"));	            
	            startActivity(intent);
	        }
	            break;
	        case R.id.action_moreapp2 :
	        {
	        	final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));	            
	            startActivity(intent);
	        }
	            break;     
	        case R.id.action_share :
	        {
	        	Intent intent = new Intent(Intent.ACTION_SEND);
		    	intent.setType("text/plain");
		    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    	intent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
		    	intent.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Hindi Shayari-Status-Jokes app "+"\n"+"It is a best app for read and share Shayari-Status-Jokes."+
		    	"\n"+"You should also try"+"\n"+" https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
		    	startActivity(Intent.createChooser(intent, "Share via")); 
	        }
	            break;         
	        default:
	            break;
	    }
	  
	    return super.onOptionsItemSelected(item);
	}
}
