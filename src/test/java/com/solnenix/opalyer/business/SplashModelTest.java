/*
 * Exercises SplashModel's server calls against a fresh local GameServer for each test: config
 * loading, code and token requests, order creation, order query and the payment notice. Before
 * each test, setUp points orgBaseUrl at the server and sets ANDROID_ID. Each test calls getCfgInfo
 * first; configFillsThePaths shows that this call fills the OrgConfigPath URLs.
 */
package com.solnenix.opalyer.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import com.solnenix.opalyer.business.sdk.SDKLogin;
import com.solnenix.opalyer.rbrs.utils.OrgConfigPath;
import com.solnenix.player.MyApplication;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashModelTest {

    private GameServer server;
    /**
     * JUnit makes a new test instance for each method, so each test gets its own model.
     */
    private final SplashModel model = new SplashModel();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        OrgConfigPath.orgBaseUrl = server.url("config");
        Settings.Secure.putString(MyApplication.AppContext.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configFillsThePaths() {
        assertEquals("OK", model.getCfgInfo());
        // The config answer maps each path name to the server's own URL, so the filled fields must
        // equal server.url of those names.
        assertEquals(server.url("get_code"), OrgConfigPath.pathGetCode);
        assertEquals(server.url("android_google_callback"), OrgConfigPath.PayCallback);
    }

    @Test
    public void orderIsMadeQueriedAndReported() {
        model.getCfgInfo();
        String code = model.getCode("device-1", SDKLogin.PLT);
        String[] ats = model.getUserATs(SDKLogin.PLT);
        assertNotNull(code);
        assertEquals(2, ats.length);

        String[] order = model.getGenerateOrder(code, ats[0], SDKLogin.PLT, ats[1], "6");
        // GameServer numbers orders CG1, CG2, and so on, and prices them at goods_num × 100, so
        // "6" gives "600"; 9999 is not among these arguments, so SplashModel supplies that goods
        // id itself.
        assertArrayEquals(new String[]{"CG1", "600", "goods 9999"}, order);
        // "1" is the count of orders made for this code, since exactly one order was created
        // above.
        assertEquals("1", model.quertOrder(code, SDKLogin.PLT));
        // 1 is what sendServerNotry returns when the notify call names the order CG1 just created.
        assertEquals(1, model.sendServerNotry(code, ats[0], SDKLogin.PLT, ats[1], "device-1", order[0], "GPA.1", 600, "g"));
    }

    @Test
    public void mistakesAreRefused() {
        model.getCfgInfo();
        // An empty uid makes get_code answer status 0, which getCode turns into null.
        assertNull(model.getCode("", SDKLogin.PLT));
        String[] ats = model.getUserATs(SDKLogin.PLT);
        // CG404 was never created, so the callback answers status 0, and sendServerNotry returns 2
        // for that refusal.
        assertEquals(2, model.sendServerNotry("c", ats[0], SDKLogin.PLT, ats[1], "device-1", "CG404", "GPA.1", 600, "g"));
    }
}
