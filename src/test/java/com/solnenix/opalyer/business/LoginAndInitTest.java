/*
 * Runs LoginAndInit.init end to end under Robolectric, once against a local GameServer and once
 * against a port with nothing listening, and checks the first listener outcome.
 */
package com.solnenix.opalyer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.solnenix.opalyer.rbrs.utils.OrgConfigPath;
import com.solnenix.player.MyApplication;
import com.solnenix.player.listener.Callback;
import com.solnenix.player.listener.IParameter;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginAndInitTest {

    /**
     * The listener can fire on another thread, so its outcome crosses through a one-slot queue;
     * poll waits up to 20 seconds and returns null on timeout, so a stuck flow fails the assertion
     * instead of hanging.
     */
    private String run() throws InterruptedException {
        final BlockingQueue<String> outcome = new ArrayBlockingQueue<>(1);
        new LoginAndInit(MyApplication.AppContext).init(new Callback.onInitFinishListener() {
            @Override
            public void onSuccess(IParameter result) {
                outcome.add("success " + result.code);
            }

            @Override
            public void onFailed(IParameter result) {
                outcome.add("failed " + result.code);
            }
        });
        return outcome.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void initLoginAndCpLoginSucceed() throws Exception {
        GameServer server = new GameServer();
        try {
            // orgBaseUrl is static and shared, so each test sets it before calling init.
            OrgConfigPath.orgBaseUrl = server.url("config");
            // A non-empty ANDROID_ID is needed because GameServer's get_code answers status 0 for
            // an empty uid.
            Settings.Secure.putString(MyApplication.AppContext.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            // Only the last outcome is checked, and 2002 is SDKLogin's code for a successful CP
            // login.
            assertEquals("success 2002", run());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Binding a ServerSocket to port 0 and then closing it leaves a free port with nothing
        // listening, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            OrgConfigPath.orgBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/config";
        }
        // Only the "failed" prefix is asserted here, so the failure code is left unchecked.
        assertTrue(run().startsWith("failed"));
    }
}
