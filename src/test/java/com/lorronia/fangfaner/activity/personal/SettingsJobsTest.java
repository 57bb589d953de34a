/*
 * Robolectric tests for the settings screen reached from the My tab, and for the update check at
 * startup. The update tests act as the system download service: they read the download id the app
 * stored under mReqId, fetch the request URI from the server, write the bytes to the request's
 * destination, mark the request successful and send the completion broadcast. They then inspect
 * the install intent. opened(action) drains Robolectric's started-activity queue into the opened
 * list and searches it, so intents stay findable across calls. settings navigates from the My tab,
 * type fills the promo-code field and versionIn reads the version out of the package.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 设置（我的页的“设置”）：检查更新和下载新版、绑定经纪人推广码、清理缓存、关于/客服/评分、退出登录；
 * 以及启动时的更新检查。
 */
public class SettingsJobsTest extends JobTestBase {

    /**
     * Account number used by the tests that need a logged-in session.
     */
    private static final String PHONE = "13912345678";

    /**
     * 检查更新：服务器有 2.9（应用是 1.0.1），弹出新版说明；点立即更新后系统下载服务从服务器取安装包，
     * 存到应用指定的位置；下载完成（系统的广播）即打开安装，装的是下好的那个包。
     */
    @Test
    public void updateDownloadsAndInstallsTheNewVersion() throws Exception {
        Activity setting = settings();
        // The update marker appears once the check has found a newer version; clicking before that
        // would show no offer dialog.
        waitFor("新版本标记", () -> view(setting, "update_point").getVisibility() == View.VISIBLE);
        click(setting, "setting_update_rl");
        List<String> offer = texts(dialog().getWindow().getDecorView());
        // The offer must contain both the version label and the release note; the message prints
        // every text on failure.
        assertTrue(offer.toString(), offer.contains("版本号2.9") && offer.contains("房源详情页改版"));
        click(dialog().findViewById(id(setting, "update_bt")));
        waitFor("开始下载", () -> !SPUtils.getInstance().getString("mReqId").isEmpty());

        // 系统下载服务（宿主）：从替身服务器取安装包，写到请求指定的位置
        long downloadId = Long.parseLong(SPUtils.getInstance().getString("mReqId"));
        // Robolectric's DownloadManager shadow returns the request the app enqueued under that id.
        DownloadManager.Request request = shadowOf((DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(downloadId);
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
        // Writes the served bytes to the exact destination path the app asked for.
        File apk = new File(shadowOf(request).getDestination().getPath());
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(fetch(shadowOf(request).getUri().toString()));
        }
        // Marks the request successful before the broadcast, so an app that checks the status
        // finds success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Confirms the file is the package the server served, by reading the version recorded
        // inside it.
        assertEquals("2.9", versionIn(apk));

        // The completion broadcast carries the same id the app saved, so the app can tell it is
        // its own download.
        setting.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        waitFor("安装", () -> opened(Intent.ACTION_VIEW) != null);
        Intent install = opened(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI must come from the app's file provider and point at the downloaded file
        // by name.
        assertEquals("com.lorronia.fangfaner.utilcode.fileprovider", install.getData().getAuthority());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    /** 下载目录里留着上次没下完的包：点立即更新仍从服务器下载新版，不把留下的包拿去安装。 */
    @Test
    public void updateDownloadsAnewOverALeftoverApk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The leftover is placed in the app's downloads folder and named with the current version
        // code.
        File leftover = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "房范儿" + AppUtils.getAppVersionCode() + ".apk");
        try (FileOutputStream out = new FileOutputStream(leftover)) {
            // Only two bytes are written, so this is not a complete package.
            out.write(new byte[]{'P', 'K'});
        }
        Activity setting = settings();
        waitFor("新版本标记", () -> view(setting, "update_point").getVisibility() == View.VISIBLE);
        tap(setting, "检查更新");
        tap(dialog().getWindow().getDecorView(), "立即更新");
        waitFor("开始下载", () -> !SPUtils.getInstance().getString("mReqId").isEmpty());
        // No install intent may appear once the new download has started, so the leftover was not
        // installed.
        assertNull("装了留下的包", opened(Intent.ACTION_VIEW));
        // The leftover file must have been deleted.
        assertFalse(leftover.exists());
    }

    /** 启动时的检查：主页弹出新版说明（非强制更新，可以关掉）。 */
    @Test
    public void startOffersTheUpdate() throws Exception {
        Activity main = open(screen("MainActivity"));
        // The startup check runs in the background, so the test waits for a dialog containing the
        // version text.
        waitFor("新版说明", () -> dialogWith("版本号2.9") != null);
        Dialog offer = dialogWith("版本号2.9");
        // Closing through iv_close_dialog must dismiss the offer; that is what makes this update
        // optional.
        click(offer.findViewById(id(main, "iv_close_dialog")));
        assertFalse(offer.isShowing());
    }

    /**
     * 绑定经纪人推广码：登录而未绑定时点“点击绑定”打开输入框；空着提示填写，错码提示不正确，
     * 填 P002 显示经纪人后确定，设置页显示专属经纪人，再进设置页仍是绑定的。
     */
    @Test
    public void promoCodeBindsAnAgent() throws Exception {
        login(PHONE);
        Activity setting = settings();
        // The bind entry only shows for a logged-in account with no agent bound, after the account
        // info has loaded.
        waitFor("点击绑定", () -> texts(setting).contains("点击绑定"));
        tap(setting, "点击绑定");
        Dialog bind = dialog();
        assertNotNull("没有推广码输入框", bind.findViewById(id(setting, "code_et")));
        click(bind.findViewById(id(setting, "sure_bt")));
        // With the field empty, confirming only toasts and keeps the dialog open.
        assertEquals("请填写推广码", toast());
        type(bind, "X999");
        click(bind.findViewById(id(setting, "sure_bt")));
        assertTrue(told("请输入正确的经纪人推广码"));
        // X999 的查询先答完：晚到的“查无此码”会把后面 P002 的结果作废
        answered();

        type(bind, "P002");
        // Typing a valid code triggers a lookup, and the agent's name and store then appear in the
        // dialog.
        waitFor("推荐人", () -> texts(bind.getWindow().getDecorView()).contains("林雅婷"));
        assertTrue(texts(bind.getWindow().getDecorView()).contains("门店2"));
        click(bind.findViewById(id(setting, "sure_bt")));
        // Confirming binds the agent, the settings row shows it and the dialog closes.
        waitFor("绑定", () -> texts(setting).contains("专属经纪人-林雅婷"));
        assertFalse(bind.isShowing());

        // A fresh settings screen must still show the binding, so it is stored on the server or in
        // preferences, not only in the old screen.
        Activity again = settings();
        waitFor("已绑定", () -> texts(again).contains("专属经纪人-林雅婷"));
    }

    /** 填对推广码显示了经纪人，再改成错码：经纪人和门店不再显示。 */
    @Test
    public void wrongPromoCodeAfterARightOneHidesTheAgent() throws Exception {
        login(PHONE);
        Activity setting = settings();
        waitFor("点击绑定", () -> texts(setting).contains("点击绑定"));
        tap(setting, "点击绑定");
        Dialog bind = dialog();
        type(bind, "P002");
        waitFor("推荐人", () -> texts(bind.getWindow().getDecorView()).contains("林雅婷"));
        // Lets the P002 lookup finish first, so the X999 answer is the last to arrive.
        answered();
        type(bind, "X999");
        // After the wrong code, both the agent name and the store must be cleared from the dialog.
        waitFor("经纪人不再显示", () -> !texts(bind.getWindow().getDecorView()).contains("林雅婷"));
        assertFalse(texts(bind.getWindow().getDecorView()).contains("门店2"));
    }

    /** 清理缓存：有缓存时确认后清空；已清空时再点只提示清理完毕。 */
    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "image_cache.bin"))) {
            // 300 × 1024 = 307200 bytes, about 0.293 MB, which the screen is expected to show as
            // 0.3MB.
            out.write(new byte[300 * 1024]);
        }
        Activity setting = settings();
        assertEquals("0.3MB", ((android.widget.TextView) view(setting, "cache")).getText().toString());
        click(setting, "setting_clear_rl");
        click(dialog().findViewById(id(setting, "dialog_confirm_tv")));
        // An empty size label marks the cache as cleared; the file must be gone as well.
        waitFor("清理", () -> ((android.widget.TextView) view(setting, "cache")).getText().length() == 0);
        assertFalse(new File(app.getCacheDir(), "image_cache.bin").exists());
        // With the cache already empty, the click skips the confirm dialog and only toasts.
        click(setting, "setting_clear_rl");
        assertEquals("亲，已清理完毕，好清爽呀！", toast());
    }

    /** 关于我们打开关于页，联系客服拨客服电话，给个好评打开应用市场。 */
    @Test
    public void aboutServiceAndRate() throws Exception {
        Activity setting = settings();
        click(setting, "setting_about_rl");
        // The about entry opens the shared web view with the about page URL.
        assertEquals("http://wap.houseapp.example/guanyu.html", next("activity.WebViewActivity").getStringExtra("url"));

        click(setting, "setting_call_rl");
        click(dialog().findViewById(id(setting, "ContactUsInformationActivity_wkPhone")));
        // Reads the next queued intent directly, so the dial intent must be the first one started
        // after the tap.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number must match the number shown in the settings row.
        assertEquals("tel:" + ((android.widget.TextView) view(setting, "call_number")).getText(), dial.getData().toString());

        click(setting, "market_rl");
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rate entry opens a market URI built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + setting.getPackageName()), market.getData());
    }

    /** 退出登录：设置页回到“登录账号”，登录状态清掉。 */
    @Test
    public void logOut() throws Exception {
        login(PHONE);
        Activity setting = settings();
        assertTrue(texts(setting).contains("退出登录"));
        // 我的页的请求（用户信息）先答完，晚到的答复不会在退出后又存下登录
        answered();
        // Logging out must switch the row label back to the log-in prompt and clear both isLogin
        // and CookieId.
        click(setting, "logoff");
        assertTrue(texts(setting).contains("登录账号"));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(SPUtils.getInstance().getString("CookieId").isEmpty());
    }

    /** 我的页点“设置”打开的设置页。 */
    private static Activity settings() throws Exception {
        // Opens the My tab and follows its settings entry, returning the started settings screen.
        Activity main = myTab();
        click(main, "rv_setting");
        return openNext("activity.personal.SettingActivity");
    }

    /**
     * Looks up code_et through the dialog's context and replaces its text, which triggers the same
     * lookup as typing.
     */
    private static void type(Dialog dialog, String text) {
        ((android.widget.EditText) dialog.findViewById(id(dialog.getContext(), "code_et"))).setText(text);
    }

    /** 应用打开过的页面（取走 Robolectric 记下的 intent 后存在这里）。 */
    private final List<Intent> opened = new ArrayList<>();

    /** 应用打开过的、带这个动作的 intent；没有则为 null。 */
    private Intent opened(String action) {
        // Empties Robolectric's queue into opened on each call, so an intent taken out earlier can
        // still be matched later.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened.add(next);
        }
        for (Intent intent : opened) {
            // Returns the first collected intent with this action, in the order the intents were
            // started.
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** 安装包（zip）里记着的版本号。 */
    private static String versionIn(File apk) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(apk))) {
            // The package's first entry must be version.txt; readAllBytes then reads only that
            // entry's content, decoded as UTF-8.
            ZipEntry entry = zip.getNextEntry();
            assertEquals("version.txt", entry.getName());
            return new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
