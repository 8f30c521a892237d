// Stand-in for the ad service (Google Mobile Ads), which no registry here serves: a plain banner view
// that a layout can hold; loading an ad into it shows nothing and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
