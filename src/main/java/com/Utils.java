/*
 * Keeps the chosen row background as an index in the private "mypref" preferences and maps it to
 * one of four color resources, which the list adapters pass to setBackgroundResource.
 * getFontSizePopup builds the text size picker on its own and writes to a separate preferences
 * file, "colors".
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorraro.jokes.shayari.message.R;

import java.util.ArrayList;

public class Utils {


    /**
     * Stores the index with commit, which writes synchronously before returning; getColor accepts
     * only 0 to 3, so the value passed here should stay in that range.
     */
    public static void saveBackground(Activity act, int value) {

        SharedPreferences pref = act.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("background", value);
        edit.commit();

    }

    public static int getBackground(Activity act) {
        SharedPreferences pref = act.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // With nothing saved yet the index defaults to 0, which getColor maps to Green.
        int value = pref.getInt("background", 0);
        return value;
    }

    /**
     * Returns a color resource id, not a color value: index 0 gives Green, 1 Purple, 2 Yellow and
     * 3 colorAccent, and any other stored index makes get throw IndexOutOfBoundsException.
     */
    public static int getColor(Activity act) {

        int value = getBackground(act);
        ArrayList<Integer> listint = new ArrayList<>();
        listint.clear();
        listint.add(R.color.Green);
        listint.add(R.color.Purple);
        listint.add(R.color.Yellow);
        listint.add(R.color.colorAccent);

        return listint.get(value);
    }

    /**
     * The text size popup of the detail screens: it lists the labels, and picking one sets the
     * matching size on txt, stores it as "textsize" in the "colors" preferences and closes.
     */
    public static PopupWindow getFontSizePopup(final Activity act, final TextView txt, String[] labels, final int[] sizes) {
        ListView list = new ListView(act);
        list.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, labels));
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sizes is read at the clicked label's position, so it needs at least as many
                // entries as labels; setTextSize treats the number as sp.
                txt.setTextSize(sizes[position]);
                act.getSharedPreferences("colors", Context.MODE_PRIVATE).edit().putInt("textsize", sizes[position]).commit();
                popup.dismiss();
            }
        });
        return popup;
    }

}
