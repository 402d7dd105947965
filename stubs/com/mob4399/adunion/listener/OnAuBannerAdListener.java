// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View bannerView);

    void onBannerFailed(String errorMsg);

    void onBannerClicked();

    void onBannerClosed();
}
