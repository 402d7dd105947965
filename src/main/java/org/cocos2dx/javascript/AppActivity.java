/*
 * Launch activity that, once the engine activity's own setup has run, stores itself for GetInst
 * and starts the ads through Ad4399Manager.InitSDK; each new instance replaces the stored one.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity inst;

    public static AppActivity GetInst() {
        return inst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
        // The ads start with the game.
        Ad4399Manager.InitSDK();
    }
}
