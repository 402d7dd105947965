// Stand-in for the 4399 AdUnion SDK: no ad service here; callbacks come at once, on the caller's thread.
package com.mob4399.adunion;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    public static void init(Activity activity, AdUnionParams params, OnAuInitListener listener) {
        ConnectivityManager manager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onFailed("No network connection");
        } else {
            listener.onSucceed();
        }
    }

    // The error for an ad position id that cannot be loaded, or null when it can.
    static String checkAdPosId(String adPosId) {
        return TextUtils.isEmpty(adPosId) ? "Ad position id is empty" : null;
    }
}
