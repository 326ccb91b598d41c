/*
 * Checks DefaultHttp against local servers: a repeated GET is answered from the shared client's
 * cache, with headers set by the network interceptor, and a connection the server drops reaches
 * the caller as IOException. A plain client with only OrgCacheControlInterceptor fails the same
 * way.
 */
package com.solnenix.opalyer.network.orgokhttp.webfac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.solnenix.opalyer.network.OrgCacheControlInterceptor;

import com.solnenix.opalyer.network.orgokhttp.OrgWebUtility;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DefaultHttpTest {

    @Test
    public void getIsCachedForSixtySeconds() throws Exception {
        GameServer server = new GameServer();
        try {
            // get_token_and_ts returns a fresh random token on each server call, so equal bodies
            // from two GETs show that the second came from the cache.
            String url = server.url("get_token_and_ts?channel_id=1&game_id=879293&time=1&sign=s");
            String first = new DefaultHttp().createGet().url(url).getResultSynBeString();
            assertEquals(first, new DefaultHttp().createGet().url(url).getResultSynBeString());

            // A null networkResponse with a cacheResponse present proves the cache answered;
            // GameServer sends none of these three headers, so the network interceptor must have
            // put them on the response before it was stored, and max-age=60 is what keeps it fresh
            // for sixty seconds.
            try (Response response = DefaultHttp.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertNull(response.networkResponse());
                assertNotNull(response.cacheResponse());
                assertEquals("max-age=60", response.header("Cache-Control"));
                assertEquals("opalyer 1", response.header("User-Agent"));
                assertEquals("1.0", response.header("ver-name"));
            }
            assertEquals(OrgWebUtility.OK_HTTP_CACHE_MAX_SIZE, DefaultHttp.getClient().cache().maxSize());
        } finally {
            server.stop();
        }
    }

    @Test
    public void networkFailureReachesTheCallerAsIOException() throws Exception {
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Each connection is accepted and closed at once without a reply; the thread ends when
            // the socket closes at the end of the try block, which makes accept throw.
            new Thread(() -> {
                try {
                    while (true) dropping.accept().close();
                } catch (IOException closed) {
                }
            }).start();
            String url = "http://127.0.0.1:" + dropping.getLocalPort() + "/config";
            assertThrows(IOException.class, () -> new DefaultHttp().createGet().url(url).getResultSynBeString());
            // The same failure through a client with only the interceptor and no cache shows that
            // the exception comes from the network itself, not from DefaultHttp's status check.
            OkHttpClient twin = new OkHttpClient.Builder().addNetworkInterceptor(new OrgCacheControlInterceptor()).build();
            assertThrows(IOException.class, () -> twin.newCall(new Request.Builder().url(url).build()).execute());
        }
    }
}
