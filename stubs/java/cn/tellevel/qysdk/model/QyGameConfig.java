package cn.tellevel.qysdk.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.tellevel.qysdk.QuYouSdkConfig;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：从 AndroidManifest 的 meta-data 读取游戏配置。
 * English: Stand-in for the channel SDK: reads the game's settings from the manifest's meta-data.
 */
public final class QyGameConfig {
    private QyGameConfig() {
    }

    public static void initConfig(Context context) {
        QuYouSdkConfig config = QuYouSdkConfig.getInstance();
        config.setGameId(metaText(context, "QY_GAME_ID"));
        config.setCpid(metaText(context, "QY_CPID"));
        config.setDiyUa(metaText(context, "QY_DIY_UA"));
    }

    /*
     * 中文说明：读取一项 meta-data；aapt 可能把数字存为整数，统一转为文本，缺失时为空。
     * English: Read one meta-data value; aapt may store numbers as integers, so read it as text, "" when missing.
     */
    public static String metaText(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = metaData != null ? metaData.get(key) : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
