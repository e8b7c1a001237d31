package cn.tellevel.qysdk.utils;

import android.util.Log;

/**
 * 中文说明：渠道 SDK 的替身（stand-in），不是原 SDK：日志统一写入 android.util.Log。
 * English: Stand-in for the channel SDK, not the SDK itself: logs to android.util.Log under one tag.
 */
public final class FLogUtils {
    private static final String TAG = "QySdk";
    private static final FLogUtils INSTANCE = new FLogUtils();

    private FLogUtils() {
    }

    public static FLogUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }

    public void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
