/*
 * Shows one entry at a time from the list passed in the launching intent. The user can step
 * through it with the previous and next buttons or a horizontal fling, share or copy the text, and
 * mark it as a favourite. The shared index pos picks the current entry. Each move changes pos by
 * one within 0..size-1 and then refreshes the counter, text, author and star icon from that entry.
 * A favourite toggle updates both the in-memory entity and the database handler, which onCreate
 * opens through InitDatabase and onDestroy closes.
 */
package com.dorraro.jokes.shayari.message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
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
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class JokesDetailActivity extends AppCompatActivity implements OnClickListener{
	Dialog dialog;
	TextView txt_story_detail;
	ImageButton butto_prev,butt_next;
	ImageButton imgbtn_st_fav,btn_st_share,btn_st_copy;
	// members for database handling
   DatabaseHandlerShayari databaseHandler;
   int textcolor;
   /**
    * Index of the entry on screen in listentity. It starts from the "pos" extra and stays in
    * 0..size-1 because each move checks the bounds before changing it.
    */
   int pos;
   int textsize;
   ArrayList<String> listprev=new ArrayList<String>();
   TextView txt_counter;
   /**
    * Comes from the "positiontable" extra and is passed unchanged, with the entry id, to the
    * database favourite calls.
    */
   int positiontable;
   ImageView imgexploresss;
   ScrollView scroll_detmainn;
    Animation animnext,animprevious;
    /**
     * Set only by Backup. Send_Email_Db attaches whatever it holds, so Backup has to run first.
     */
    File filep;
    ArrayList<ShowDataEntity> listentity;
    TextView txtmoree,txtauthordetail;
    /**
     * fontsize and fontsizeint have five entries each, lined up by index (for example "Tiny" sits
     * beside 12), and both go to the font size popup.
     */
    final String[] fontsize={"Default","Tiny","Small","Medium","Large"};
    final int[] fontsizeint={16,12,14,17,19};
    final String[] fontstyle={"Adorable","Aspire","Astigma","Boomerang","Calligrapher","Kids","San","Serief","Monospace","Default"};
    RelativeLayout sms_main_cover,storymain_coversss;
    PopupWindow pwMyPopWindow_second;
    /**
     * "1" marks the current entry as a favourite and shows the pressed star; any other value shows
     * the plain star.
     */
    String fav;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storydetail);
       
      
        txtmoree=(TextView)findViewById(R.id.txtmoree);
        txtauthordetail=(TextView)findViewById(R.id.txtauthordetail);
     	scroll_detmainn=(ScrollView)findViewById(R.id.scroll_detmainn);
    	scroll_detmainn.setBackgroundResource(Utils.getColor(JokesDetailActivity.this));
         AdView  adView= (AdView)findViewById(R.id.adViewnn);
         AdRequest adRequestn = new AdRequest.Builder().build();
 		 adView.loadAd(adRequestn);
      // Settings come from the private "colors" preferences; a missing key falls back to 0 for
      // text and 16 for textsize.
      SharedPreferences pref=getSharedPreferences("colors",MODE_PRIVATE);
        // database handler
       
        InitDatabase();
        
        textcolor=pref.getInt("text",0);
        txt_counter=(TextView)findViewById(R.id.txt_counter);
        textsize=pref.getInt("textsize", 16);
        animnext = AnimationUtils.loadAnimation(this,R.anim.popup_sideon);
         animprevious = AnimationUtils.loadAnimation(this,R.anim.pop_sideoff);
        txt_story_detail=(TextView)findViewById(R.id.txt_story_detail);
        txt_story_detail.setTextSize(textsize);
        // The popup is built once here and then reused by each tap on txtmoree.
        pwMyPopWindow_second = Utils.getFontSizePopup(this, txt_story_detail, fontsize, fontsizeint);
      butto_prev=(ImageButton)findViewById(R.id.imgbutto_prev);
      butt_next=(ImageButton)findViewById(R.id.imgbutt_next);
         btn_st_share=(ImageButton)findViewById(R.id.imgbtn_st_share);
   	     btn_st_copy=(ImageButton)findViewById(R.id.imgbtn_st_copy);
   	    imgbtn_st_fav=(ImageButton)findViewById(R.id.imgbtn_st_fav);
    
  
      imgexploresss=(ImageView)findViewById(R.id.imgexploresss);
        sms_main_cover=(RelativeLayout)findViewById(R.id.sms_main_cover);
        storymain_coversss=(RelativeLayout)findViewById(R.id.storymain_coversss);
      
      
       
        ApplyGesture();
      
    
        
       txtmoree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The same view toggles the popup, so a second tap dismisses it rather than
				// showing it again.
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();
				} else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
			
			}
		});
  		// All three extras are required: getExtras() and the list are dereferenced directly, so
  		// the caller has to supply "pos", "positiontable" and "sentitynew", with pos inside the
  		// list.
  		Intent in=getIntent();
  		 pos=in.getExtras().getInt("pos");
  		 
  		 positiontable=in.getExtras().getInt("positiontable");
  		 listentity=in.getParcelableArrayListExtra("sentitynew");
  		 // The counter is one-based: pos 0 in a 12-item list shows "1/12".
  		 txt_counter.setText((pos+1)+"/"+listentity.size());
  		
  		 fav=listentity.get(pos).getFavourite();
  		 if(fav.equals("1"))
			   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		   else
			   imgbtn_st_fav.setImageResource(R.drawable.star); 
  		 for (int i = 0; i < listentity.size(); i++) {
 			Log.d("valll "+i, "AA "+listentity.get(i).getContent());
 		}
  		
        if(textcolor==0)
        {
        	
        }
        
      
        for (int i = 0; i < listentity.size(); i++) {
			listprev.add(""+i);
		}
    	 // Only the text before the first "Read more" is shown, so "Joke text Read more..."
    	 // becomes "Joke text ". A description without the marker is shown whole. The share and
    	 // copy actions use the same cut.
    	 txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
    	 txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
 
    
        btn_st_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 	Intent intent = new Intent(Intent.ACTION_SEND);
			    intent.setType("text/plain");
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    intent.putExtra(Intent.EXTRA_SUBJECT,"");
			    intent.putExtra(Intent.EXTRA_TEXT,""+listentity.get(pos).getDescription().split("Read more")[0]);
			    startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
        
        btn_st_copy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				copyToClipboard(""+listentity.get(pos).getDescription().split("Read more")[0]);
				// The toast shows even when copyToClipboard caught and dropped an exception.
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});
        
       
        butto_prev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On the first entry this does nothing. Otherwise it steps back, plays the
				// previous animation and reloads each view from the new entry.
				if(pos>0)
				{
					pos=pos-1;
				
					sms_main_cover.startAnimation(animprevious);
					 txt_counter.setText((pos+1)+"/"+listentity.size());
					 txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
					 txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
					 fav=listentity.get(pos).getFavourite();
					 if(fav.equals("1"))
						   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					   else
						   imgbtn_st_fav.setImageResource(R.drawable.star);
                     // The buttons also jump back to the top, so the new text starts at its first
                     // line.
                     scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);		

				}
			}
		});
		 butt_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On the last entry (pos equal to size-1) this does nothing, which keeps pos
				// inside the list.
				if(pos<(listentity.size()-1))
				{
					pos=pos+1;
					sms_main_cover.startAnimation(animnext);
					 txt_counter.setText((pos+1)+"/"+listentity.size());
					 txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
					 txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
					 fav=listentity.get(pos).getFavourite();
					 if(fav.equals("1"))
						   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					   else
						   imgbtn_st_fav.setImageResource(R.drawable.star);
					 scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});
		 imgexploresss.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				}
			});
			
	       imgbtn_st_fav.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				   // The flag is read fresh from the entity, so an earlier toggle of the same
				   // entry is respected. The entity, the icon and the database change together, so
				   // going back to this entry shows the new state.
				   fav=listentity.get(pos).getFavourite();
                   if(fav.equals("1"))
                   {    
                	   listentity.get(pos).setFavourite("0");
                	   imgbtn_st_fav.setImageResource(R.drawable.star);
                	   databaseHandler.removefavvalue(listentity.get(pos).getId(),positiontable);
                   }
                   else
                   {        
                	   listentity.get(pos).setFavourite("1");
                	   databaseHandler.addfavvalue(listentity.get(pos).getId(),positiontable);
                      
                      
                	   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
                  }           				
				}
			});
			
      
	}
	/**
	 * Puts text on the system clipboard. Below Honeycomb it uses the older text ClipboardManager;
	 * from Honeycomb on it uses a plain-text ClipData labelled "Copy". Any exception is caught and
	 * ignored, so callers get no sign of failure.
	 */
	@SuppressLint("NewApi") public void copyToClipboard(String text) {
	    try {
	          // Get a handle to the clipboard service.
	         
	    	
	   	 if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.HONEYCOMB) {
	             android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
	                              getSystemService(Context.CLIPBOARD_SERVICE); 
	             //Set the text
	             clipboard.setText(text);
	       }
	       else
	       {
	            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
	                            getSystemService(Context.CLIPBOARD_SERVICE); 
	            android.content.ClipData clip = android.content.ClipData
	                             .newPlainText("Copy", text);
	            clipboard.setPrimaryClip(clip);
	       }
	    } catch (Exception e) {

	    }
	}
	
	/**
	 * Copies a database file byte for byte into external storage. The name is the current locale
	 * date-time plus ".sqlite", and the file is remembered in filep. Any exception is only
	 * printed.
	 */
	protected void Backup() {
		try {
			
			File dbFile = new File("/data/data/com.example.diwalispecial/databases/sms.sqlite");
			FileInputStream fis = new FileInputStream(dbFile);			
			
			DateFormat dateFormat = DateFormat.getDateTimeInstance();		
		    Calendar cal = Calendar.getInstance();
			String mydate=dateFormat.format(cal.getTime());
			
			
	        filep = new File(Environment.getExternalStorageDirectory(), mydate+".sqlite");
	       
			OutputStream output = new FileOutputStream(filep);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of file, which ends the loop, and only the bytes actually
			// read are written from each 1 KB buffer.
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
	 * Opens a chooser to send filep as a binary attachment with a fixed recipient, subject and
	 * body. filep has to be set by Backup beforehand.
	 */
	protected void Send_Email_Db(int position) {
		Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});	

        i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        i.putExtra(Intent.EXTRA_TEXT   , "Some message text");
        
        i.setType("application/octet-stream");
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));

	    startActivity(Intent.createChooser(i, "Send e-mail"));
		
	}
	/**
	 * Creates the database and then opens it. An IOException from creating becomes an Error and an
	 * SQLException from opening is rethrown, so either failure ends the activity's setup.
	 */
	private void InitDatabase() {
		  try {
	        	databaseHandler=new DatabaseHandlerShayari(JokesDetailActivity.this);
	        	
	        	databaseHandler.createdatabase();
	        } catch (IOException e) {
	            throw new Error("Unable to create database");
	        }
	 
	        try {
	        	databaseHandler.opendatabase();
	        }catch(SQLException sqle){
	        	throw sqle;
	        }
	}
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	
	
	/**
	 * Routes touches on both content layouts through one GestureDetector, whose MyGestureDetector
	 * handles flings. Setting a click listener makes each layout clickable, so it claims the down
	 * event and keeps receiving the move and up events that a fling needs.
	 */
	private void ApplyGesture() {
		gestureDetector = new GestureDetector(this, new MyGestureDetector());

		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {


				return gestureDetector.onTouchEvent(event);
			}
		};

		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		sms_main_cover.setOnClickListener(JokesDetailActivity.this);
		sms_main_cover.setOnTouchListener(gestureListener);	
		
	}
	@Override
	public void onClick(View arg0) {
	}
	/**
	 * Swipe limits in pixels and pixels per second. A fling counts only if it drifts no more than
	 * 250 vertically, travels more than 120 horizontally and moves faster than 200 horizontally.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_MIN_DISTANCE = 120; 
	class MyGestureDetector extends SimpleOnGestureListener
	{

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				
				// Too much vertical drift means the gesture is not a horizontal swipe, so nothing
				// changes.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) 
				{
					return false;
					
				}
				
				// A right-to-left swipe goes to the next entry. For example, start x 500 and end x
				// 300 give 200 > 120, and velocityX -1500 has abs 1500 > 200, so the next entry
				// loads if one exists.
				if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
				{
					
					if(pos<(listentity.size()-1))
					{
						pos=pos+1;
						sms_main_cover.startAnimation(animnext);
						
						 txt_counter.setText((pos+1)+"/"+listentity.size());
						 txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
						 txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
						   fav=listentity.get(pos).getFavourite();
						   if(fav.equals("1"))
								   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
							   else
								   imgbtn_st_fav.setImageResource(R.drawable.star); 
					}
					
				} 
				else if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					
					if(pos>0)
					{
						pos=pos-1;
						
						sms_main_cover.startAnimation(animprevious);
						 txt_counter.setText((pos+1)+"/"+listentity.size());
						 txt_story_detail.setText(""+listentity.get(pos).getDescription().split("Read more")[0]);
						 txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
						   fav=listentity.get(pos).getFavourite();
						   if(fav.equals("1"))
								   imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
							   else
								   imgbtn_st_fav.setImageResource(R.drawable.star); 
					}
				}
			} catch (Exception e) {
			
			}
			
			// The fling is reported as unhandled whatever happened above.
			return false;
		}
		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handler that InitDatabase opened in onCreate.
		databaseHandler.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Rate and the two more-apps items open store pages in a viewer, and both share items
	        // send the same promotional text through a chooser. Each case then returns the
	        // superclass result.
	        switch (item.getItemId()) {
	        
	            case R.id.action_rate:
	            	 Intent intentn = new Intent(Intent.ACTION_VIEW);
		                intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
		                startActivity(intentn);
	                break;
	                
	            case R.id.action_share:
	            		Intent intent = new Intent(Intent.ACTION_SEND);
	    			    intent.setType("text/plain");
	    			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    			    intent.putExtra(Intent.EXTRA_SUBJECT,"Hindi Shayari-Status-Jokes");
	    			    intent.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
	    			    startActivity(Intent.createChooser(intent, "Share via"));
	            	
	                break;
	                case R.id.action_share2:
	            	Intent intent1 = new Intent(Intent.ACTION_SEND);
    			    intent1.setType("text/plain");
    			    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    			    intent1.putExtra(Intent.EXTRA_SUBJECT,"Hindi Shayari-Status-Jokes");
    			    intent1.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
    			    startActivity(Intent.createChooser(intent1, "Share via"));
            	
                break;
                case R.id.action_moreapp:
                    Intent intent2  = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://play.google.com/store/search?q=examplestudio"));
                    startActivity(intent2);
                    break;
                    case R.id.action_moreapp2:
                    Intent intent3  = new Intent(Intent.ACTION_VIEW);
                    intent3.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    startActivity(intent3);
                    break;

	        default:
	            break;
	        }

	        return super.onOptionsItemSelected(item);
	    }
	
}
