/*
 * Hosts the H5 game in a system WebView and connects it to the channel SDK. onCreate prepares the
 * window, builds the callback dispatcher and SDK delegate, checks the SDK config and resolves the
 * cpid. startGameFlow then sets up the WebView (settings, cache policy, page clients, JavaScript
 * bridge), creates the SDK once and loads the game URL once. Order matters: the dispatcher must
 * exist before initWebView uses it, and the cpid must be set before the URL that embeds it is
 * built. Lifecycle callbacks reach the delegate only after sdkCreated becomes true.
 */
package com.belmemex.qysdkh5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.tellevel.qysdk.QuYouSdkConfig;
import cn.tellevel.qysdk.adapter.IQYDeviceAdapter;
import cn.tellevel.qysdk.h5.QyH5CallbackDispatcher;
import cn.tellevel.qysdk.h5.QyH5SdkDelegate;
import cn.tellevel.qysdk.h5.QyJavascriptBridge;
import cn.tellevel.qysdk.model.QyGameConfig;
import cn.tellevel.qysdk.storage.QyStorage;
import cn.tellevel.qysdk.utils.FLogUtils;
import cn.tellevel.qysdk.utils.LwResUtils;

/**
 * 中文说明：使用系统原生 WebView 接入渠道 SDK 的 Activity。
 * English: Activity that integrates the channel SDK with the Android system WebView.
 */
public class YQGameActivity extends Activity {

    private static final String GAME_URL_BASE = "https://game.example/weigame";

    private WebView mWebView;
    /**
     * Set once the delegate's onCreate has run. Every lifecycle forward checks it, so the delegate
     * is never called before it is created.
     */
    private boolean sdkCreated = false;
    /**
     * Guards startGameFlow so the game URL is loaded at most once per activity instance.
     */
    private boolean pageLoaded = false;
    /**
     * Elapsed-realtime start of the current page load, set in onPageStarted. A value of 0 means no
     * load has started, and onPageCommitVisible then logs a cost of -1.
     */
    private long pageLoadStartMs = 0;
    private String currentLoadingUrl = "";

    private QyH5SdkDelegate h5SdkDelegate;
    private QyH5CallbackDispatcher callbackDispatcher;

    /**
     * Loads the device adapter reflectively by class name. Any failure is logged and yields null,
     * and initCpidBeforeSdkInit treats that as an empty sign cpid.
     */
    private IQYDeviceAdapter createDeviceAdapter() {
        try {
            return (IQYDeviceAdapter) Class.forName("cn.tellevel.qysdk.QuYouDeviceAdapter").newInstance();
        } catch (Exception e) {
            FLogUtils.getInstance().e("YQGameActivity.createDeviceAdapter error", e);
            return null;
        }
    }

    /*
     * 中文说明：构造带 gid、cid、pm 参数的游戏 H5 地址。
     * English: Build the game H5 URL with gid, cid and pm parameters.
     */
    private String buildGameUrl() {
        // The gid and cid values are concatenated unchanged; with game id 123 and cpid 456 the
        // query becomes ?gid=123&cid=456&pm=3.
        return GAME_URL_BASE
                + "?gid=" + QuYouSdkConfig.getInstance().getGameId()
                + "&cid=" + QuYouSdkConfig.getInstance().getCpid()
                + "&pm=3";
    }

