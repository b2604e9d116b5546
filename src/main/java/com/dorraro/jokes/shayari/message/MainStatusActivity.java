/*
 * Shows nine status categories, each label pairing an English word with its Hindi form and a
 * drawable, under a banner ad, with the same options menu as the shayari screen. onCreate inflates
 * activity_main, loads the ad, fills two lists in matching order and passes them to
 * CategoryStatusAdapter for the ListView. Menu selections become VIEW or SEND intents handed to
 * startActivity, with no state kept between calls.
 */
package com.dorraro.jokes.shayari.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.adapter.CategoryStatusAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainStatusActivity extends AppCompatActivity {
	 /**
	  * Labels in "english/hindi" form, filled in step with listimg, nine entries each. As an
	  * instance field it starts empty for every new activity instance before onCreate appends.
	  */
	 ArrayList<String> list=new ArrayList<String>();

	  /**
	   * Drawable ids matched by position to list. The set and order differ from the shayari
	   * screen, so both lists here must change together.
	   */
	  ArrayList<Integer> listimg=new ArrayList<Integer>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);

			// Assumes activity_main holds an AdView with this id; otherwise findViewById returns
			// null and loadAd throws NullPointerException.
			AdView adView = (AdView) findViewById(R.id.adViewnn);
			AdRequest adRequestn = new AdRequest.Builder()
			        .build();
			adView.loadAd(adRequestn);
			
			
			list.add("best/श्रेष्ठ");
			list.add("funny/मजाकिया");
			list.add("love/प्यार");
			list.add("sad/दर्द");
			list.add("whatsap/व्हाट्सएप्प");
			list.add("birthday/जन्मदिन");
			list.add("flirt/इश्कबाज");
			list.add("attitude/रवैया");
			list.add("others/अन्य");
			
			
			// Position 0 lines up with "best/श्रेष्ठ" and position 8 with "others/अन्य"; inserting
			// an image anywhere shifts every later pairing.
			listimg.add(R.drawable.bearbar);
			listimg.add(R.drawable.child);
			listimg.add(R.drawable.married);
			listimg.add(R.drawable.sad);
			listimg.add(R.drawable.whtp);
			listimg.add(R.drawable.birthday);
			listimg.add(R.drawable.love);
			listimg.add(R.drawable.attitude);
			listimg.add(R.drawable.santabanta);
			
				
			
			ListView listpreparationmain=(ListView)findViewById(R.id.listpreparationmain);
			
			// The same fixed arguments 0, 0, "english" and 0 as the shayari screen, with the
			// status adapter in place of the shayari one.
			CategoryStatusAdapter adp=new CategoryStatusAdapter(MainStatusActivity.this,list,0, 0, "english", 0,listimg);
			listpreparationmain.setAdapter(adp);
			
			
			}
		

		/**
		 * Shares menu_main with the shayari screen, so both handle the same item ids; returning
		 * true shows the menu.
		 */
		public boolean onCreateOptionsMenu(Menu menu) {
	         MenuInflater inflater = getMenuInflater();
	         inflater.inflate(R.menu.menu_main, menu);
	         return true;
	     }
			
			/**
			 * Event Handling for individual menu item selected
			 * Identify single menu item by it's id
			 * */
			
			@Override
		    public boolean onOptionsItemSelected(MenuItem item) {
				
		        // After any case breaks, control still reaches the superclass call, whose result
		        // is returned for handled and unhandled ids alike.
		        switch (item.getItemId())
		        {
		         
		            case R.id.action_rate:
		            	  Intent in = new Intent(android.content.Intent.ACTION_VIEW);
		                      in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
		  					// Throws ActivityNotFoundException when nothing on the device can open
		  					// the store URL.
		  					startActivity(in);
		           
		            	break;
		            // Identical to action_share; both ids lead to the same chooser and message.
		            case R.id.action_share2:
		            	 Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
		                 intent1.setType("text/plain");
		                 // When the task is reset, the share activity is cleared from it.
		                 intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		                 intent1.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
		                 intent1.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
		                      
		                 startActivity(Intent.createChooser(intent1, "Share via"));
		            	
		                 break;
		                 
		            // Store search here; action_moreapp2 opens a developer page.
		            case R.id.action_moreapp:
		            	 Intent intent2 = new Intent(Intent.ACTION_VIEW);
						  intent2.setData(Uri.parse("https://play.google.com/store/search?q=examplestudio"));

						  startActivity(intent2);
		            	
		               break;
		            case R.id.action_moreapp2:
		            	 Intent intent3 = new Intent(Intent.ACTION_VIEW);
						  intent3.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
						  startActivity(intent3);
		               break;
		            case R.id.action_share:
		            	 Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		                 intent.setType("text/plain");
		                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		                 intent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
		                 // The body ends with this app's store link, so each share carries a link
		                 // back to the app.
		                 intent.putExtra(Intent.EXTRA_TEXT , "Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

		                 startActivity(Intent.createChooser(intent, "Share via"));
		            	
		            	break;
		        }
		        return super.onOptionsItemSelected(item);
		    }

}
