/*
 * Checks what MainApplication hands the Umeng stubs, read back from the stub's log under the tag
 * Umeng. Robolectric creates the application before each test, so the start-up preInit is already
 * logged when the test begins.
 */
package com.lanvotro.qtflutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * Returns the messages and clears them, so each check sees only the calls made since the
     * previous check.
     */
    private static List<String> umengLog() {
        List<String> log = ShadowLog.getLogsForTag("Umeng").stream().map(item -> item.msg).collect(Collectors.toList());
        ShadowLog.reset();
        return log;
    }

    @Test
    public void startPreInitsUmengWithChannelValueOrUmeng() {
        // At start-up the channel passed to preInit is the CHANNEL_VALUE meta-data, here huawei.
        assertEquals(List.of("[preInit, YOUR_UMENG_APPKEY, huawei]"), umengLog());
        // With an empty CHANNEL_VALUE, a fresh onCreate passes Umeng as the channel instead.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_VALUE", "");
        app.onCreate();
        assertEquals(List.of("[preInit, YOUR_UMENG_APPKEY, Umeng]"), umengLog());
    }

    @Test
    public void initUmengSdkRunsInMainProcessOnly() {
        // Drains the preInit logged at start-up, so the next check sees only what initUmengSDK
        // logs.
        umengLog();
        app.initUmengSDK();
        assertEquals(List.of("[init, YOUR_UMENG_APPKEY, huawei, 1, ]", "[setPageCollectionMode, AUTO]"), umengLog());
        // A process name other than the package name fails the stub's isMainProgress, so
        // initUmengSDK logs nothing.
        ShadowApplication.setProcessName("com.lanvotro.qtflutter:push");
        app.initUmengSDK();
        assertEquals(List.of(), umengLog());
    }
}
