/*
 * Checks UrlParam's query helpers: parsing a query string into DParamValue pairs, sorting them,
 * joining them back, and filling the base request parameters.
 */
package com.solnenix.opalyer.network.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlParamTest {

    @Test
    public void parsesSortsAndJoinsBack() {
        // Only the first "=" splits a pair, so "sign=ab==" keeps the value "ab==", and a bare
        // "empty" gets an empty value; after sorting by key the join gives
        // a=1&b=2&empty=&sign=ab==.
        List<DParamValue> list = UrlParam.ValuseToHash("sign=ab==&b=2&a=1&empty");
        UrlParam.sorthash(list);
        assertEquals("a=1&b=2&empty=&sign=ab==", UrlParam.getHashValues(list));
    }

    @Test
    public void baseInfoFillsTheMap() {
        HashMap<String, String> params = new HashMap<>();
        UrlParam.getBaseUrlInfo("uid", params);
        assertEquals("1.0", params.get(UrlParam.ANDROID_CUR_VER));
        assertEquals("key", params.get(UrlParam.SKEY_KEY));
        assertEquals("chanl", params.get(UrlParam.CHANNEL_KEY));
        // Under Robolectric, Build.MODEL is "robolectric"; NT_KEY is only checked for presence, so
        // its value is not pinned.
        assertEquals("robolectric", params.get(UrlParam.DEVICE_CODE_KEY));
        assertEquals("15", params.get(UrlParam.SYSTEM_VERSION_KEY));
        assertTrue(params.containsKey(UrlParam.NT_KEY));
    }
}
