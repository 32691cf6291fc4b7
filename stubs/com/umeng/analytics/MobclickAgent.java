// Stand-in for Umeng's MobclickAgent: sends nothing; logs the page mode it was handed.
package com.umeng.analytics;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("setPageCollectionMode", mode);
    }
}
