/*
 * Chains SDK steps through one shared listener. init starts SDK initialisation. Each success code
 * then triggers the next step on the same SDKLogin: 10011 starts login, 2001 runs loginCP, and
 * 2002 ends the chain.
 */
package com.solnenix.opalyer.business;

import android.content.Context;

import com.solnenix.opalyer.business.sdk.SDKLogin;
import com.solnenix.player.listener.Callback;
import com.solnenix.player.listener.IParameter;

public class LoginAndInit {

    private Callback.onInitFinishListener onOverResultListener;
    private Context mContext;
    private SDKLogin login;

    public LoginAndInit(Context context) {
        mContext = context;
    }

    /*********
     * 启动初始化与登录流程，
     * 流程结束（code 2002）或失败时回调传入的 finish 监听器。
     * *********/
    public Callback.onInitFinishListener init(Callback.onInitFinishListener resultListener) {
        // Stored before startInit runs, so results delivered during or after initialisation find
        // the caller's listener in place.
        onOverResultListener = resultListener;
        login=new SDKLogin(mContext);
        login.startInit(listener);
        // Returns the internal step listener, not the one passed in.
        return listener;
    }

    /**
     * Reads login, which is only set by init, so calling onSuccess before init throws
     * NullPointerException.
     */
    Callback.onInitFinishListener listener=new Callback.onInitFinishListener() {
        @Override
        public void onSuccess(IParameter result) {

            switch (result.code){
                case 10011:
                    login.startLogin(listener);
                    break;
                case 2001:
                    login.loginCP(listener);
                    break;
                case 2002:
                    onOverResultListener.onSuccess(result);
                    break;
                // Any other code is ignored, so neither onSuccess nor onFailed reaches the caller
                // for it.
                default:
                    break;

            }

        }

        @Override
        public void onFailed(IParameter result) {
            onOverResultListener.onFailed(result);

        }
    };

}
