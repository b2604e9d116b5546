/*
 * Shows the joke entries of one category, whose index arrives as the "pos" intent extra, in a list
 * under a banner ad. onCreate opens the bundled database through DatabaseHandlerShayari and then
 * starts Loaddata. Loaddata shows a blocking progress dialog, reads the entries with
 * getSmsMessage(pos) on a background thread, closes the database, then hides the dialog and binds
 * a SubCategoriesAdapter to the list on the UI thread. The options menu opens store pages or a
 * text share chooser.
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

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandlerShayari;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCatJokesActivity extends AppCompatActivity {
    /**
     * Opened in InitDatabase before the load starts and closed by Loaddata right after the read,
     * so it cannot serve further queries once loading ends.
     */
    DatabaseHandlerShayari databaseHandler;
    TextView btnSetting, btn10, btn9, btn8, btn7, btn6, btn5, btn4, btn3, btnA, btnB, btn, btnf, btnshare, btnRateus, btnReport, btnC, btnother;
    ListView listsubcat, listpreparation;
    /**
     * Both are read from intent extras and are 0 when the extra is missing; pos picks what
     * getSmsMessage returns and img is handed to the adapter unchanged.
     */
    int pos, img;
    SubCategoriesAdapter adp;
    ProgressDialog progress_dialog;
    int flagtype, textsize, textcolor, backcolor;
    int flafgtype = 0;
    /**
     * getDatabyCategorywise swaps in a new list, so the adapter is bound to the handler's result
     * and this initial empty list is dropped.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    /**
     * Only ever appended to, never cleared, so running the load twice on one instance would hold
     * each entry twice.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity);


        // The banner ad request is built with default settings and loads on its own, independently
        // of the list load.
        AdView adViewn = (AdView) findViewById(R.id.adViewnn);

        AdRequest adRequestn = new AdRequest.Builder().build();
        adViewn.loadAd(adRequestn);
        listpreparation = (ListView) findViewById(R.id.listpreparation);
        Intent in = getIntent();
        pos = in.getIntExtra("pos", 0);
        img = in.getIntExtra("img", 0);
        // The database must be open before Loaddata runs, because doInBackground queries through
        // databaseHandler and then closes it.
        InitDatabase();
        new Loaddata().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it, so the
     * dialog and adapter work stays on the UI side while the query runs in the background.
     */
    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Closing straight after the read frees the database whether or not any rows came
            // back.
            getDatabyCategorywise();
            databaseHandler.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the adapter is set, so the list fills once loading
            // has finished.
            hideProgDialog();
            // listentity is read here only after doInBackground has reassigned it; the other
            // arguments are fixed constants passed through as they are.
            adp = new SubCategoriesAdapter(SubCatJokesActivity.this, listentity, 0, 0, "english", 0, img);
            listpreparation.setAdapter(adp);

        }
    }

    private void showProgDialog() {
        progress_dialog = null;
        // On API 11 and newer the dialog gets the light Holo theme; older devices get the default
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            progress_dialog = new ProgressDialog(SubCatJokesActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        else
            progress_dialog = new ProgressDialog(SubCatJokesActivity.this);
        progress_dialog.setMessage("Loading..");
        // Not cancelable, so the user cannot dismiss it with back; only hideProgDialog closes it.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    public void getDatabyCategorywise() {
        listentity = databaseHandler.getSmsMessage(pos);


        listentitysecond.addAll(listentity);

    }

    /**
     * Does nothing when no dialog was created or it is no longer showing, so a second call or an
     * early call cannot fail.
     */
    private void hideProgDialog() {
        if (progress_dialog != null && progress_dialog.isShowing()) {
            progress_dialog.dismiss();
        }
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandlerShayari(SubCatJokesActivity.this);
            // An IOException from creating the database becomes an Error, which stops the activity
            // start instead of continuing with no data.
            databaseHandler.createdatabase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            // The SQLException from opening is rethrown unchanged, so a failed open also ends
            // onCreate.
            throw sqle;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested in its own if, so at most one branch matches, and every path still
        // reaches the super call at the end.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
            Intent intentn = new Intent(Intent.ACTION_VIEW);
            // Opens this app's Play Store page in whatever app handles the URL.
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
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Marks the shared-to activity so it is cleared when the task is reset, for example
            // when the app is relaunched from the launcher.
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Shayari-Status-Jokes");
            sharingIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi I have downloaded Hindi Shayari-Status-Jokes app \n" +
                                    "It is a best app for read and share Shayari-Status-Jokes.\n" +
                                    "You should also try\n" +
                                    " https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message");

            // The chooser lets the user pick the target app each time instead of using a saved
            // default.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        if (id == R.id.action_moreapp2) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            // Opens a developer page on the Play Store, not a search.
            intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent2);
        }
        // Builds the same share intent as action_share, so both menu items behave alike.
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

        // The super call's result is returned even when a branch above has already handled the
        // item.
        return super.onOptionsItemSelected(item);
    }
}
