package cn.tellevel.qysdk.h5;

import android.app.Activity;
import android.content.Intent;

import cn.tellevel.qysdk.utils.FLogUtils;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：登录与支付服务未重建，生命周期只记录日志。
 * English: Stand-in for the channel SDK: its sign-in and payment service is not rebuilt; lifecycle calls are logged.
 */
public class QyH5SdkDelegate {
    private static final String NOT_SIGNED_IN = "{\"code\":-1,\"msg\":\"not signed in\"}";

    private final QyH5CallbackDispatcher dispatcher;

    public QyH5SdkDelegate(QyH5CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    private void log(String msg) {
        FLogUtils.getInstance().d("QyH5SdkDelegate." + msg);
    }

    public void onCreate(Activity activity, boolean flag) {
        log("onCreate flag=" + flag);
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
    }

    // 中文说明：登录服务未重建：回答无人登录。English: sign-in is not rebuilt: answer that nobody is signed in.
    public void login() {
        log("login -> " + NOT_SIGNED_IN);
        dispatcher.dispatchLoginResult(NOT_SIGNED_IN);
    }

    public void logout() {
        log("logout");
        dispatcher.dispatchLogout();
    }
}
