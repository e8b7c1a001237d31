package cn.tellevel.qysdk.utils;

import android.content.Context;

import cn.tellevel.qysdk.QySdkApplication;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：按名称查找当前应用包内的资源 id。
 * English: Stand-in for the channel SDK: looks up resource ids by name in the running app's package.
 */
public final class LwResUtils {
    private LwResUtils() {
    }

    public static int getIdRes(String name) {
        return getRes(name, "id");
    }

    public static int getLayoutRes(String name) {
        return getRes(name, "layout");
    }

    private static int getRes(String name, String type) {
        Context context = QySdkApplication.getAppContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
