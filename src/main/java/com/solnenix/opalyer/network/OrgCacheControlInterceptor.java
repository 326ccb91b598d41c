/*
 * Network interceptor that rewrites each response's headers after the request proceeds, so the
 * response is treated as cacheable for 60 seconds and carries the app version. Any failure is
 * printed and then rethrown.
 */
package com.solnenix.opalyer.network;

import com.solnenix.player.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OrgCacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);

            // header replaces existing values while addHeader appends, so a server-sent ver-name
            // is kept alongside the local one.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", String.format("max-age=%d", 60))
                    .header("User-Agent", "opalyer " + MyApplication.appInfo.getVersionCode())
                    .addHeader("ver-name", MyApplication.appInfo.getVersionName())
                    .build();
        } catch (Throwable t) {
            t.printStackTrace();
            throw t;
        }
    }

}
