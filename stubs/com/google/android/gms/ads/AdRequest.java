/*
 * Stand-in for the AdMob AdRequest (play-services-ads is not served here and an ad service is
 * not rebuilt). A request carries nothing: no ad is ever fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Builds an empty request; AdMob's carries the builder's settings.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
