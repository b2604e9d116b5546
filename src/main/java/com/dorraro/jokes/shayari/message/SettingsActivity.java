package com.dorraro.jokes.shayari.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.Utils;

/**
 * Lets the user pick the background colour of the list rows and detail screens. The labels are in
 * the order of Utils.getColor, so a label's index is the value stored.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    final int[] colorlabels = {R.id.txt_green, R.id.txt_purple, R.id.txt_yellow, R.id.txt_accent};
    LinearLayout settings_cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        settings_cover = (LinearLayout) findViewById(R.id.settings_cover);
        settings_cover.setBackgroundResource(Utils.getColor(this));
        for (int id : colorlabels) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < colorlabels.length; i++) {
            if (v.getId() == colorlabels[i]) {
                Utils.saveBackground(this, i);
                settings_cover.setBackgroundResource(Utils.getColor(this));
            }
        }
    }
}
