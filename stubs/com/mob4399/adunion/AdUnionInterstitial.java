// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;
    private final String error;

    public AdUnionInterstitial(Activity activity, String adPosId, OnAuInterstitialAdListener listener) {
        this.listener = listener;
        error = AdUnionSDK.checkAdPosId(adPosId);
        if (error != null) {
            listener.onInterstitialLoadFailed(error);
        } else {
            listener.onInterstitialLoaded();
        }
    }

    // A loaded ad is shown and closed at once.
    public void show() {
        if (error != null) {
            listener.onInterstitialLoadFailed(error);
        } else {
            listener.onInterstitialClosed();
        }
    }
}
