/*
 * Lists the shayari entries of one category, chosen by the "pos" intent extra, under a banner ad.
 * onCreate opens the bundled database with DatabaseHandlerShayari and then runs Loaddata, which
 * shows a non-cancelable progress dialog, fetches the entries with getSmsMessage(pos) off the UI
 * thread and closes the database. When the fetch ends, the dialog is hidden and a
 * SubCategoriesShayariAdapter is built from the result together with the "image" extra. Menu items
 * open store pages or a share chooser with fixed text.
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

import com.adapter.SubCategoriesShayariAdapter;
import com.database.DatabaseHandlerShayari;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCatShayariActivity extends AppCompatActivity {
    /**
     * Valid only between InitDatabase and the end of doInBackground, which closes it after the
     * single query.
     */
    DatabaseHandlerShayari databaseHandlerShayari;
    TextView btnSetting, btn10, btn9, btn8, btn7, btn6, btn5, btn4, btn3, btnA, btnB, btn, btnf, btnshare, btnRateus, btnReport, btnC, btnother;
    ListView listsubcat, listpreparation;
    /**
     * Category index from the "pos" extra, 0 when absent; it is the only input to the query.
     */
    int pos;
    SubCategoriesShayariAdapter adp;
    ProgressDialog progress_dialog;
    /**
     * image comes from the "image" extra, not "img", and defaults to 0; it is passed straight to
     * the adapter.
     */
    int flagtype, textsize, textcolor, backcolor, image;
    int flafgtype = 0;
    /**
     * Replaced, not filled, by getDatabyCategorywise; the adapter receives the replacing list.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    /**
     * Gets a copy of each loaded entry by addAll and is never cleared, so a second load would
     * double its contents.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shayarilistactivity);


        AdView adViewn = (AdView) findViewById(R.id.adViewnn);

        AdRequest adRequestn = new AdRequest.Builder().build();
        // The ad loads independently of the list data, with a default request.
        adViewn.loadAd(adRequestn);
        listpreparation = (ListView) findViewById(R.id.listpreparation);
        Intent in = getIntent();
        pos = in.getIntExtra("pos", 0);
        image = in.getIntExtra("image", 0);
        // InitDatabase has to finish first, since the background task both queries and closes
        // databaseHandlerShayari.
        InitDatabase();
        new Loaddata().execute();
    }

    /**
     * The dialog shows before the query and is hidden after it, both on the UI thread, while the
     * query itself runs in the background.
     */
    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            getDatabyCategorywise();
            // Closed right after the one read, so nothing later in this activity can query it.
            databaseHandlerShayari.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hiding first and then binding means the list appears only after the dialog is gone.
            hideProgDialog();
            // Uses the listentity that doInBackground assigned, because onPostExecute runs only
            // after doInBackground returns; the other arguments are literal constants.
            adp = new SubCategoriesShayariAdapter(SubCatShayariActivity.this, listentity, 0, 0, "english", 0, image);
            listpreparation.setAdapter(adp);
        }
    }

    private void showProgDialog() {
        progress_dialog = null;
        // The light Holo theme is only used on API 11 or newer, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            progress_dialog = new ProgressDialog(SubCatShayariActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        else
            progress_dialog = new ProgressDialog(SubCatShayariActivity.this);
        progress_dialog.setMessage("Loading..");
        // With cancel disabled, back cannot close the dialog, so the user waits until
        // hideProgDialog runs.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    public void getDatabyCategorywise() {
        listentity = databaseHandlerShayari.getSmsMessage(pos);
        listentitysecond.addAll(listentity);
    }

    /**
     * The null and isShowing checks let this run with no dialog created or after it has already
     * closed.
     */
    private void hideProgDialog() {
        if (progress_dialog != null && progress_dialog.isShowing()) {
            progress_dialog.dismiss();
        }
    }

    private void InitDatabase() {
        try {
            databaseHandlerShayari = new DatabaseHandlerShayari(SubCatShayariActivity.this);
            // Any IOException while creating the database is turned into an Error, ending the
            // launch.
            databaseHandlerShayari.createdatabase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHandlerShayari.opendatabase();
        } catch (SQLException sqle) {
            // An open failure passes on as the same SQLException.
            throw sqle;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // True keeps the inflated menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Separate if tests, not else-if; after any branch the item still goes to the super call.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement

        if (id == R.id.action_rate) {
            Intent intentn = new Intent(Intent.ACTION_VIEW);
            // Points the view intent at this app's store listing.
            intentn.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message"));
            startActivity(intentn);
        }
        if (id == R.id.action_moreapp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=exampledev"));
            startActivity(intent);
        }
        if (id == R.id.action_share) {
            // Plain-text share with a fixed subject and body; the body carries the store link.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // When the task is reset, the target activity started from here is cleared from the
            // stack.
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
            sharingIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi I have downloaded Hindi Shayari-Status-Jokes app \n" +
                                    "It is a best app for read and share Shayari-Status-Jokes.\n" +
                                    "You should also try\n" +
                                    " https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

            // Wrapping in a chooser shows the app picker every time.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        if (id == R.id.action_moreapp2) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent2);
        }
        // Same intent as action_share.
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

        // Whatever the branches did, the super result is returned.
        return super.onOptionsItemSelected(item);
    }
}
