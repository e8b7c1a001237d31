package cn.tellevel.qysdk.h5;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：H5 页面的 JS 执行器接口。
 * English: Stand-in for the channel SDK: JavaScript evaluator of the H5 page.
 */
public interface QyJsEvaluator {
    void clearCache(boolean includeDiskFiles);

    void clearFormData();

    void clearHistory();

    void evaluateJavascript(String script);

    void loadUrl(String url);
}
