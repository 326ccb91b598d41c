/*
 * Stores the process-wide statics AppContext and appInfo when the app starts and then calls
 * OrgWebUtility.init(). Classes that read these statics find them null until this onCreate has
 * run.
 */
package com.solnenix.player;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solnenix.opalyer.network.orgokhttp.OrgWebUtility;

public class MyApplication extends Application {

    public static Context AppContext;

    public static AppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = this;
        try {
            // On NameNotFoundException only the stack trace is printed, and appInfo stays null.
            appInfo = new AppInfo(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        OrgWebUtility.init();
    }

    /**
     * 安装包的版本信息
     */
    public static class AppInfo {
        private final PackageInfo info;

        AppInfo(PackageInfo info) {
            this.info = info;
        }

        public int getVersionCode() {
            return info.versionCode;
        }

        public String getVersionName() {
            return info.versionName;
        }
    }
}
