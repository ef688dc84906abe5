/*
 * Checks the ad switch from start to settings page: each test writes the version answer file, runs
 * the application's onCreate again, waits for the ad_state value that the start stores in MMKV and
 * then reads the settings page's ad container. Data "2" yields "cloes" and no ads, while "1", a
 * malformed answer, an empty file and an unreachable server all yield "open".
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.texts;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;


import com.valmedex.identify.activity.MoreActivity;
import com.valmedex.identify.utils.MMKVUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import standin.AppTestRunner;

/**
 * The ad switch that the start asks the server for, and the ads it turns on and off.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @After
    public void restoreVersionData() throws IOException {
        // The answer file outlives each test, so it is reset to "1" and later tests find ads on.
        answerVersion("1");
    }

    private static void answerVersion(String data) throws IOException {
        // Writes a single properties line carrying the data, replacing the whole file.
        Files.write(AppTestRunner.data().resolve("version.properties"),
                ("6.kl_identify_qq=" + data + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the app again and returns the ad state that the start stores.
     */
    private static String adStateAfterStart() {
        // Waits for any earlier start to finish storing, so its late write cannot be taken for the
        // value of the start below.
        waitUntil(() -> MMKVUtils.getString("ad_state", null) != null);
        // Clearing first means the wait below succeeds only on what the new onCreate stores.
        MMKVUtils.put("ad_state", (String) null);
        ((IdentifyApplication) RuntimeEnvironment.getApplication()).onCreate();
        waitUntil(() -> MMKVUtils.getString("ad_state", null) != null);
        return MMKVUtils.getString("ad_state", null);
    }

    private static Object adsOnSettingsPage() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        return texts(more.findViewById(R.id.ad_container));
    }

    @Test
    public void dataTwoTurnsAdsOffAndOtherDataTurnsThemOn() throws IOException {
        answerVersion("2");
        assertEquals("cloes", adStateAfterStart());
        assertEquals(Collections.emptyList(), adsOnSettingsPage());

        answerVersion("1");
        assertEquals("open", adStateAfterStart());
        assertEquals(Arrays.asList("广告"), adsOnSettingsPage());
    }

    @Test
    public void badAnswerOtherCodeOrNoServerLeaveAdsOn() throws IOException {
        answerVersion("{");
        assertEquals("open", adStateAfterStart());

        Files.write(AppTestRunner.data().resolve("version.properties"), new byte[0]);
        assertEquals("open", adStateAfterStart());

        answerVersion("2");
        // whileServerDown runs the check with the server unreachable, so the "2" written above is
        // never read and the state stays open.
        AppTestRunner.whileServerDown(() -> assertEquals("open", adStateAfterStart()));
    }
}
