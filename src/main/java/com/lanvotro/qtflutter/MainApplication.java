/*
 * At startup, reads a channel string from manifest meta-data, creates the ChannelMethodProvider,
 * and pre-initialises the analytics SDK with that channel. configureFlutterEngine later attaches
 * the provider to a given engine. initUmengSDK reads the channel again and runs the full SDK init,
 * but only in the app's main process. Both reads fall back to "Umeng" when the key is missing or
 * empty, or when the lookup fails.
 */
package com.lanvotro.qtflutter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import io.flutter.app.FlutterApplication;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * 主应用类
 * 负责初始化渠道方法和SDK
 */
public class MainApplication extends FlutterApplication {
    private static final String TAG = "MainApplication";
    /**
     * Null until onCreate runs.
     */
    private ChannelMethodProvider channelMethodProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        
        // 初始化渠道方法提供者
        channelMethodProvider = new ChannelMethodProvider(this);
        
        // 获取渠道标识
        String channel = getChannelFromMetaData();
        Log.d(TAG, "应用启动，当前渠道: " + channel);
        
        // 预初始化友盟SDK
        UMConfigure.setLogEnabled(true);
        // Uses the same channel string that initUmengSDK later passes to init.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
    }
    
    /**
     * 在此方法中注册渠道方法
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // If onCreate has not run yet, no handler is attached to this engine.
        if (channelMethodProvider != null) {
            channelMethodProvider.registerWith(flutterEngine);
        }
    }
    
    /**
     * 从AndroidManifest的元数据中获取渠道标识
     * 使用CHANNEL_VALUE字段
     */
    private String getChannelFromMetaData() {
        // Reads CHANNEL_VALUE, which is a different key from the CHANNEL and CHANNEL_NAME keys
        // used by ChannelMethodProvider, so the channel here can differ from what Dart receives.
        // Example: CHANNEL_VALUE="" returns "Umeng".
        try {
            ApplicationInfo applicationInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // 获取CHANNEL_VALUE字段
                String value = applicationInfo.metaData.getString("CHANNEL_VALUE");
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取渠道信息失败: " + e.getMessage());
        }
        // 默认渠道
        return "Umeng";
    }
    
    /**
     * 初始化友盟SDK
     */
    public void initUmengSDK() {
        String channel = getChannelFromMetaData();
        // Other processes of the app still run onCreate and its pre-init, but they skip this full
        // init.
        if (UMUtils.isMainProgress(this)) {
            UMConfigure.init(
                this,
                "YOUR_UMENG_APPKEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            );
            // 设置页面统计模式为自动
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            Log.d(TAG, "友盟SDK完整初始化成功");
        }
    }
}
