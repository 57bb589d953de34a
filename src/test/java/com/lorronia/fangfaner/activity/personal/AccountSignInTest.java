/*
 * Drives account and upload flows under Robolectric: avatar and feedback images, chat pictures,
 * shared images, WeChat sign-in and binding, phone binding and one-click login. The system picker
 * is replaced by handing the requesting screen a result that points at a generated PNG file.
 * WeChat is imitated by sending an SDK message from a context that reports WeChat's package, then
 * building WXEntryActivity from the intent this starts. A content provider registered under the
 * "media" authority answers file paths for shared images. An upload is checked by fetching the URL
 * the app stored or sent and comparing its bytes with the local file. The @After hook clears the
 * one-click phone property and the login screen's static WeChat flag.
 */
package com.lorronia.fangfaner.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.entity.HistoryFeedbackBean;
import com.lorronia.fangfaner.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账号与上传：换头像、反馈带图、聊天发图和从别的应用分享图片给经纪人（上传凭证经 https 取得，
 * 图片直传到图片服务器并从那里取回），微信登录、绑定微信、微信首次登录后绑定手机号、更换手机号、一键登录。
 */
public class AccountSignInTest extends JobTestBase {

    @After
    public void forgetPhoneAndWeChat() {
        // The one-click tests read this property; clearing it keeps a number set by one test from
        // reaching another, such as the test that expects no number.
        System.clearProperty("shanyan.phone");
        // 登录页的静态标记不带进后面的测试
        LoginActivity.isWeChatLogin = false;
    }

