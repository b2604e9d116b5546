/*
 * Home screen that lists joke categories. onCreate loads a banner ad, fills twelve Hindi category
 * labels and twelve drawables in matching order, and hands both lists to a CategoriesAdapter on
 * the ListView. The options menu offers the same rate, share and more-apps actions as the detail
 * screen.
 */
package com.dorraro.jokes.shayari.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.adapter.CategoriesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainJokesActivity extends AppCompatActivity {
	/**
	 * The labels and listimg are filled in the same order, so the image at index i goes with the
	 * label at index i. Add or remove an entry at the same spot in both lists.
	 */
	ArrayList<String> list=new ArrayList<String>();
	ArrayList<Integer> listimg=new ArrayList<Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The banner ad gets a plain request with no extra targeting.
		AdView  adView= (AdView)findViewById(R.id.adViewnn);
	      AdRequest  adRequestn = new AdRequest.Builder().build();
		 adView.loadAd(adRequestn);
		
			list.add("बार-बियर");
			list.add("बॉय फ्रैंड-गर्लफ्रेंड");	
			list.add("बच्चे");
			list.add("डॉक्टर");	
			list.add("पति-पत्नी");
			list.add("कंजूस");
			list.add("विवाहित जीवन");
			list.add("दफ्तर");
			list.add("संता-बंता");
			list.add("छात्र-अध्यापक");
			list.add("वकील");
			list.add("अन्य");
			
			// Twelve drawables, one for each label above and in the same order; a mismatch in
			// count or order would pair categories with the wrong pictures.
			listimg.add(R.drawable.bearbar);	
			listimg.add(R.drawable.boyfriendgirl);
			listimg.add(R.drawable.child);	
			listimg.add(R.drawable.doctor);
			listimg.add(R.drawable.husband);	
			listimg.add(R.drawable.kanjoos);
			listimg.add(R.drawable.married);
			listimg.add(R.drawable.officework);
			listimg.add(R.drawable.santabanta);
			listimg.add(R.drawable.teacher);
			listimg.add(R.drawable.lawyer);
			listimg.add(R.drawable.others);
		
	
		ListView listpreparationmain =  (ListView) findViewById(R.id.listpreparationmain);
		// The adapter receives the labels and the images together; the other arguments are fixed
		// values for this screen.
		CategoriesAdapter adp = new CategoriesAdapter(this,list,0,0,"english",0,listimg);
		listpreparationmain.setAdapter(adp);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        
	            // Opens the app's store page in whatever app handles the view intent.
	            case R.id.action_rate:
	            	 Intent intentn = new Intent(Intent.ACTION_VIEW);
		                intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
		                startActivity(intentn);
	                break;
	                
	            // Both share items build the same plain-text intent with a fixed subject and
	            // promotional message, then show a chooser titled "Share via".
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
                // The two more-apps items open different store pages for the same developer.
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

	        // Every case, including unknown items, ends by returning the superclass result rather
	        // than true.
	        return super.onOptionsItemSelected(item);
	    }
	
}
