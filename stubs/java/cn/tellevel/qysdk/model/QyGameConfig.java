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
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // 中文说明：找不到包时全部为空。English: all settings stay empty without the package.
        }
        QuYouSdkConfig config = QuYouSdkConfig.getInstance();
        config.setGameId(text(metaData, "QY_GAME_ID"));
        config.setCpid(text(metaData, "QY_CPID"));
        config.setDiyUa(text(metaData, "QY_DIY_UA"));
    }

    // 中文说明：aapt 可能把数字存为整数，统一转为文本。English: aapt may store numbers as integers; read all as text.
    private static String text(Bundle metaData, String key) {
        Object value = metaData != null ? metaData.get(key) : null;
        return value != null ? String.valueOf(value) : "";
    }
}
