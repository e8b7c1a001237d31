package cn.tellevel.qysdk.h5;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：H5 页面调用的 JavaScript Bridge，在 UI 线程交给 QyH5SdkDelegate。
 * English: Stand-in for the channel SDK: the page's JavaScript bridge, handing calls to QyH5SdkDelegate on the UI thread.
 */
public class QyJavascriptBridge {
    private final Activity activity;
    private final QyH5SdkDelegate delegate;

    public QyJavascriptBridge(Activity activity, QyH5SdkDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @JavascriptInterface
    public void login() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delegate.login();
            }
        });
    }

    @JavascriptInterface
    public void logout() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delegate.logout();
            }
        });
    }
}
