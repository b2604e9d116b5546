/*
 * Lists the status entries of one category, given by the "pos" intent extra, under a banner ad.
 * onCreate opens the bundled database with DataBaseHandlerStatus and then starts Loaddata, which
 * reads the entries with getStatus(pos) on a background thread and closes the database. When the
 * read finishes, a SubCategoryStatusAdapter is built from the result and the "img" extra and set
 * on the list on the UI thread. Unlike the joke and shayari lists, this load shows no progress
 * dialog. Menu items open store pages or a share chooser with fixed text.
 */
package com.dorraro.jokes.shayari.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SubCategoryStatusAdapter;
import com.database.DataBaseHandlerStatus;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubStatusActivity extends AppCompatActivity {
    /**
     * Opened in InitDatabase and closed inside doInBackground once getStatus returns, so it is
     * closed for the rest of the activity.
     */
    DataBaseHandlerStatus databaseHandler;
    TextView btnSetting, btn10, btn9, btn8, btn7, btn6, btn5, btn4, btn3, btnA, btnB, btn, btnf, btnshare, btnRateus, btnReport, btnC, btnother;
    ListView listsubcat, listpreparation;
    /**
     * Both come from intent extras and fall back to 0; pos chooses the status category and img
     * goes to the adapter as is.
     */
    int pos, img;
    SubCategoryStatusAdapter adp;
    ProgressDialog progress_dialog;
    int flagtype, textsize, textcolor, backcolor;
    int flafgtype = 0;
    /**
     * getDatabyCategorywise assigns the handler's list here; the empty initial list is discarded.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    /**
     * Collects a copy of the loaded entries by addAll and is never reset, so repeat loads would
     * stack duplicates.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity);


        AdView adViewn = (AdView) findViewById(R.id.adViewnn);

        AdRequest adRequestn = new AdRequest.Builder().build();
        // The banner ad is requested with default settings, apart from the list load.
        adViewn.loadAd(adRequestn);
        listpreparation = (ListView) findViewById(R.id.listpreparation);
        Intent in = getIntent();
        pos = in.getIntExtra("pos", 0);
        img = in.getIntExtra("img", 0);
        // Must come before execute, since the background task queries and closes databaseHandler.
        InitDatabase();
        new Loaddata().execute();
    }

    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Nothing is shown here, so the list stays empty with no loading dialog until
            // onPostExecute runs.
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            getDatabyCategorywise();
            // The handler is closed on the background thread straight after the query.
            databaseHandler.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so it sees the list getStatus returned;
            // the middle arguments are fixed constants.
            adp = new SubCategoryStatusAdapter(SubStatusActivity.this, listentity, 0, 0, "english", 0, img);
            listpreparation.setAdapter(adp);
            }
    }

    private void showProgDialog() {
        progress_dialog = null;
        // API 11 and newer get the light Holo theme, older ones the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            progress_dialog = new ProgressDialog(SubStatusActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        else
            progress_dialog = new ProgressDialog(SubStatusActivity.this);
        progress_dialog.setMessage("Loading..");
        // A non-cancelable dialog can only be closed by hideProgDialog.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    public void getDatabyCategorywise() {
        // Uses getStatus, not getSmsMessage, so rows come from the status data.
        listentity = databaseHandler.getStatus(pos);
        listentitysecond.addAll(listentity);
    }

    private void hideProgDialog() {
        // Skips the dismiss when no dialog exists or it is already closed.
        if (progress_dialog != null && progress_dialog.isShowing()) {
            progress_dialog.dismiss();
        }
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DataBaseHandlerStatus(SubStatusActivity.this);
            // If copying or creating the database fails, the IOException is raised as an Error and
            // the activity does not start.
            databaseHandler.createdatabase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            // The SQLException from opening propagates unchanged.
            throw sqle;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // True lets the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are checked with independent ifs, and control always reaches the super call.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
            Intent intentn = new Intent(Intent.ACTION_VIEW);
            // Opens this app's listing on the Play Store.
            intentn.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
            startActivity(intentn);
        }
        if (id == R.id.action_moreapp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens a Play Store search page.
            intent.setData(Uri.parse("https://play.google.com/store/search?q=exampledev"));
            startActivity(intent);
        }
        if (id == R.id.action_share) {
            // Sends a plain-text invite with a fixed subject and the store link in the body.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
            sharingIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi I have downloaded Hindi Shayari-Status-Jokes app \n" +
                                    "It is a best app for read and share Shayari-Status-Jokes.\n" +
                                    "You should also try\n" +
                                    " https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

            // The chooser asks for a target app every time.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        if (id == R.id.action_moreapp2) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            // Opens a developer page on the Play Store.
            intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent2);
        }
        // Identical to action_share.
        if (id == R.id.action_share2) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
            sharingIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi I have downloaded Hindi Shayari-Status-Jokes app \n" +
                                    "It is a best app for read and share Shayari-Status-Jokes.\n" +
                                    "You should also try\n" +
                                    " https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

        // Returns the super result even after handling an item here.
        return super.onOptionsItemSelected(item);
    }
}
