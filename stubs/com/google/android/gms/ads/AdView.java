/*
 * Stand-in for the banner view of the ad service (com.google.android.gms.ads). The ad service is
 * not rebuilt here: this view holds the banner's place in the layouts and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in takes the request and shows no ad. */
    public void loadAd(AdRequest request) {
    }
}
