/*
 * Connects an ad SDK to the Cocos JavaScript layer: it initializes the SDK, loads banner,
 * interstitial and video ads, and reports each SDK event back to script by building a call string
 * that is evaluated on the GL thread. Ad events reach script as AdCallBack(id, state, msg), where
 * state is 0 loaded, 1 failed, 2 clicked, 3 closed, 4 shown and 5 completed. Interstitial and
 * video objects are kept per position ID in static maps. The first request for an ID creates and
 * stores the object, and later requests call show() on it. InitSDK must succeed before the ad
 * methods are used, and AppActivity.GetInst() must return the running activity.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Ad4399Manager {
    /**
     * Keyed by position ID. An entry is added on the first request and is never removed, so an ID
     * is constructed at most once while the map lives.
     */
    private static HashMap<String, AdUnionInterstitial> AdUnionInterstitialMap = new HashMap<String, AdUnionInterstitial>();
    private static HashMap<String, AdUnionVideo> AdUnionVideoMap = new HashMap<String, AdUnionVideo>();
    private final static String TAG = "Ad4399Manager";
    private final static String APP_ID = "YOUR_APP_ID";

    // Escapes text for use inside a double-quoted JavaScript string literal
    private static String EscapeJs(String text) {
        if (text == null) {
            // The caller wraps the result in quotes, so a null message reaches script as the
            // string "null", not the null value.
            return "null";
        }
        // Backslashes must be escaped first. Otherwise the backslashes added for quotes would be
        // doubled. For example, a"b becomes a\"b, and a\b becomes a\\b.
        return text.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private static void SdkCallBack(int nCode, final String szMsg) {
        final AppActivity appActivity = AppActivity.GetInst();
        // SdkCallBack(1, "bad id") yields window.Ad4399Manager.SdkCallBack(1,"bad id"). Code 0
        // means success and 1 means failure.
        final String str = "window.Ad4399Manager.SdkCallBack(" + nCode + ",\"" + EscapeJs(szMsg) + "\")";
        // SDK listeners may fire on other threads, so evaluation is posted to the GL thread, where
        // the Cocos script engine runs.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    private static void AdCallBack(final String adPosId, int state, final String szMsg) {
        final AppActivity appActivity = AppActivity.GetInst();
        final String str = "window.Ad4399Manager.AdCallBack(\"" + EscapeJs(adPosId) + "\"," + state + ",\"" + EscapeJs(szMsg) + "\")";
        Log.i(TAG, str);
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    public static void InitSDK() {
        final AppActivity appActivity = AppActivity.GetInst();
        // SDK 初始化参数
        AdUnionParams params = new AdUnionParams.Builder(APP_ID)
                .setDebug(true)
                .build();
        // Both outcomes are reported through SdkCallBack. The ad loads below start only after init
        // succeeds.
        AdUnionSDK.init(appActivity, params, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "SDK initialize succeed");
                SdkCallBack(0, "Ok");
                //banner
                OnShowBanner("4440");
                //插屏
                OnShowAdUnionInterstitial("4441");
                //视频
                OnShowAdUnionVideo("4438");
            }

            @Override
            public void onFailed(String errorMsg) {
                //SDK 初始化失败
                Log.i(TAG, "SDK initialize onFailed,error msg = " + errorMsg);
                SdkCallBack(1, errorMsg);
                // An init failure is reported with code 1 and then closes the activity.
                AppActivity.GetInst().finish();
            }
        });
    }

    public static void OnShowBanner(String adPosId) {
        Log.e(TAG, "banner test");
        AppActivity appActivity = AppActivity.GetInst();
        // Banners are not cached. Each call creates a new banner, and each successful load adds
        // another view to the content.
        AdUnionBanner adUnionBanner = new AdUnionBanner();
        adUnionBanner.loadBanner(appActivity, adPosId, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                Log.i("AD_DEMO", "banner 加载成功");
                // A View can have only one parent, and addContentView throws if the view is
                // already attached, so it is detached first.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                // Full width, natural height, pinned to the bottom of the content FrameLayout,
                // over the game view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                AppActivity appActivity = AppActivity.GetInst();
                appActivity.addContentView(bannerView, params);

                AdCallBack(adPosId, 0, "Ok");
            }

            @Override
            public void onBannerFailed(String errorMsg) {
                Log.i("AD_DEMO", "banner 加载失败：" + errorMsg);
                AdCallBack(adPosId, 1, errorMsg);
            }

            @Override
            public void onBannerClicked() {
                Log.i("AD_DEMO", "banner 广告被点击");
                AdCallBack(adPosId, 2, "clicked");
            }

            @Override
            public void onBannerClosed() {
                Log.i("AD_DEMO", "banner 广告被关闭");
                AdCallBack(adPosId, 3, "closed");
            }
        });
    }

    public static void OnShowAdUnionInterstitial(String adPosId) {
        final AppActivity appActivity = AppActivity.GetInst();
        AdUnionInterstitial adUnionInterstitial = AdUnionInterstitialMap.get(adPosId);
        if (adUnionInterstitial == null) {
            // Construction only registers the listener and starts the SDK's load. Showing happens
            // on a later call with the same ID, through the else branch.
            adUnionInterstitial = new AdUnionInterstitial(appActivity, adPosId, new OnAuInterstitialAdListener() {
                @Override
                public void onInterstitialLoaded() {
                    Log.e(TAG, "Intertitial loaded and show");
                    AdCallBack(adPosId, 0, "Ok");
                }

                @Override
                public void onInterstitialLoadFailed(String errorMsg) {
                    Log.e(TAG, "Intertitial error:" + errorMsg);
                    AdCallBack(adPosId, 1, errorMsg);
                }

                @Override
                public void onInterstitialClicked() {
                    Log.e(TAG, "Intertitial clicked");
                    AdCallBack(adPosId, 2, "clicked");
                }

                @Override
                public void onInterstitialClosed() {
                    Log.e(TAG, "Intertitial closed");
                    AdCallBack(adPosId, 3, "closed");
                }
            });

            // The object is stored even before it has loaded. A load failure leaves it in the map,
            // so the next request calls show() on this same instance.
            AdUnionInterstitialMap.put(adPosId, adUnionInterstitial);
        } else {
            adUnionInterstitial.show();
        }
    }

    public static void OnShowAdUnionVideo(String adPosId) {
        final AppActivity appActivity = AppActivity.GetInst();
        AdUnionVideo videoAd = AdUnionVideoMap.get(adPosId);
        if (videoAd == null) {
            // The video listener adds two states beyond the shared ones: 4 when playback is shown
            // and 5 when it completes, which lets script tell a finished view from an early close
            // (3).
            videoAd = new AdUnionVideo(appActivity, adPosId, new OnAuVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    Log.e(TAG, "VideoAd loaded");
                    AdCallBack(adPosId, 0, "Ok");
                }

                @Override
                public void onVideoAdShow() {
                    Log.e(TAG, "VideoAd show");
                    AdCallBack(adPosId, 4, "showed");
                }

                @Override
                public void onVideoAdFailed(String errorMsg) {
                    Log.e(TAG, "VideoAd error:" + errorMsg);
                    AdCallBack(adPosId, 1, errorMsg);
                }

                @Override
                public void onVideoAdClicked() {
                    Log.e(TAG, "VideoAd clicked");
                    AdCallBack(adPosId, 2, "clicked");
                }

                @Override
                public void onVideoAdClosed() {
                    Log.e(TAG, "VideoAd closed");
                    AdCallBack(adPosId, 3, "closed");
                }

                @Override
                public void onVideoAdComplete() {
                    Log.e(TAG, "VideoAd complete");
                    AdCallBack(adPosId, 5, "completed");
                }
            });
            // As with interstitials, the first call only creates and caches the object, and a
            // second call with the same ID is needed to show it.
            AdUnionVideoMap.put(adPosId, videoAd);
        } else {
            videoAd.show();
        }
    }
}
