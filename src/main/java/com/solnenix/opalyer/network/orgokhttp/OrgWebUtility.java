/*
 * Shared constants for the OkHttp client, plus a static response interceptor that exists only
 * after init() runs.
 */
package com.solnenix.opalyer.network.orgokhttp;

import com.solnenix.player.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class OrgWebUtility {

    /**
     * Despite its name, this describes form-encoded bodies in UTF-8, not JSON.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");


    public static final String USER_AGENT = "User-Agent";

    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes.
     */
    public static final int OK_HTTP_CACHE_MAX_SIZE = 30 * 1024 * 1024;

    /**
     * Stays null until init() is called, so init must run before this is read.
     */
    public static Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR;


    /**
     * Each call builds a new interceptor and replaces the previous one in the field.
     */
    public static void init() {
        // Duplicates OrgCacheControlInterceptor: responses are marked cacheable for 60 seconds and
        // tagged with the version; failures are thrown on to the caller.
        REWRITE_CACHE_CONTROL_INTERCEPTOR   = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    Request request = chain.request();
                    Response originalResponse = chain.proceed(request);

                    // Rewrites the response rather than the request, so it is the cached copy that
                    // gets max-age 60.
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", String.format("max-age=%d", 60))
                            .header("User-Agent","opalyer " + MyApplication.appInfo.getVersionCode())
                            .addHeader("ver-name", MyApplication.appInfo.getVersionName())
                            .build();
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw t;
                }
            }
        };
    }


}
