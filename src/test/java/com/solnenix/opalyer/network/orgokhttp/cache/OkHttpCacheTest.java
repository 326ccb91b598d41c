/*
 * Writes a body to the file where OkHttpCache looks up a URL, named OK_CACHE_PATH plus the URL's
 * uppercase MD5 plus FILE_EX. It then checks that getCache returns that body, that a miss gives an
 * empty string, and that clearCache removes the whole folder.
 */
package com.solnenix.opalyer.network.orgokhttp.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solnenix.opalyer.rbrs.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OkHttpCacheTest {

    @Test
    public void readsMissesAndClears() throws Exception {
        String url = "http://127.0.0.1/config?a=1";
        File cached = new File(OkHttpCache.OK_CACHE_PATH + EncryptUtils.encryptMD5ToString(url) + OkHttpCache.FILE_EX);
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "{\"status\":1}".getBytes(StandardCharsets.UTF_8));

        assertEquals("{\"status\":1}", OkHttpCache.getCache(url));
        // Adding &b=2 changes the MD5 and so the file name, which makes this a miss.
        assertEquals("", OkHttpCache.getCache(url + "&b=2"));

        OkHttpCache.clearCache();
        assertFalse(new File(OkHttpCache.OK_CACHE_PATH).exists());
        assertEquals("", OkHttpCache.getCache(url));
    }
}
