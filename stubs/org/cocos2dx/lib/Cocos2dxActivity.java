// Stand-in for the Cocos2d-x engine's activity: no GL view; GL-thread tasks run in order on the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x hands this to its GLSurfaceView's queueEvent instead.
        glHandler.post(runnable);
    }
}
