package cn.tellevel.qysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.tellevel.qysdk.QySdkApplication;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：用 SharedPreferences 保存渠道 cpid。
 * English: Stand-in for the channel SDK: keeps the channel cpid in SharedPreferences.
 */
public final class QyStorage {
    private static final String SP_NAME = "qysdk_storage";
    private static final String KEY_CPID = "cpid";

    private QyStorage() {
    }

    public static void saveCpid(String cpid) {
        getPreferences().edit().putString(KEY_CPID, cpid).apply();
    }

    public static String getCpid() {
        return getPreferences().getString(KEY_CPID, "");
    }

    private static SharedPreferences getPreferences() {
        return QySdkApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
