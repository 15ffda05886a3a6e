// Stand-in for Google Mobile Ads' banner AdView: an empty frame; every load answers no fill, so nothing shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adrequest.AdRequest;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No fill; the callers give the banner no listener, so nothing more happens. */
    public void loadAd(AdRequest request) {
    }

    // The callers' other names for loadAd, destroy (a), pause (c) and resume (d).
    public void load(AdRequest request) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
