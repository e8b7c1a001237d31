package com.belmemex.qysdkh5;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.tellevel.qysdk.h5.QyJsEvaluator;

/**
 * 中文说明：系统自带 WebView 的 JS 执行器。
 * English: JavaScript evaluator for the Android system WebView.
 */
public class SystemJsEvaluator implements QyJsEvaluator {
    private final WebView webView;

    public SystemJsEvaluator(WebView webView) {
        this.webView = webView;
    }

    /*
     * 中文说明：清理系统 WebView 缓存。
     * 参数说明：includeDiskFiles 表示是否删除磁盘缓存文件。
     * English: Clear WebView caches and optionally disk files.
     */
    @Override
    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    /*
     * 中文说明：清理系统 WebView 表单缓存。
     * English: Clear WebView form data.
     */
    @Override
    public void clearFormData() {
        webView.clearFormData();
    }

    /*
     * 中文说明：清理系统 WebView 历史记录。
     * English: Clear WebView history.
     */
    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    /*
     * 中文说明：执行网页 JavaScript。
     * English: Execute JavaScript inside the web page.
     */
    @Override
    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /*
     * 中文说明：加载 URL 或 JavaScript 脚本。
     * English: Load a URL or JavaScript script.
     */
    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
