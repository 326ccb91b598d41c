package com.solnenix.opalyer.network.orgokhttp.webfac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solnenix.opalyer.network.orgokhttp.OrgWebUtility;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DefaultHttpTest {

    @Test
    public void getIsCachedForSixtySeconds() throws Exception {
        GameServer server = new GameServer();
        try {
            String url = server.url("get_token_and_ts?channel_id=1&game_id=879293&time=1&sign=s");
            String first = new DefaultHttp().createGet().url(url).getResultSynBeString();
            assertEquals(first, new DefaultHttp().createGet().url(url).getResultSynBeString());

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
}
