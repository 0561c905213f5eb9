/*
 * Stand-in for the AdMob banner AdView (play-services-ads is not served here and an ad service is
 * not rebuilt). A plain View that layouts can hold; no ad ever loads, so every load is reported
 * to the listener as failed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private static final int NO_AD = 3;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports failure at once, loading nothing; AdMob fetches an ad over the network.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(NO_AD);
        }
    }
}
