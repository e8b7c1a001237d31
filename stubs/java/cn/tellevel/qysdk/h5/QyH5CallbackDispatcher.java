package cn.tellevel.qysdk.h5;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：通过 JS 执行器把 SDK 结果交给 H5 页面。
 * English: Stand-in for the channel SDK: hands the SDK's answers to the H5 page through the JS evaluator.
 */
public class QyH5CallbackDispatcher {
    private QyJsEvaluator jsEvaluator;
    private String logoutReloadUrl = "";

    public void setJsEvaluator(QyJsEvaluator jsEvaluator) {
        this.jsEvaluator = jsEvaluator;
    }

    public void setLogoutReloadUrl(String logoutReloadUrl) {
        this.logoutReloadUrl = logoutReloadUrl;
    }

    // 中文说明：以 JSON 调用页面的登录回调。English: call the page's login callback with the JSON answer.
    public void dispatchLoginResult(String resultJson) {
        jsEvaluator.evaluateJavascript("qyLoginCallback(" + resultJson + ")");
    }

    // 中文说明：登出时清理页面并重新加载游戏地址。English: on logout clear the page and reload the game URL.
    public void dispatchLogout() {
        jsEvaluator.clearCache(true);
        jsEvaluator.clearFormData();
        jsEvaluator.clearHistory();
        jsEvaluator.loadUrl(logoutReloadUrl);
    }
}
