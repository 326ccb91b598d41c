/*
 * Builds and runs blocking HTTP requests: createGet or createPostEncrypt gives an HttpRequest, the
 * caller chains url, setParam and setExpress, and getResultSynBeString sends it on the calling
 * thread and returns the body text. Every request shares one lazily built OkHttpClient with
 * OrgWebUtility's network interceptor and a disk cache in the "okhttp" folder of the cache dir, so
 * MyApplication.AppContext must be set before the first request. A non-2xx status or a network
 * failure reaches the caller as IOException.
 */
package com.solnenix.opalyer.network.orgokhttp.webfac;

import com.solnenix.opalyer.network.data.DParamValue;
import com.solnenix.opalyer.network.data.UrlParam;
import com.solnenix.opalyer.network.orgokhttp.OrgWebUtility;
import com.solnenix.player.MyApplication;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步的 GET / POST 请求，所有请求共用一个带缓存的 OkHttpClient
 */
public class DefaultHttp {

    private static OkHttpClient client;

    /**
     * synchronized so concurrent first calls build only one client; every later call returns that
     * same instance.
     */
    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(OrgWebUtility.REWRITE_CACHE_CONTROL_INTERCEPTOR)
                    .cache(new Cache(new File(MyApplication.AppContext.getCacheDir(), "okhttp"),
                            OrgWebUtility.OK_HTTP_CACHE_MAX_SIZE))
                    .build();
        }
        return client;
    }

    public HttpRequest createGet() {
        return new HttpRequest(false);
    }

    public HttpRequest createPostEncrypt() {
        return new HttpRequest(true);
    }

    public static class HttpRequest {
        private final boolean post;
        private String url;
        /**
         * Starts empty so getResultSynBeString skips the express parsing unless a caller sets it.
         */
        private String express = "";
        private Map<String, String> params = new HashMap<>();

        HttpRequest(boolean post) {
            this.post = post;
        }

        public HttpRequest url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Replaces the whole map rather than merging into it, so earlier setParam values are
         * dropped.
         */
        public HttpRequest setParam(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public HttpRequest setExpress(String express) {
            this.express = express;
            return this;
        }

        public String getResultSynBeString() throws IOException {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            // express pairs are added with addEncodedQueryParameter, so escapes already in them
            // are not encoded a second time; they go into the URL for POST as well as GET.
            if (!express.isEmpty()) {
                for (DParamValue pv : UrlParam.ValuseToHash(express)) {
                    urlBuilder.addEncodedQueryParameter(pv.param, pv.value);
                }
            }
            Request.Builder request = new Request.Builder();
            // For POST, keys and values are URL-encoded with the charset named by
            // UrlParam.UTF_8_KEY and joined by getHashValues into a key=value&... body sent with
            // OrgWebUtility's JSON media type; for GET they become query parameters that HttpUrl
            // encodes itself.
            if (post) {
                List<DParamValue> list = new ArrayList<>();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    list.add(new DParamValue(URLEncoder.encode(e.getKey(), UrlParam.UTF_8_KEY),
                            URLEncoder.encode(e.getValue(), UrlParam.UTF_8_KEY)));
                }
                request.post(RequestBody.create(OrgWebUtility.MEDIA_TYPE_JSON, UrlParam.getHashValues(list)));
            } else {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            // try-with-resources closes the response, freeing the connection even when the status
            // check throws; string() reads the whole body before that close.
            try (Response response = getClient().newCall(request.url(urlBuilder.build()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return response.body().string();
            }
        }
    }
}
