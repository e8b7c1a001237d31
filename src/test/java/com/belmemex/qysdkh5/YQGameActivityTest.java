/*
 * Launches YQGameActivity under Robolectric and checks, one test per job, the loaded game URL, the
 * WebView settings, the bridge registered under two names, debug logging, the choice of cpid,
 * cache clearing, login and logout answers, lifecycle forwarding and the SSL answer. The helpers
 * find the WebView by id, start a fully set-up activity, open the cache preferences and write
 * QY_SIGN_CPID into the package's meta-data. A test sets its state first and then calls launch(),
 * and each launch builds a new activity, so a second launch sees whatever the first one saved.
 */
package com.belmemex.qysdkh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import cn.tellevel.qysdk.h5.QyJavascriptBridge;
import com.belmemex.h5linker.R;

/**
 * 中文说明：通过 Robolectric 启动 YQGameActivity，逐项验证各个流程。
 * English: Starts YQGameActivity under Robolectric and checks each job.
 */
@RunWith(RobolectricTestRunner.class)
public class YQGameActivityTest {
    /**
     * The URL expected by default; the sign-cpid test changes only its cid, from 1001 to 7788.
     */
    private static final String GAME_URL = "https://game.example/weigame?gid=10086&cid=1001&pm=3";
    /**
     * 3,600,000 ms; the cache test moves the stamp back 7 hours, past the six hours the test name
     * gives.
     */
    private static final long HOUR_MILLIS = 60L * 60L * 1000L;

    private static WebView webViewOf(YQGameActivity activity) {
        return activity.findViewById(R.id.yq_game_webview);
    }

    private static YQGameActivity launch() {
        // setup() drives create, start, resume and visible, so the page is already loading and the
        // WebView resumed when get() returns.
        return Robolectric.buildActivity(YQGameActivity.class).setup().get();
    }

    private static SharedPreferences cachePreferences() {
        // The file name and the key "lastInvalidatedAt" used below must match what the activity
        // writes, or the tests cannot set or read its stamp.
        return RuntimeEnvironment.getApplication().getSharedPreferences("demo_h5_system_web_cache", Context.MODE_PRIVATE);
    }

    private static void setSignCpid(String cpid) {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow's mutable package record is the one later meta-data reads return, so this put
        // takes effect for the next launch.
        Bundle metaData = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        metaData.putString("QY_SIGN_CPID", cpid);
    }

    @Test
    public void launchLoadsGameUrlWithSettingsAndBridge() {
        YQGameActivity activity = launch();
        WebView webView = webViewOf(activity);
        ShadowWebView shadow = shadowOf(webView);
        assertNotNull(activity.findViewById(R.id.main));
        assertEquals(GAME_URL, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(";qyh5game"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Object bridge = shadow.getJavascriptInterface("QyAndroid");
        assertTrue(bridge instanceof QyJavascriptBridge);
        // A single bridge object is expected under both JavaScript names.
        assertSame(bridge, shadow.getJavascriptInterface("ws_android"));
    }

    /**
     * ShadowLog keeps every entry within one test, so after two launches both the false and the
     * true message can be found; this looks for an exact text match under tag "QySdk".
     */
    private static boolean loggedDebugging(boolean enabled) {
        String message = "YQGameActivity.enableWebViewDebugging -> enabled=" + enabled;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QySdk")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void webViewDebuggingOnlyInDebuggableBuilds() {
        launch();
        assertTrue(loggedDebugging(false));
        // Marks the app debuggable only before the second launch, so the first log line records
        // false.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        launch();
        assertTrue(loggedDebugging(true));
    }

    @Test
    public void signCpidIsUsedAndSavedForLaterLaunches() {
        setSignCpid("7788");
        assertEquals("https://game.example/weigame?gid=10086&cid=7788&pm=3", shadowOf(webViewOf(launch())).getLastLoadedUrl());
        // A signing cpid of "0" must not replace 7788, which the first launch saved.
        setSignCpid("0");
        assertEquals("https://game.example/weigame?gid=10086&cid=7788&pm=3", shadowOf(webViewOf(launch())).getLastLoadedUrl());
    }

    @Test
    public void cacheIsClearedOnFirstLaunchAndAfterSixHours() {
        // A cookie set before the first launch shows through its removal that the first launch
        // cleared the stored data.
        CookieManager.getInstance().setCookie("https://game.example", "session=1");
        assertEquals(WebSettings.LOAD_NO_CACHE, webViewOf(launch()).getSettings().getCacheMode());
        assertNull(CookieManager.getInstance().getCookie("https://game.example"));
        // getLong falls back to 0, so a positive value proves the launch wrote a stamp.
        long kept = cachePreferences().getLong("lastInvalidatedAt", 0L);
        assertTrue(kept > 0L);

        // A launch straight after uses the normal cache mode and leaves the stamp unchanged.
        assertEquals(WebSettings.LOAD_DEFAULT, webViewOf(launch()).getSettings().getCacheMode());
        assertEquals(kept, cachePreferences().getLong("lastInvalidatedAt", 0L));

        // commit() writes synchronously, so the next launch reads the stamp that is 7 hours old
        // and clears again.
        cachePreferences().edit().putLong("lastInvalidatedAt", kept - 7 * HOUR_MILLIS).commit();
        assertEquals(WebSettings.LOAD_NO_CACHE, webViewOf(launch()).getSettings().getCacheMode());
        // The new stamp is written at or after the old one, hence >= rather than >.
        assertTrue(cachePreferences().getLong("lastInvalidatedAt", 0L) >= kept);
    }

    @Test
    public void loginAnswerIsEvaluatedInThePage() {
        ShadowWebView shadow = shadowOf(webViewOf(launch()));
        ((QyJavascriptBridge) shadow.getJavascriptInterface("QyAndroid")).login();
        // Activity.runOnUiThread runs at once on the test's main thread, so the answer is already
        // evaluated here; the page receives it as qyLoginCallback({...}).
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("qyLoginCallback({"));
    }

    @Test
    public void logoutClearsThePageAndReloadsGameUrl() {
        // A stamp of now puts this launch in the recent-stamp case of the cache test.
        cachePreferences().edit().putLong("lastInvalidatedAt", System.currentTimeMillis()).commit();
        WebView webView = webViewOf(launch());
        ShadowWebView shadow = shadowOf(webView);
        // A different URL is loaded first, so seeing GAME_URL afterwards can only come from the
        // reload on logout.
        webView.loadUrl("https://game.example/other");
        ((QyJavascriptBridge) shadow.getJavascriptInterface("QyAndroid")).logout();
        assertTrue(shadow.wasClearCacheCalled() && shadow.didClearCacheIncludeDiskFiles());
        assertTrue(shadow.wasClearFormDataCalled());
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals(GAME_URL, shadow.getLastLoadedUrl());
    }

    @Test
    public void webViewFollowsTheScreenLifecycle() {
        ActivityController<YQGameActivity> controller = Robolectric.buildActivity(YQGameActivity.class).setup();
        ShadowWebView shadow = shadowOf(webViewOf(controller.get()));
        // setup() has already resumed the activity.
        assertTrue(shadow.wasOnResumeCalled());
        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void sslErrorCancelsTheLoad() {
        WebView webView = webViewOf(launch());
        // A one-element array lets the anonymous handler record the call, since it can only
        // capture effectively final locals.
        final boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The client is called directly with an untrusted-certificate error and a null
        // certificate; the test passes only if the handler's cancel() is called.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://game.example/"));
        assertTrue(cancelled[0]);
    }
}
