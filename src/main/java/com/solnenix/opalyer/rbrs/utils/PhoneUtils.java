/*
 * Returns the Android release version string from Build.VERSION.RELEASE.
 */
package com.solnenix.opalyer.rbrs.utils;

import android.os.Build;

public class PhoneUtils {

    public static String getSystemVer() {
        return Build.VERSION.RELEASE;
    }
}
