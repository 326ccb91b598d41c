/*
 * Forwards tagged debug and info messages to android.util.Log.
 */
package com.solnenix.opalyer.root.orglog;

import android.util.Log;

public class OLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
