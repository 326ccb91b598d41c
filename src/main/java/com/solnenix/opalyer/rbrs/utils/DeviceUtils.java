/*
 * Reads device facts: getdeviceId returns Settings.Secure.ANDROID_ID through
 * MyApplication.AppContext, which must already be set, and getModel returns Build.MODEL.
 */
package com.solnenix.opalyer.rbrs.utils;

import android.os.Build;
import android.provider.Settings;

import com.solnenix.player.MyApplication;

public class DeviceUtils {

    public static String getdeviceId() {
        return Settings.Secure.getString(MyApplication.AppContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
