/*
 * Start screen with four labels, each opening a different screen when clicked: jokes, status,
 * shayari or settings. The activity itself handles all four clicks and dispatches on the clicked
 * view's id.
 */
package com.dorraro.jokes.shayari.message;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener{
    TextView jokes_main, shayari_main, status_main, othersss;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashnew);

        // Loaded from assets once and applied to all four labels.
        Typeface tf = Typeface.createFromAsset(getAssets(), "MontserratLight.ttf");
        jokes_main = (TextView)findViewById(R.id.jokes_main_txt);
        shayari_main = (TextView)findViewById(R.id.shayari_main_txt);
        status_main = (TextView)findViewById(R.id.status_main_txt);
        othersss = (TextView)findViewById(R.id.othersss_txt);

        jokes_main.setOnClickListener(this);
        shayari_main.setOnClickListener(this);
        status_main.setOnClickListener(this);
        othersss.setOnClickListener(this);

        jokes_main.setTypeface(tf);
        shayari_main.setTypeface(tf);
        status_main.setTypeface(tf);
        othersss.setTypeface(tf);

        initAction();
    }

    /**
     * Called last in onCreate, after the views are found and their listeners set; its body has no
     * statements.
     */
    private void initAction(){

    }

    @Override
    public void onClick(View v) {
        // Each id starts its own activity; a click from any other view falls to default and does
        // nothing.
        switch (v.getId()){
            case R.id.jokes_main_txt:
                startActivity(new Intent(SplashActivity.this, MainJokesActivity.class));
                break;
            case R.id.status_main_txt:
                startActivity(new Intent(SplashActivity.this, MainStatusActivity.class));
                break;
            case R.id.shayari_main_txt:
                startActivity(new Intent(SplashActivity.this, MainShayariActivity.class));
                break;
            case R.id.othersss_txt:
                startActivity(new Intent(SplashActivity.this, SettingsActivity.class));
                break;
            default:
                break;
        }
    }
}
