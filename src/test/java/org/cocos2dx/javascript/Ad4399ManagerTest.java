/*
 * Robolectric tests that start AppActivity, call Ad4399Manager's static show methods and check the
 * JavaScript calls sent back through the bridge. Every check reads through scripts(), so
 * consecutive checks each see only the calls made since the previous one. Expected strings come
 * from ad(), which copies the AdCallBack format. In these tests state 0 comes with Ok, 1 with an
 * error text, 2 with clicked, 3 with closed, 4 with showed and 5 with completed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Ad4399Manager's caches are static and live on between test methods, so each test uses its own ids.
@RunWith(RobolectricTestRunner.class)
public class Ad4399ManagerTest {
    private static final String CALL = "window.Ad4399Manager.";

    // The scripts handed to the JavaScript bridge since the last clear, once the GL tasks have run.
    private static List<String> scripts() {
        // Bridge calls are posted through runOnGLThread, so they reach the log only after the main
        // looper has run its queued tasks here.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        ShadowLog.clear();
        return scripts;
    }

    private static String ad(String adPosId, int state, String msg) {
        // Applies no escaping, so callers pass the id already escaped; ad("4440", 0, "Ok") gives
        // window.Ad4399Manager.AdCallBack("4440",0,"Ok").
        return CALL + "AdCallBack(\"" + adPosId + "\"," + state + ",\"" + msg + "\")";
    }

    private static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drops the startup calls, so a test's first check sees only what its own calls produce.
        scripts();
        return activity;
    }

    private static View lastContentView(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last-added child of the content frame, which these tests treat as the banner
        // view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startInitsSdkThenLoadsBannerInterstitialAndVideo() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        List<String> scripts = scripts();
        // The init result must come first, ahead of any ad callback.
        assertEquals(CALL + "SdkCallBack(0,\"Ok\")", scripts.get(0));
        assertTrue(scripts.contains(ad("4440", 0, "Ok")));
        // The first launch in a process loads 4441 and 4438; a later one shows the cached ads.
        assertTrue(scripts.contains(ad("4441", 0, "Ok")) || scripts.contains(ad("4441", 3, "closed")));
        assertTrue(scripts.contains(ad("4438", 0, "Ok")) || scripts.contains(ad("4438", 5, "completed")));
        // The banner spans the full width and sits at the bottom of the content frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastContentView(activity).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void startWithoutNetworkReportsFailureAndFinishes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the init callback reports failure.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // After a failed init this is the only call, so no ad callbacks follow it.
        assertEquals(Arrays.asList(CALL + "SdkCallBack(1,\"No network connection\")"), scripts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerEscapesIdReportsClickAndRejectsEmptyId() {
        AppActivity activity = launch();
        Ad4399Manager.OnShowBanner("a\"b\\");
        // The quote and backslash come back as \" and \\, so a"b\ stays one JavaScript string
        // literal.
        assertEquals(Arrays.asList(ad("a\\\"b\\\\", 0, "Ok")), scripts());
        lastContentView(activity).performClick();
        assertEquals(Arrays.asList(ad("a\\\"b\\\\", 2, "clicked")), scripts());
        Ad4399Manager.OnShowBanner("");
        assertEquals(Arrays.asList(ad("", 1, "Ad position id is empty")), scripts());
    }

    @Test
    public void interstitialLoadsOnFirstCallAndShowsOnSecond() {
        launch();
        Ad4399Manager.OnShowAdUnionInterstitial("5001");
        assertEquals(Arrays.asList(ad("5001", 0, "Ok")), scripts());
        // A second call with the same id shows the ad cached by the first, and that ad closes at
        // once here.
        Ad4399Manager.OnShowAdUnionInterstitial("5001");
        assertEquals(Arrays.asList(ad("5001", 3, "closed")), scripts());
    }

    @Test
    public void videoLoadsOnFirstCallAndPlaysOnSecond() {
        launch();
        Ad4399Manager.OnShowAdUnionVideo("5002");
        assertEquals(Arrays.asList(ad("5002", 0, "Ok")), scripts());
        Ad4399Manager.OnShowAdUnionVideo("5002");
        // A played video reports show, complete and close, in that order.
        assertEquals(Arrays.asList(ad("5002", 4, "showed"), ad("5002", 5, "completed"), ad("5002", 3, "closed")), scripts());
    }
}