    /** 我的 → 个人资料 → 头像，从相册选一张图并裁剪：裁好的图传到图片服务器，头像换成它的地址。 */
    @Test
    public void changeAvatar() throws Exception {
        login("13911110001");
        Activity info = open(screen("activity.personal.PersonalInfoActivity"));
        // CAMERA is granted before the image-source dialog opens, so no permission request comes
        // in ahead of the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, "item_icon_text");
        click(dialog().findViewById(id(info, "picture_wall_text")));
        pick(info, picture(Color.ORANGE));
        // The stored avatar URL switches to the image server's path only after the upload has
        // succeeded, so this wait marks completion.
        waitFor("新头像", () -> SPUtils.getInstance().getString("imageurl").startsWith("http://img.example/jjwyh/"));
        // The newest CROP_ file is the image the cropper produced; equal bytes show the server
        // stored exactly the cropped result.
        File cropped = newest(new File(info.getCacheDir(), "picture"), "CROP_");
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), fetch(SPUtils.getInstance().getString("imageurl")));
    }

    /** 产品反馈 → 吐槽：选场景、写描述、添一张图后提交，历史反馈里这条带着传上去的图。 */
    @Test
    public void feedbackWithPhoto() throws Exception {
        login("13911110002");
        Activity feedback = open(screen("activity.personal.ProductFeedbackActivity"));
        click(feedback, "make_complaints_iv");
        Activity problem = openNext("activity.personal.ProblemActivity");
        RecyclerView types = (RecyclerView) view(problem, "problem_type_rv");
        waitFor("反馈场景", () -> types.getAdapter().getItemCount() > 0);
        // Scene row 1 is picked; the history entry checked at the end must carry the feedback type
        // of that row.
        click(itemChild(problem, types, 1, "item_canshu"));
        type(problem, "problem_et", "房源详情页的图片有时加载不出来，请看附图。");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Cell 0 of the picture grid is the add-photo cell that starts the picker.
        click(itemChild(problem, (RecyclerView) view(problem, "pic_rv"), 0, "iv_photo"));
        File photo = picture(Color.BLUE);
        pick(problem, photo);
        click(problem, "commit_btn");
        waitFor("提交", problem::isFinishing);
        Activity history = openNext("activity.personal.HistoryFeedbackActivity");
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) view(history, "history_feedback_rv")).getAdapter();
        waitFor("历史反馈", () -> list.getData().size() == 1);
        // The adapter is raw, so the single entry is cast to the bean type before reading its type
        // and image URL.
        HistoryFeedbackBean.DataBean item = (HistoryFeedbackBean.DataBean) list.getData().get(0);
        assertEquals("功能建议", item.getFeedbackType());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(item.getImageList().get(0).getImageUrl()));
    }

    /** 和经纪人聊天时从相册选图发送：图传到图片服务器，经纪人收到的是它的地址。 */
    @Test
    public void sendPictureInChat() throws Exception {
        login("13911110003");
        // Nothing here receives the login broadcast that would connect IM, so the test connects
        // and waits for the sign-in itself.
        connectIm();
        Activity chat = open(screen("activity.message.IMChatActivity").putExtra("toUserId", "agent1")
                .putExtra("toUserName", "陈晓明").putExtra("AgentId", 1).putExtra("agentMobile", "13800000001"));
        click(chat, "lib_btn_send");
        File photo = picture(Color.GREEN);
        click(chat, "ll_photo_album");
        pick(chat, photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(pictureTo("agent1")));
    }

    /** 在别的应用里把一张图分享给本应用，选一个经纪人：聊天页打开并把图发给他。 */
    @Test
    public void sharePictureToAgent() throws Exception {
        login("13911110004");
        connectIm();
        // 先和经纪人聊过，他在联系人里
        Activity chat = open(screen("activity.message.IMChatActivity").putExtra("toUserId", "agent2")
                .putExtra("toUserName", "林雅婷").putExtra("AgentId", 2).putExtra("agentMobile", "13800000002"));
        type(chat, "emojiet", "您好，想看看房");
        click(chat, "lib_btn_send");
        // Sending one message puts the agent in the local friend table, which the share screen
        // lists as contacts.
        waitFor("联系人", () -> !FriendDBUntils.getInstance().loadFriend().isEmpty());
        chat.finish();
        File photo = picture(Color.MAGENTA);
        Uri media = Uri.parse("content://media/external/images/media/7");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The provider reads this static map, so the URI-to-file entry can be added after the
        // provider has been set up.
        MediaStoreProvider.files.put(media, photo);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, media);
        // resolveActivity picks the app's activity that accepts ACTION_SEND for image/png, and the
        // explicit component lets open start it.
        share.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).activityInfo.getComponentName());
        Activity contacts = open(share);
        RecyclerView friends = (RecyclerView) view(contacts, "rl_share_file");
        layout(contacts.getWindow().getDecorView());
        // Position 0 is the only contact, the agent chatted with above.
        click(friends.findViewHolderForAdapterPosition(0).itemView);
        openNext("activity.message.IMChatActivity");
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(pictureTo("agent2")));
    }

    /** 登录页点微信、在微信里同意授权：新的微信用户转到绑定手机号，页上是他的微信昵称。 */
    @Test
    public void weChatLoginOfNewUser() throws Exception {
        installWeChat();
        // A controller is kept so pause().resume() can later run the login screen's resume
        // handling again.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), "image_help");
        openedWeChat();
        Activity entry = weChatAnswers(server.weChatCode("oWx0001"));
        waitFor("微信登录", entry::isFinishing);
        // Resuming the login screen is what makes it act on the finished WeChat sign-in and move
        // on to binding.
        login.pause().resume();
        waitFor("绑定手机号页", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity bind = openNext("activity.personal.BindPhoneActivity");
        assertTrue(texts(bind).toString(), texts(bind).contains("微信用户小范"));
        // A new WeChat user is not logged in until a phone number is bound.
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    /** 微信首次登录后绑定手机号：要验证码、填码绑定后登录，账号绑着这个微信，之后微信登录直接进。 */
    @Test
    public void bindPhoneAfterFirstWeChatLogin() throws Exception {
        Activity bind = open(bindPhoneScreen("0002", "安居的阿梅"));
        type(bind, "et_phone_number", "13911110005");
        click(bind, "tv_get_code");
        waitFor("验证码", () -> server.lastSmsCode("13911110005") != null);
        waitFor("倒计时", () -> texts(bind).stream().anyMatch(t -> t.matches("\\d+s")));
        type(bind, "et_code", server.lastSmsCode("13911110005"));
        click(bind, "btn_bind");
        waitFor("绑定", bind::isFinishing);
        assertEquals("安居的阿梅", SPUtils.getInstance().getString("username"));
        assertTrue(SPUtils.getInstance().getBoolean("WeiXinIsBinding"));

        // 退出后用同一个微信登录：直接登录这个账号
        SPUtils.getInstance().clear();
        installWeChat();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), "image_help");
        Activity entry = weChatAnswers(server.weChatCode("oWx0002"));
        waitFor("微信授权", entry::isFinishing);
        login.pause().resume();
        waitFor("微信登录", () -> SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("13911110005", SPUtils.getInstance().getString("phoneNum"));
    }

    /** 绑定手机号时填了别的账号在用的号码：提示已被绑定，不发验证码，也不开始倒计时。 */
    @Test
    public void bindPhoneRefusesNumberOfAnotherAccount() throws Exception {
        login("13911110006");
        // Preferences are cleared so the bind screen runs logged out while the number stays
        // registered to the first account.
        SPUtils.getInstance().clear();
        // The last code sent to this number is remembered so the test can show that no new code
        // was sent.
        String usedCode = server.lastSmsCode("13911110006");
        Activity bind = open(bindPhoneScreen("0001", "微信用户小范"));
        type(bind, "et_phone_number", "13911110006");
        click(bind, "tv_get_code");
        waitFor("提示", () -> told("该手机号已被其他账号绑定"));
        assertEquals(usedCode, server.lastSmsCode("13911110006"));
        // The get-code view staying clickable shows the countdown did not start.
        assertTrue(view(bind, "tv_get_code").isClickable());
    }

    /** 登录页点微信、在微信里取消（手机没开通知）：应用里弹出“登录取消了”时微信入口页还开着，提示消失后它才关。 */
    @Test
    public void weChatLoginCancelledShowsTip() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_NONE makes notifications appear off for the app.
        shadowOf(notifications).setImportance(NotificationManager.IMPORTANCE_NONE);
        installWeChat();
        Activity login = open(screen("activity.personal.LoginActivity"));
        // Laid out first so the tap has a size and a position to hit.
        layout(login.getWindow().getDecorView());
        tap(view(login, "image_help"));
        openedWeChat();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = weChatSends(cancel::toBundle);
        assertNotNull(dialogWith("登录取消了"));
        assertFalse("提示还在，入口页已关", entry.isFinishing());
        waitFor("提示消失后关掉入口页", entry::isFinishing);
        assertNull(dialogWith("登录取消了"));
    }

    /** 微信里点开本应用的卡片，卡片指的是应用不认识的页面（新房详情）：打开主页，入口页关掉；卡片没带页面时入口页也关掉。 */
    @Test
    public void weChatCardOfUnknownPageOpensHome() throws Exception {
        // 像手机上那样，打不开没有的页面
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShowMessageFromWX.Req card = new ShowMessageFromWX.Req();
        card.message = new WXMediaMessage(new WXAppExtendObject("newhouseDetails?id=3", (String) null));
        Activity entry = weChatSends(card::toBundle);
        assertTrue("入口页没关", entry.isFinishing());
        next("MainActivity");
        // After MainActivity, no further activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An empty extInfo is the card that names no page.
        card.message = new WXMediaMessage(new WXAppExtendObject("", (String) null));
        assertTrue("空卡片的入口页没关", weChatSends(card::toBundle).isFinishing());
    }

    /** 个人资料 → 微信（未绑定）：在微信里同意授权后账号绑上微信，页上显示已绑定。 */
    @Test
    public void bindWeChatFromProfile() throws Exception {
        login("13911110007");
        installWeChat();
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        assertTrue(texts(info.get()).contains("未绑定"));
        click(info.get(), "item_wechat_layout");
        openedWeChat();
        Activity entry = weChatAnswers(server.weChatCode("oWx0001"));
        waitFor("绑定微信", entry::isFinishing);
        // Pausing and resuming the profile screen makes it show the binding state again.
        info.pause().resume();
        assertTrue(texts(info.get()).contains("已绑定"));
    }

    /** 个人资料点手机号一栏更换手机号：新号码要验证码，填码后绑定成功，弹窗显示新号码，登录的号码换成它。 */
    @Test
    public void changeBoundPhone() throws Exception {
        login("13911110008");
        Activity info = open(screen("activity.personal.PersonalInfoActivity"));
        click(info, "item_phone_text");
        Activity change = openNext("activity.personal.ChangePhoneActivity");
        type(change, "phone_edit", "13911110009");
        // Here voice_code_text requests the code and get_code_btn submits the number with it.
        click(change, "voice_code_text");
        waitFor("倒计时", () -> texts(change).stream().anyMatch(t -> t.matches("\\d+s")));
        type(change, "auth_code_edit", server.lastSmsCode("13911110009"));
        click(change, "get_code_btn");
        waitFor("绑定成功", () -> dialogWith("13911110009") != null);
        assertEquals("13911110009", SPUtils.getInstance().getString("phoneNum"));
    }

    /** 一键登录（首页配置打开了它）：运营商认出本机号码，应用用 SDK 给的令牌登录这个号码。 */
    @Test
    public void oneClickLogin() throws Exception {
        SPUtils.getInstance().put(" IsOpenFastLogin", true);
        // Supplies the number the one-click flow reports for this device; the @After hook clears
        // it.
        System.setProperty("shanyan.phone", "13911110010");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity setting = open(screen("activity.personal.SettingActivity"));
        click(setting, "setting_push_rl");
        waitFor("一键登录", () -> SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("13911110010", SPUtils.getInstance().getString("phoneNum"));
    }

    /** 运营商认不出本机号码时，一键登录转到短信验证码登录页。 */
    @Test
    public void oneClickUnavailableFallsBackToSms() throws Exception {
        SPUtils.getInstance().put(" IsOpenFastLogin", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity setting = open(screen("activity.personal.SettingActivity"));
        click(setting, "setting_push_rl");
        waitFor("短信登录页", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Polled with peek so the start stays queued; the screen reached must be the login
            // activity.
            return next != null && next.getComponent().getClassName().endsWith("LoginActivity");
        });
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    // ---------------------------------------------------------------- 这个页面族的小工具

    /** 系统的媒体库：按 content:// 地址答出图片文件的路径（DATA 列）。 */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because the provider instance is created by Robolectric; the test adds
         * URI-to-file entries straight into it.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // An unknown URI gives an empty cursor with the DATA column, not null.
            if (files.containsKey(uri)) {
                cursor.addRow(new Object[]{files.get(uri).getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 微信首次登录回 Code 3 时登录页为这个微信用户打开的绑定手机号页（带他的 openId、昵称、unionid、头像）。 */
    private static Intent bindPhoneScreen(String n, String nickName) {
        // n builds matching ids: "0002" gives openId oWx0002 and unionid uWx0002, the same openId
        // that server.weChatCode("oWx0002") is called with later.
        return screen("activity.personal.BindPhoneActivity").putExtra("openId", "oWx" + n).putExtra("nickName", nickName)
                .putExtra("unionid", "uWx" + n).putExtra("userImg", "http://img.example/wx/" + n + ".png");
    }

    /** 来源页刚打开的是微信（SDK 发出的授权请求）。 */
    private static void openedWeChat() {
        // getNextStartedActivity takes the intent off the queue, so each call checks one start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && "com.tencent.mm".equals(next.getComponent().getPackageName()));
    }

    /** 微信：用户同意授权后，微信以它的 SDK 通道打开应用的 WXEntryActivity，交给它授权 code。 */
    private static Activity weChatAnswers(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return weChatSends(resp::toBundle);
    }

    /** 微信以它的 SDK 通道打开应用的 WXEntryActivity，带去一个答复或请求（写进 bundle 的）。 */
    private static Activity weChatSends(Consumer<Bundle> message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        message.accept(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app's own WeChat app id taken from its string resources.
        args.content = "weixin://sendresp?appid=" + app.getString(com.lorronia.fangfaner.R.string.wechat_app_id);
        args.bundle = bundle;
        // The wrapper reports WeChat's package name so the SDK message appears to come from
        // WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // The start queue is emptied so that next() finds the WXEntryActivity intent that send
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // send returns whether the message was sent; a false here stops the test before looking
        // for the entry activity.
        assertTrue(MMessageActV2.send(weChat, args));
        // WXEntryActivity 是普通的 Activity（不是 LifecycleOwner），自己建到 RESUMED
        return Robolectric.buildActivity(WXEntryActivity.class, next("wxapi.WXEntryActivity")).setup().get();
    }

    /** IM 连上聊天服务器并以登录的账号签到（登录后主页收到登录广播时做的）。 */
    private static void connectIm() {
        // The old connection is dropped and personIM removed so the wait below can only pass on a
        // fresh sign-in reply.
        WebSocketUntils.disposeCon();
        SPUtils.getInstance().remove("personIM");
        WebSocketUntils.OpenWebSoket();
        // 连上后才发得出文字消息：等服务器回了签到（code 100）
        waitFor("IM 签到", () -> SPUtils.getInstance().getInt("personIM") == 100);
    }

    /** 经纪人收到的最后一条图片地址（等它到来）。 */
    private String pictureTo(String agent) {
        // A one-element array lets the lambda store the URL; the loop keeps the last image URL
        // among the agent's messages.
        String[] url = {null};
        waitFor("发给经纪人的图片", () -> {
            for (String text : server.messagesToAgent(agent)) {
                if (text.startsWith("http://img.example/imimage/")) {
                    url[0] = text;
                }
            }
            return url[0] != null;
        });
        return url[0];
    }

    /** 列表第 position 行里的一个子视图（先给页面排好，列表才建出行）。 */
    private static View itemChild(Activity activity, RecyclerView list, int position, String childId) {
        // A RecyclerView creates its rows during layout, so without it
        // findViewHolderForAdapterPosition finds no holder.
        layout(activity.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(activity, childId));
    }

    /** 用户在系统的选图页里选了这张图：来源页收到选图的结果。 */
    private static void pick(Activity activity, File picture) {
        // Takes the picker request off the start queue; it must use ACTION_GET_CONTENT.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(request), request != null && Intent.ACTION_GET_CONTENT.equals(request.getAction()));
        // The chosen image comes back with RESULT_OK as a file URI in the result's data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 手机相册里的一张图（在应用的数据目录之外）。 */
    private static File picture(Color color) throws Exception {
        // A 60×40 image filled with one colour; each test passes its own colour, so its picture
        // differs from the others'.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        // The temp file lives outside the app's data directory, like a gallery photo, and is
        // deleted when the JVM exits.
        File file = File.createTempFile("DCIM_", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static File newest(File dir, String prefix) {
        File found = null;
        for (File f : dir.listFiles()) {
            // Keeps the file with the prefix that has the latest modification time; with >= a tie
            // goes to the file listed later, and with no match the result is null.
            if (f.getName().startsWith(prefix) && (found == null || f.lastModified() >= found.lastModified())) {
                found = f;
            }
        }
        return found;
    }
}
