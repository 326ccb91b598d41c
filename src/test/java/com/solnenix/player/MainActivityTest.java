/*
 * Drives MainActivity under Robolectric in three tests: a full login against a local GameServer
 * that ends in the interstitial log line, a refused config request that ends in the init failure
 * text, and LoadADs shown on its own. Callbacks reach the view through the main looper, so
 * runMainLooperUntil alternates short sleeps with idling that looper until a condition holds or 20
 * seconds pass.
 */
package com.solnenix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnenix.opalyer.business.LoadADs;
import com.solnenix.opalyer.rbrs.utils.OrgConfigPath;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * {@link #start()} is the start: it runs the app as the host would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void runMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // On timeout the loop simply exits, and the next assertion reports the failure.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String adLog() {
        // Showing the ad logs under the "InterstitialAd" tag, so the first such message is what
        // these tests wait for; the result is empty until it appears.
        return ShadowLog.getLogsForTag("InterstitialAd").isEmpty() ? ""
                : ShadowLog.getLogsForTag("InterstitialAd").get(0).msg;
    }

    private static TextView screen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setContentView placed the TextView as the only child of the android.R.id.content frame,
        // so child 0 is the status view.
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        GameServer server = new GameServer();
        try {
            OrgConfigPath.orgBaseUrl = server.url("config");
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            TextView screen = screen();
            // Waiting for the ad log rather than for the text means both the login callback and
            // showAD have already run.
            runMainLooperUntil(() -> !adLog().isEmpty());

            System.out.println("Screen: " + screen.getText());
            System.out.println("Ad: " + adLog());
            assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
            assertTrue(screen.getText().toString().startsWith("Login finished: code 2002"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            // The closed port refuses the config request, and the expected text carries 10012,
            // SDKLogin's init failure code.
            OrgConfigPath.orgBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/config";
        }
        TextView screen = screen();
        // Waits until the text no longer starts with the initial "Logging in...".
        runMainLooperUntil(() -> !screen.getText().toString().startsWith("Logging"));
        assertEquals("Login failed: code 10012, init failed", screen.getText().toString());
    }

    @Test
    public void interstitialIsShown() throws Exception {
        // AppContext is set to a bare Activity, so showAD runs without MainActivity's login flow.
        MyApplication.AppContext = Robolectric.setupActivity(android.app.Activity.class);
        new LoadADs().showAD();
        runMainLooperUntil(() -> !adLog().isEmpty());
        // The message carries the ad unit id that LoadADs set on the ad.
        assertEquals("ad unit YOUR_AD_UNIT_ID shown", adLog());
    }
}
