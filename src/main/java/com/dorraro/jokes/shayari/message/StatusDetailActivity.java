/*
 * Shows one item at a time from a list of entries passed in the launching Intent, with the text
 * cut at "Read more", the author, a 1-based counter and a favourite star. The field pos is the
 * index shared by the previous and next buttons and by the fling detector. Each of these checks
 * its bound, moves pos and redraws the same four views. The favourite button changes the in-memory
 * entry and writes through the database handler. That handler is opened in onCreate and closed in
 * onDestroy. The options menu only starts share and store intents.
 */
package com.dorraro.jokes.shayari.message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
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
import android.text.ClipboardManager;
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
import com.database.DataBaseHandlerStatus;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every field below is filled in onCreate, and the click and fling handlers read them later, so
 * onCreate must finish its setup before any of them can run.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StatusDetailActivity extends AppCompatActivity implements OnClickListener {
	TextView txt_story_detail;
	ImageButton butt_next, butto_prev, btn_st_share, imgbtn_st_fav,
			btn_st_copy;
	ImageView imgexploresss;
	/**
	 * pos is the index into listentity of the item on screen. positiontable is passed, along with
	 * the item id, to every favourite write. textsize falls back to 16 when no value has been
	 * saved.
	 */
	int pos, positiontable, textsize;
	Animation animnext, animprevious;
	TextView txt_counter, txtauthordetail;
	/**
	 * Fling limits used by MyGestureDetector: horizontal travel must pass 120, vertical drift must
	 * stay within 250, and horizontal velocity must pass 200.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	View.OnTouchListener gestureListener;
	String fav;
	ScrollView scroll_detmainn;
	ArrayList<ShowDataEntity> listentity;
	ArrayList<String> listprev = new ArrayList<String>();
	private GestureDetector gestureDetector;
	int  textcolor;
	RelativeLayout sms_main_cover, storymain_coversss;
	DataBaseHandlerStatus databaseHandlerStatus;
	Dialog dialog;
	Typeface typeface;
	PopupWindow pwMyPopWindow_second;
	File filep;

	/**
	 * Labels and sizes pair up by index: "Tiny" maps to 12 and "Large" to 19. "Default" maps to
	 * 16, which is the same fallback onCreate uses for the saved size.
	 */
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int fontsizeint[] = { 16, 12, 14, 17, 19 };
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };
	TextView txtmoree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shayaridetail);
		typeface = Typeface.createFromAsset(getAssets(), "MontserratLight.ttf");
		txtmoree=(TextView)findViewById(R.id.txtmoree);
		txtauthordetail=(TextView)findViewById(R.id.txtauthordetail);
		scroll_detmainn=(ScrollView)findViewById(R.id.scroll_detmainn);
		AdView adView = (AdView) findViewById(R.id.adViewnn);
		AdRequest adRequestn = new AdRequest.Builder().build();
		adView.loadAd(adRequestn);
		// Both the text colour and the text size come from the "colors" preferences file. Missing
		// keys give 0 and 16.
		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		// The database must be open before any favourite tap, since the tap handler writes through
		// databaseHandlerStatus.
		InitDatabase();
		textcolor = pref.getInt("text", 0);
		txt_counter = (TextView) findViewById(R.id.txt_counter);
		textsize = pref.getInt("textsize", 16);
		animnext = AnimationUtils.loadAnimation(this, R.anim.popup_sideon);
		animprevious = AnimationUtils.loadAnimation(this, R.anim.pop_sideoff);
		txt_story_detail = (TextView) findViewById(R.id.txt_story_detail);
		txt_story_detail.setTextSize(textsize);
		// The popup is built once here and reused. The txtmoree handler only shows or hides it.
		pwMyPopWindow_second = Utils.getFontSizePopup(this, txt_story_detail, fontsize, fontsizeint);
		butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
		butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
		btn_st_share = (ImageButton) findViewById(R.id.imgbtn_st_share);
		btn_st_copy = (ImageButton) findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav = (ImageButton) findViewById(R.id.imgbtn_st_fav);
		imgexploresss = (ImageView) findViewById(R.id.imgexploresss);
		sms_main_cover = (RelativeLayout) findViewById(R.id.sms_main_cover);
		storymain_coversss = (RelativeLayout) findViewById(R.id.storymain_coversss);
		scroll_detmainn.setBackgroundResource(Utils.getColor(this));
		ApplyGesture();
		txtmoree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A second tap on the same view hides the open popup instead of opening it again.
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();
				}else{
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
			}

		});
		Intent in = getIntent();
		// This needs extras to be present, and pos must be a valid index into the list. Otherwise
		// the calls to get below throw.
		pos = in.getExtras().getInt("pos");
		positiontable = in.getExtras().getInt("positiontable");
		listentity = in.getParcelableArrayListExtra("sentitynew");
		// The counter is 1-based. For pos 0 in a 5-item list it reads "1/5".
		txt_counter.setText((pos + 1) + "/" + listentity.size());
		fav = listentity.get(pos).getFavourite();
		// A favourite flag of "1" means starred, and any other value shows the plain star.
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
		// Only the text before the first "Read more" is shown. For "Roses are red Read more..."
		// this gives "Roses are red ". If the marker is absent, the whole description is kept.
		txt_story_detail.setText("" + listentity.get(pos).getDescription().split("Read more")[0]);
		txtauthordetail.setText("" + listentity.get(pos).getAuthorname());
		// Sharing sends the same trimmed text that is shown, read from listentity at the current
		// pos when tapped.
		btn_st_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// With this flag, the activity picked from the chooser is cleared from the task
				// when the task is reset.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT, "");
				intent.putExtra(Intent.EXTRA_TEXT, ""
						+ listentity.get(pos).getDescription().split("Read more")[0]);
				startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		btn_st_copy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toast below appears even if copyToClipboard failed, because that method
				// swallows its exceptions.
				copyToClipboard(""
						+ listentity.get(pos).getDescription().split("Read more")[0]);

				Toast.makeText(getApplicationContext(),
						"Copy", Toast.LENGTH_LONG).show();
			}
		});
		butto_prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the first item. The previous button, the next button and both fling
				// branches repeat the same redraw, so a change to what is displayed must be made
				// in all four places.
				if (pos > 0) {

					pos--;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText("" + listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText("" + listentity.get(pos).getAuthorname());
					fav = listentity.get(pos).getFavourite();
					// Comparing with "1".equals treats a null flag as not favourite instead of
					// throwing.
					if ("1".equals(fav)) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
					// Scrolls back to the top so a long previous item does not leave the new one
					// scrolled part way down.
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});
		butt_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last valid index is size - 1, so at the last item a tap does nothing.
				if (pos < (listentity.size() - 1)) {
					pos++;
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText("" + listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText("" + listentity.get(pos).getAuthorname());
					fav = listentity.get(pos).getFavourite();
					if ("1".equals(fav)) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});
		imgexploresss.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
			}
		});
		// The flag is changed on the entry in listentity as well as in the database. Navigation
		// reads only the in-memory flag, so both must change together for the star to stay correct
		// when returning to an item.
		imgbtn_st_fav.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is read again from the entry, not taken from the field, which
				// navigation may have set for another item.
				fav = listentity.get(pos).getFavourite();
				if (fav.equals("1")) {
					listentity.get(pos).setFavourite("0");
					imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandlerStatus.removefavvalue(listentity.get(pos).getId(),positiontable);
				} else {
					listentity.get(pos).setFavourite("1");
					databaseHandlerStatus.addfavvalue(listentity.get(pos).getId(),positiontable);
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
	}

	@SuppressLint("NewApi")
	public void copyToClipboard(String strtxt) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(strtxt);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData
						.newPlainText("Copy", strtxt);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {

		}
	}
	/**
	 * Copies a database file byte for byte to external storage, naming it after the current date
	 * and time, and keeps the result in filep for Send_Email_Db. Chunks of up to 1024 bytes are
	 * written until read returns no more data. Failures are only printed.
	 */
	protected void Backup() {
		try {
			File dbFile = new File("/data/data/com.sharper.diwalispecial/databases/sms.sqlite");
			FileInputStream fis = new FileInputStream(dbFile);
			String mydate = DateFormat.getDateTimeInstance().format(
					Calendar.getInstance().getTime());
			filep = new File(Environment.getExternalStorageDirectory(),mydate+ ".sqlite");
			OutputStream output = new FileOutputStream(filep);

			// Transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}

			// Close the streams
			output.flush();
			output.close();
			fis.close();


		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Attaches filep as a binary stream, so Backup must have run first to set it.
	 */
	protected void Send_Email_Db(int position) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "support@mail.example" });
		i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		i.putExtra(Intent.EXTRA_TEXT, "Some message text");
		i.setType("application/octet-stream");
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));
		startActivity(Intent.createChooser(i, "Send e-mail"));
	}
	/**
	 * A failure in createdatabase becomes an Error, which ends activity creation. An SQLException
	 * from opendatabase is passed on unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandlerStatus = new DataBaseHandlerStatus(
					StatusDetailActivity.this);
			databaseHandlerStatus.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandlerStatus.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	/**
	 * Has no body. The activity is registered as click listener in ApplyGesture only so that the
	 * views are clickable.
	 */
	@Override
	public void onClick(View arg0) {

	}
	/**
	 * Both layouts share one touch listener that feeds the detector. Making the views clickable
	 * lets them take the DOWN event when the detector returns false for it, so they still get the
	 * MOVE and UP events a fling needs.
	 */
	private void ApplyGesture() {
		gestureDetector = new GestureDetector(StatusDetailActivity.this,
				new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener);
	}

	/**
	 * An inner class, so it reads and changes the activity's pos and views directly.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// Mostly vertical drags are rejected first. For example, a drag from (300,400) to
				// (100,420) at velocity -900 has a drift of 20 and a travel of 200, so it moves to
				// the next item.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Next page
					if (pos < (listentity.size() - 1)) {
						pos++;
						sms_main_cover.startAnimation(animnext);
						txt_counter.setText((pos + 1) + "/" + listentity.size());
						txt_story_detail.setText(""
								+ listentity.get(pos).getDescription().split("Read more")[0]);
						txtauthordetail.setText("" + listentity.get(pos).getAuthorname());
						fav = listentity.get(pos).getFavourite();
						if (fav.equals("1")) {
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						} else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}
					}
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
						&& pos > 0) {
					// Previous page
					pos--;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText(""
							+ listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText("" + listentity.get(pos).getAuthorname());
					fav = listentity.get(pos).getFavourite();
					if (fav.equals("1")) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
				}
			} catch (Exception e) {
			}
			// Returns false in every case, so the fling is never reported as consumed.
			return false;
		}
	}

	/**
	 * Closes the handler that InitDatabase opened in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		databaseHandlerStatus.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * The two share IDs send the same promotional text. The rate and more-apps items open store
	 * pages in a viewer.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_share2:
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT,
						"Hindi Shayari-Status-Jokes");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Hindi Shayari-Status-Jokes app"
								+ " \n"
								+ "It is a best app for read and share Shayari-Status-Jokes."
								+ "\n"
								+ "You should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
				startActivity(Intent.createChooser(intent, "Share via"));

				break;
			case R.id.action_moreapp2:
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
				startActivity(intent2);
				break;
			case R.id.action_share:
				Intent intent1 = new Intent(Intent.ACTION_SEND);
				intent1.setType("text/plain");
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent1.putExtra(Intent.EXTRA_SUBJECT,
						"Hindi Shayari-Status-Jokes");
				intent1.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Hindi Shayari-Status-Jokes app"
								+ " \n"
								+ "It is a best app for read and share Shayari-Status-Jokes."
								+ "\n"
								+ "You should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
				startActivity(Intent.createChooser(intent1, "Share via"));

				break;
			case R.id.action_rate:
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
				startActivity(intentn);
				break;
			case R.id.action_moreapp:
					Intent intent3 = new Intent(Intent.ACTION_VIEW);
					intent3.setData(Uri.parse("https://play.google.com/store/search?q=samplestudio"));
					startActivity(intent3);
				break;
			default:

				break;
		}
		// Handled items still fall through to the superclass, whose result is what gets returned.
		return super.onOptionsItemSelected(item);
	}

}