    private void configureWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        // A fixed text zoom of 100 keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // Must run after mWebView is assigned, because an expired TTL clears that WebView's cache
        // and history before the first load.
        SystemWebCacheHelper.applyCachePolicy(this, mWebView, webSettings);
        webSettings.setSafeBrowsingEnabled(false);
        // The SDK's custom UA part is appended, after a semicolon, to the WebView's default user
        // agent rather than replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + QuYouSdkConfig.getInstance().getDiyUa());
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        FLogUtils.getInstance().d("YQGameActivity.configureWebSettings -> uaSuffix="
                + QuYouSdkConfig.getInstance().getDiyUa());
    }

    /*
     * 中文说明：仅在可调试（debuggable）安装包中启用 WebView 远程调试能力。
     * English: Enable WebView remote debugging only when the app is debuggable.
     */
    private void enableWebViewDebugging() {
        // FLAG_DEBUGGABLE is a bit in ApplicationInfo.flags, so the mask test is true only for
        // debuggable builds. The setting applies to every WebView in the process, which is why it
        // runs first in onCreate.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        WebView.setWebContentsDebuggingEnabled(debuggable);
        FLogUtils.getInstance().d("YQGameActivity.enableWebViewDebugging -> enabled=" + debuggable);
    }

    // Sticky immersive full screen: hides status and navigation bars.
    private void enterImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /*
     * 中文说明：在初始化 SDK 前解析平台 cpid，避免签名容器传入未填写的 0。
     * English: Resolve channel cpid before SDK initialization to ignore unfilled 0 values in the signing container.
     */
    private void initCpidBeforeSdkInit() {
        IQYDeviceAdapter adapter = createDeviceAdapter();
        FLogUtils.getInstance().d("YQGameActivity.initCpidBeforeSdkInit -> deviceAdapter=" + (adapter != null ? adapter.getClass().getName() : "null"));
        String signCpid = adapter != null ? adapter.getSignCpid(this) : "";
        FLogUtils.getInstance().d("YQGameActivity.initCpidBeforeSdkInit -> raw signCpid=" + signCpid);
        // An empty value or a trimmed "0" counts as unfilled. For example, " 0 " falls back to
        // initCPid with the adapter, which may be null, while "8801" is set as the cpid and saved
        // to QyStorage.
        if (TextUtils.isEmpty(signCpid) || "0".equals(signCpid.trim())) {
            QuYouSdkConfig.getInstance().initCPid(adapter, this);
            FLogUtils.getInstance().d("YQGameActivity.initCpidBeforeSdkInit -> fallback cpid="
                    + QuYouSdkConfig.getInstance().getCpid());
        } else {
            QuYouSdkConfig.getInstance().setCpid(signCpid);
            QyStorage.saveCpid(signCpid);
            FLogUtils.getInstance().d("YQGameActivity.initCpidBeforeSdkInit -> signCpid=" + signCpid);
        }
    }

    private void initH5Bridge() {
        callbackDispatcher = new QyH5CallbackDispatcher();
        h5SdkDelegate = new QyH5SdkDelegate(callbackDispatcher);
    }

    /*
     * 中文说明：初始化系统 WebView、H5 JS 执行器、页面事件和 JavaScript Bridge。
     * English: Initialize system WebView, H5 JS evaluator, page callbacks and JavaScript Bridge.
     */
    private void initWebView() {
        // Returns early if the WebView is already bound, so a repeated call does not re-register
        // clients or bridges.
        if (mWebView != null) {
            FLogUtils.getInstance().d("YQGameActivity.initWebView skipped: already initialized");
            return;
        }
        mWebView = findViewById(LwResUtils.getIdRes("yq_game_webview"));
        // Gives the dispatcher a SystemJsEvaluator over this WebView, through which it can run
        // scripts, load URLs and clear caches.
        callbackDispatcher.setJsEvaluator(new SystemJsEvaluator(mWebView));
        // The logout reload URL is built exactly like the initial game URL, so it carries the same
        // gid, cid and pm.
        callbackDispatcher.setLogoutReloadUrl(buildGameUrl());
        WebSettings webSettings = mWebView.getSettings();
        configureWebSettings(webSettings);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Load cost is the elapsed-realtime difference from onPageStarted; -1 marks a
                // commit with no recorded start.
                long costMs = pageLoadStartMs > 0 ? SystemClock.elapsedRealtime() - pageLoadStartMs : -1;
                FLogUtils.getInstance().d("YQGameActivity.onPageCommitVisible -> url=" + url + ", costMs=" + costMs);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentLoadingUrl = url;
                pageLoadStartMs = SystemClock.elapsedRealtime();
                FLogUtils.getInstance().d("YQGameActivity.onPageStarted -> url=" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures are logged; errors for subresources such as images or
                // scripts are not reported here.
                if (request != null && request.isForMainFrame()) {
                    FLogUtils.getInstance().e("YQGameActivity.onReceivedError -> url=" + request.getUrl()
                            + ", code=" + (error != null ? error.getErrorCode() : -1)
                            + ", desc=" + (error != null ? error.getDescription() : ""));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                FLogUtils.getInstance().e("YQGameActivity.onReceivedSslError -> url=" + (error != null ? error.getUrl() : "unknown"));
                // Cancelling the handler stops the load of any page whose certificate fails
                // validation instead of proceeding.
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        QyJavascriptBridge bridge = new QyJavascriptBridge(this, h5SdkDelegate);
        // The same bridge object is exposed under two JavaScript names, so pages using either name
        // reach the same delegate. Interfaces added here take effect for the load that
        // startGameFlow starts afterwards.
        mWebView.addJavascriptInterface(bridge, "QyAndroid");
        mWebView.addJavascriptInterface(bridge, "ws_android");
        FLogUtils.getInstance().d("YQGameActivity.initWebView done");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FLogUtils.getInstance().d("YQGameActivity.onActivityResult -> requestCode=" + requestCode
                + ", resultCode=" + resultCode + ", sdkCreated=" + sdkCreated);
        // Results that arrive before the SDK is created are logged but not forwarded.
        if (sdkCreated) {
            h5SdkDelegate.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableWebViewDebugging();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LwResUtils.getLayoutRes("yq_game_main"));
        enterImmersiveMode();
        initH5Bridge();
        // The config check and the game config init run before the cpid is resolved and before
        // startGameFlow builds the URL.
        QuYouSdkConfig.getInstance().check("");
        QyGameConfig.initConfig(this);
        initCpidBeforeSdkInit();
        FLogUtils.getInstance().d("YQGameActivity.onCreate -> gameUrl=" + buildGameUrl());
        startGameFlow();
    }

    @Override
    protected void onDestroy() {
        FLogUtils.getInstance().d("YQGameActivity.onDestroy sdkCreated=" + sdkCreated);
        if (mWebView != null) {
            // Clients are detached before destroy so no page callback reaches the finishing
            // activity. The field is then nulled so the null checks elsewhere skip the WebView.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (sdkCreated) {
            // The delegate is torn down after the WebView, and only if it was ever created.
            h5SdkDelegate.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FLogUtils.getInstance().d("YQGameActivity.onNewIntent sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // The WebView is paused and resumed together with the activity, alongside the
            // delegate's own pause and resume.
            mWebView.onPause();
        }
        FLogUtils.getInstance().d("YQGameActivity.onPause sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onPause(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FLogUtils.getInstance().d("YQGameActivity.onRestart sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep-screen-on and immersive mode are reapplied on every resume, so returning from
        // another screen restores full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enterImmersiveMode();
        if (mWebView != null) {
            mWebView.onResume();
        }
        FLogUtils.getInstance().d("YQGameActivity.onResume sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onResume(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FLogUtils.getInstance().d("YQGameActivity.onStart sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FLogUtils.getInstance().d("YQGameActivity.onStop sdkCreated=" + sdkCreated);
        if (sdkCreated) {
            h5SdkDelegate.onStop(this);
        }
    }

    /*
     * 中文说明：初始化页面并加载游戏 H5 地址。
     * English: Initialize page webview and load game H5 URL.
     */
    private void startGameFlow() {
        initWebView();
        if (!sdkCreated) {
            FLogUtils.getInstance().d("YQGameActivity.startGameFlow -> call h5SdkDelegate.onCreate");
            // The delegate is created after initWebView, so the bridge and the evaluator already
            // exist when it starts.
            h5SdkDelegate.onCreate(this, false);
            sdkCreated = true;
        }
        if (!pageLoaded) {
            String gameUrl = buildGameUrl();
            FLogUtils.getInstance().d("YQGameActivity.startGameFlow -> loadUrl=" + gameUrl);
            // mWebView is non-null here because initWebView ran just before. pageLoaded prevents a
            // reload if startGameFlow is called again.
            mWebView.loadUrl(gameUrl);
            pageLoaded = true;
        }
    }
}
