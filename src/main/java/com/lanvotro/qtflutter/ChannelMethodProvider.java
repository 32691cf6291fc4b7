/*
 * Answers Flutter method calls on one fixed channel with channel strings read from the app's
 * manifest meta-data. registerWith attaches this handler to an engine's binary messenger. After
 * that, onMethodCall sends each "getChannel" or "getChannelName" call to a reader that looks up
 * the CHANNEL or CHANNEL_NAME key. Both readers return an empty string instead of null when the
 * key is missing, is not a string, or the package lookup throws, so Dart gets a String for either
 * method.
 */
package com.lanvotro.qtflutter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 渠道方法通道提供者
 * 用于向Flutter提供渠道信息
 */
public class ChannelMethodProvider implements MethodChannel.MethodCallHandler {
    private static final String TAG = "ChannelMethodProvider";
    /**
     * This must match the name the Dart MethodChannel uses exactly, or no calls from Dart reach
     * this handler.
     */
    private static final String CHANNEL = "com.lanvotro.qtflutter/channel";
    /**
     * Used only to get the package manager and the package name; MainApplication passes itself
     * here.
     */
    private final Context context;

    public ChannelMethodProvider(Context context) {
        this.context = context;
    }

    /**
     * 注册方法通道
     */
    public void registerWith(FlutterEngine flutterEngine) {
        // The channel object is not kept, because the messenger holds the handler. Calling this
        // again on the same engine replaces the handler for this name.
        new MethodChannel(
            flutterEngine.getDartExecutor().getBinaryMessenger(),
            CHANNEL
        ).setMethodCallHandler(this);
        
        Log.d(TAG, "渠道方法通道注册成功");
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Each branch replies exactly once. Unknown method names get notImplemented, so the Dart
        // side gets an error instead of waiting for a reply.
        switch (call.method) {
            case "getChannel":
                result.success(getChannelFromMetaData());
                break;
            case "getChannelName":
                result.success(getChannelNameFromMetaData());
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * 从AndroidManifest的元数据中获取渠道标识
     */
    private String getChannelFromMetaData() {
        String channel = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data for the application.
            if (applicationInfo.metaData != null) {
                if (applicationInfo.metaData.containsKey("CHANNEL")) {
                    // Bundle.getString returns null when the key holds a value that is not a
                    // string, such as a bare number, so the empty default is kept.
                    String value = applicationInfo.metaData.getString("CHANNEL");
                    Log.d(TAG, "从元数据获取到渠道标识: " + value);
                    if (value != null) {
                        channel = value;
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup is only logged, and the empty default is returned.
            Log.e(TAG, "获取渠道标识失败", e);
        }
        return channel;
    }

    /**
     * 从AndroidManifest的元数据中获取渠道名称
     */
    private String getChannelNameFromMetaData() {
        String channelName = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                if (applicationInfo.metaData.containsKey("CHANNEL_NAME")) {
                    String value = applicationInfo.metaData.getString("CHANNEL_NAME");
                    Log.d(TAG, "从元数据获取到渠道名称: " + value);
                    if (value != null) {
                        channelName = value;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取渠道名称失败", e);
        }
        return channelName;
    }
}
