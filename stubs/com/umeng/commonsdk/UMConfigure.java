// Stand-in for Umeng's UMConfigure: sends nothing; while its log is on, logs what it was handed.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        log("preInit", appkey, channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        log("init", appkey, channel, deviceType, pushSecret);
    }

    public static void log(Object... handed) {
        if (logEnabled) {
            Log.i("Umeng", Arrays.toString(handed));
        }
    }
}
