/*
 * Stand-in for the ad request of the ad service (com.google.android.gms.ads): it carries nothing,
 * since the stand-in AdView loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
