/*
 * Stand-in for the AdMob AdListener (play-services-ads is not served here and an ad service is
 * not rebuilt). The callbacks that the screens override, each doing nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
