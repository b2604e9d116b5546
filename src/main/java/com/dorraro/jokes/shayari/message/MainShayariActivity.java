/*
 * Shows a list of Hindi shayari categories, each paired with a drawable, under a banner ad, and
 * offers an options menu for rating, sharing and opening store links. onCreate fills two lists in
 * matching order and hands both to CategoriesShayariAdapter, which backs the ListView. The menu
 * callbacks build ACTION_VIEW or ACTION_SEND intents and pass them to startActivity, keeping no
 * state between calls.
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

import com.adapter.CategoriesShayariAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainShayariActivity extends AppCompatActivity {
	 /**
	  * Category labels, filled in the same order as listimg. As an instance field it starts empty
	  * for each new activity instance, so onCreate always appends exactly 15 labels.
	  */
	 ArrayList<String> list=new ArrayList<String>();

	  /**
	   * Drawable resource ids, one per label in list and added in the same order. Both lists end
	   * with 15 entries, so adding or removing a category means changing both.
	   */
	  ArrayList<Integer> listimg=new ArrayList<Integer>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_shayarimain);

			// The cast and loadAd assume activity_shayarimain contains an AdView with this id; a
			// missing view makes findViewById return null and loadAd throw NullPointerException.
			AdView adView = (AdView) findViewById(R.id.adViewnn);
			// A default request with no extra targeting or test-device settings.
			AdRequest adRequestn = new AdRequest.Builder()
			        .build();
			adView.loadAd(adRequestn);
			
			
			list.add("शुभकामनाएँ");
			list.add("दोस्ती");
			list.add("मजेदार");
			list.add("भगवन");
			list.add("प्रेरणा स्त्रोत");
			list.add("जीवन");
			list.add("मोहब्बत");
			list.add("यादें");
			list.add("अन्य");
			list.add("राजनीति");
			list.add("प्रेम");
			list.add("दर्द");
			list.add("शराब");
			list.add("बेवफा");
			list.add("जन्मदिन");
			
			listimg.add(R.drawable.bestwishesh);
			listimg.add(R.drawable.husband);
			listimg.add(R.drawable.child);
			listimg.add(R.drawable.god);
			listimg.add(R.drawable.motivational);
			listimg.add(R.drawable.kanjoos);
			listimg.add(R.drawable.married);
			listimg.add(R.drawable.officework);
			listimg.add(R.drawable.santabanta);
			listimg.add(R.drawable.politics);
			listimg.add(R.drawable.love);
			listimg.add(R.drawable.sad);
			listimg.add(R.drawable.bearbar);
			listimg.add(R.drawable.bewfa);
			listimg.add(R.drawable.birthday);
			
			
			ListView listpreparationmain=(ListView)findViewById(R.id.listpreparationmain);
			
			// The adapter receives this activity as context, both lists, and the fixed arguments
			// 0, 0, "english" and 0; the rows shown are whatever the adapter builds from them.
			CategoriesShayariAdapter adp=new CategoriesShayariAdapter(MainShayariActivity.this,list,0, 0, "english", 0,listimg);
			listpreparationmain.setAdapter(adp);
			
			
			}
		

		/**
		 * Inflates menu_main so its items reach onOptionsItemSelected; returning true makes the
		 * menu visible.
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
				
		        // Each case starts one activity and breaks; every path, including ids not listed
		        // here, then returns the superclass result rather than true.
		        switch (item.getItemId())
		        {
		         
		            case R.id.action_rate:
		            	  // ACTION_VIEW on a web URL lets the system pick a store app or browser;
		            	  // startActivity throws ActivityNotFoundException if no installed app can
		            	  // handle it.
		            	  Intent in = new Intent(android.content.Intent.ACTION_VIEW);
		                      in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
		                      
		  					startActivity(in);
		           
		            	break;
		            // Builds the same share message as action_share; createChooser shows the app
		            // picker every time instead of letting a default app take over.
		            case R.id.action_share2:
		            	 Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
		                 intent1.setType("text/plain");
		                 // Clears the started share activity from the task when the task is reset,
		                 // so returning to the app does not land back in the share screen.
		                 intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		                 intent1.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
		                 intent1.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");
		                      
		                 startActivity(Intent.createChooser(intent1, "Share via"));
		            	
		                 break;
		                 
		            // Opens a store search, while action_moreapp2 below opens a developer page.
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
		                 intent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Hindi Shayari-Status-Jokes app \nIt is a best app for read and share Shayari-Status-Jokes.\nYou should also try\n https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

		                 startActivity(Intent.createChooser(intent, "Share via"));
		            	
		            	break;
		        }
		        return super.onOptionsItemSelected(item);
		    }

}
