/*
 * Stands in for the Dart side in tests. It sends named calls over the channel MainActivity's
 * engine has registered and turns each answer into one line of text; ChannelTest reuses call for
 * its checks.
 */
package com.lanvotro.qtflutter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches MainActivity and plays the Dart side for each method in -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * The answer is read as soon as send returns. The stub messenger calls the handler directly,
     * so the text holds only what the handler answered before it returned.
     */
    static String call(MainActivity activity, String method) {
        StringBuilder answer = new StringBuilder(method + " -> ");
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(
                "com.lanvotro.qtflutter/channel", new MethodCall(method), new MethodChannel.Result() {
                    public void success(Object result) {
                        answer.append(result);
                    }

                    public void notImplemented() {
                        answer.append("notImplemented");
                    }
                });
        return answer.toString();
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Method names are split on commas, so -Dcalls=getVersion prints "getVersion ->
        // notImplemented".
        for (String method : System.getProperty("calls", "getChannel,getChannelName").split(",")) {
            System.out.println(call(activity, method));
        }
        ((MainApplication) activity.getApplication()).initUmengSDK();
    }
}
