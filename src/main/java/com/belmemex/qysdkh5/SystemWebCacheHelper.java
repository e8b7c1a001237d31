/*
 * Decides, each time a WebView is configured, whether stored web data is older than a six-hour
 * TTL. applyCachePolicy reads the last invalidation time from private SharedPreferences. When that
 * time is missing or expired, invalidateNow wipes the WebView cache and history, all WebStorage
 * data and cookies; the new time is recorded and that WebView bypasses the cache. Otherwise normal
 * caching is used.
 */
package com.belmemex.qysdkh5;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.tellevel.qysdk.utils.FLogUtils;

/**
 * 中文说明：系统自带 WebView 的缓存与存储生命周期管理。
 * English: Cache and storage lifecycle management for the system WebView.
 */
final class SystemWebCacheHelper {
    private static final String SP_NAME = "demo_h5_system_web_cache";
    private static final String KEY_LAST_INVALIDATED_AT = "lastInvalidatedAt";
    /**
     * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000.
     */
    private static final long CACHE_TTL_MILLIS = 6L * 60L * 60L * 1000L;

    private SystemWebCacheHelper() {
    }

    /*
     * 中文说明：根据缓存 TTL 应用 WebView 缓存策略，过期时清理 WebView、WebStorage 和 Cookie。
     * English: Apply WebView cache policy by TTL and clear WebView, WebStorage and Cookie when expired.
     */
    static void applyCachePolicy(Context context, WebView webView, WebSettings webSettings) {
        long now = System.currentTimeMillis();
        long lastInvalidatedAt = getPreferences(context).getLong(KEY_LAST_INVALIDATED_AT, 0L);
        // A stored 0 means no invalidation was ever recorded, so the first run always invalidates.
        // Example: last at T and now T+5h gives 18,000,000 < 21,600,000, so the cache is kept; at
        // T+6h the data is cleared. If the clock moved backwards, the difference is negative and
        // nothing is cleared.
        boolean shouldInvalidate = lastInvalidatedAt <= 0L || now - lastInvalidatedAt >= CACHE_TTL_MILLIS;
        if (shouldInvalidate) {
            invalidateNow(context, webView, "ttl_expired");
            // The timestamp is written even when some clearing steps failed, because invalidateNow
            // only logs its errors.
            getPreferences(context).edit().putLong(KEY_LAST_INVALIDATED_AT, now).apply();
            // With no cache, this WebView instance fetches fresh content for its whole lifetime,
            // not only for the first load.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        FLogUtils.getInstance().d("SystemWebCacheHelper.applyCachePolicy needInvalidate="
                + shouldInvalidate + ", lastInvalidatedAt=" + lastInvalidatedAt
                + ", ttlMillis=" + CACHE_TTL_MILLIS);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each clearing step has its own try block, so a failure in one still lets the others run.
     */
    private static void invalidateNow(Context context, WebView webView, String reason) {
        try {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
        } catch (Exception e) {
            FLogUtils.getInstance().e("SystemWebCacheHelper.invalidateNow clearWebView error: " + e.getMessage());
        }

        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            FLogUtils.getInstance().e("SystemWebCacheHelper.invalidateNow clearWebStorage error: " + e.getMessage());
        }

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (Exception e) {
            FLogUtils.getInstance().e("SystemWebCacheHelper.invalidateNow clearCookie error: " + e.getMessage());
        }
        FLogUtils.getInstance().d("SystemWebCacheHelper.invalidateNow reason=" + reason);
    }
}
