/*
 * Names the active network's type, for example "WIFI" or "MOBILE", giving an empty string when no
 * network is active.
 */
package com.solnenix.opalyer.rbrs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 当前网络的类型名，无网络时为 ""
     */
    public static String getNetWorkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }
}
