/*
 * Checks what MainActivity's engine answers on its channel. Each call goes through Launch.call,
 * which gives the method name, an arrow and the answer appended after it.
 */
package com.lanvotro.qtflutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void answersChannelMetaDataAndNotImplementedOtherwise() {
        assertEquals("getChannel -> huawei", Launch.call(activity, "getChannel"));
        assertEquals("getChannelName -> 华为", Launch.call(activity, "getChannelName"));
        // A method the handler does not handle reaches notImplemented instead of success.
        assertEquals("getVersion -> notImplemented", Launch.call(activity, "getVersion"));
    }

    @Test
    public void missingChannelAnswersEmpty() {
        // Removing CHANNEL from the package's meta-data must give an empty answer, not null:
        // appending null would show the text null.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("CHANNEL");
        assertEquals("getChannel -> ", Launch.call(activity, "getChannel"));
    }
}
