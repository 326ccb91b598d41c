/*
 * Runs three login steps, each reporting to a Callback.onInitFinishListener with an IParameter.
 * startInit reports 10011 on a new thread when model.getCfgInfo() returns non-null, and 10012
 * otherwise. startLogin stores the device's ANDROID_ID in uid and reports it at once with 2001.
 * loginCP, also on a new thread, sends that uid for a code and reports 2002 with it. startLogin
 * must therefore run before loginCP, and the listeners of the two threaded steps are called off
 * the calling thread.
 */
package com.solnenix.opalyer.business.sdk;

import android.content.Context;

import com.solnenix.opalyer.business.SplashModel;
import com.solnenix.opalyer.rbrs.utils.DeviceUtils;
import com.solnenix.player.listener.Callback;
import com.solnenix.player.listener.IParameter;

/**
 * 初始化（10011）、游客登录（2001）与 CP 登录（2002）
 */
public class SDKLogin {

    public static final String PLT = "1";

    private SplashModel model = new SplashModel();
    private String uid;

    public SDKLogin(Context context) {
    }

    public void startInit(final Callback.onInitFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (model.getCfgInfo() == null) {
                    listener.onFailed(new IParameter(10012, "init failed"));
                } else {
                    listener.onSuccess(new IParameter(10011, "init"));
                }
            }
        }).start();
    }

    public void startLogin(Callback.onInitFinishListener listener) {
        uid = DeviceUtils.getdeviceId();
        listener.onSuccess(new IParameter(2001, uid));
    }

    public void loginCP(final Callback.onInitFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code = model.getCode(uid, PLT);
                // getUserATs is skipped when no code came back, so a null code and a null result
                // from getUserATs both end in 2003.
                String[] ats = code == null ? null : model.getUserATs(PLT);
                if (ats == null) {
                    listener.onFailed(new IParameter(2003, "cp login failed"));
                } else {
                    listener.onSuccess(new IParameter(2002, code));
                }
            }
        }).start();
    }
}
