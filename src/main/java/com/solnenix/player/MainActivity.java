/*
 * Shows a single TextView, runs LoginAndInit.init, writes the callback's code and message to that
 * view, and after success shows an ad through LoadADs.
 */
package com.solnenix.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solnenix.opalyer.business.LoadADs;
import com.solnenix.opalyer.business.LoginAndInit;
import com.solnenix.player.listener.Callback;
import com.solnenix.player.listener.IParameter;

/**
 * 启动界面：运行初始化与登录流程，成功后展示插屏广告
 */
public class MainActivity extends Activity {

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the application context that MyApplication stored with this activity, so later
        // readers of AppContext get an Activity.
        MyApplication.AppContext = this;
        status = new TextView(this);
        status.setText("Logging in...");
        setContentView(status);
        new LoginAndInit(this).init(new Callback.onInitFinishListener() {
            @Override
            public void onSuccess(IParameter result) {
                show("Login finished: code " + result.code + ", " + result.msg);
                new LoadADs().showAD();
            }

            @Override
            public void onFailed(IParameter result) {
                show("Login failed: code " + result.code + ", " + result.msg);
            }
        });
    }

    /**
     * Callbacks can arrive on a background thread, as SDKLogin's do, so the text is posted through
     * runOnUiThread instead of touching the view directly.
     */
    private void show(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                status.setText(text);
            }
        });
    }
}
