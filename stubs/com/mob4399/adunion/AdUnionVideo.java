// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private final String error;

    public AdUnionVideo(Activity activity, String adPosId, OnAuVideoAdListener listener) {
        this.listener = listener;
        error = AdUnionSDK.checkAdPosId(adPosId);
        if (error != null) {
            listener.onVideoAdFailed(error);
        } else {
            listener.onVideoAdLoaded();
        }
    }

    // A loaded video is played to its end at once.
    public void show() {
        if (error != null) {
            listener.onVideoAdFailed(error);
        } else {
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        }
    }
}
