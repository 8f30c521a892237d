// Stand-in for the ad service (Google Mobile Ads), which no registry here serves: the callback that
// InterstitialAd calls when its ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
