// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    public void loadBanner(Activity activity, String adPosId, final OnAuBannerAdListener listener) {
        String error = AdUnionSDK.checkAdPosId(adPosId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        // A placeholder banner: white text on solid blue, naming its ad position.
        TextView banner = new TextView(activity);
        banner.setText("Ad " + adPosId);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xB4));
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBannerClicked();
            }
        });
        listener.onBannerLoaded(banner);
    }
}
