/*
 * Starts whichever activity the manifest names as the launcher: it takes the package manager's
 * launch intent, loads that class by name, runs setup, prints the URL its WebView loaded and then
 * pauses, stops and destroys it.
 */
package com.belmemex.qysdkh5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.belmemex.h5linker.R;

/**
 * 中文说明：启动程序：按启动器 Intent 在 Robolectric 中运行游戏页面，打印加载的地址后关闭。
 * English: The start: runs the launcher activity under Robolectric, prints the URL it loaded, then closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class YQGameLaunch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and
        // getComponent() below then throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // The launcher activity must contain yq_game_webview; otherwise this is null and shadowOf
        // fails.
        WebView webView = controller.get().findViewById(R.id.yq_game_webview);
        System.out.println("Game URL: " + shadowOf(webView).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
