package cn.tellevel.qysdk;

import android.app.Application;
import android.content.Context;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：把应用上下文交给替身中不带 Context 的调用。
 * English: Stand-in for the channel SDK: hands the application context to the stand-in's context-free calls.
 */
public class QySdkApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
