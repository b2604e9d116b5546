package com;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dorraro.jokes.shayari.message.R;

import java.util.ArrayList;

public class Utils {


    /**
     * commit writes synchronously, so a getBackground call right after this already sees the new
     * value.
     */
    public static void saveBackground(Activity act, int value) {

        SharedPreferences pref = act.getSharedPreferences("mypref", 0);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("background", value);
        edit.commit();

    }

    public static int getBackground(Activity act) {
        SharedPreferences pref = act.getSharedPreferences("mypref", 0);
        int value = pref.getInt("background", 0);
        return value;
    }

    /**
     * The stored value indexes this four-entry list, so it must be 0 to 3. When nothing was saved
     * it is 0, which gives Green.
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

}
