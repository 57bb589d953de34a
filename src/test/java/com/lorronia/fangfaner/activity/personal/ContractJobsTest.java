/*
 * Covers the "my contracts" screens for a seller: each test logs in with its own phone number,
 * posts a sale entrustment straight to the entrust URL, and opens the contract list. The helpers
 * contracts, detail and progress chain list to detail to process, and each one waits until its
 * screen shows content before it returns. In rateAStep the rating screen's result is handed back
 * to the process screen by hand, because no real activity stack does it.
 */
package com.lorronia.fangfaner.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.api.ApiUrls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的合同（个人中心）：卖房委托由经纪人受理后签下的合同，合同详情，合同的流程和给一步流程的评价。
 * 委托湖光花园的房子，标价 600 万；小区挂出的那套 114㎡；受理的经纪人是门店 2 的林雅婷（武汉）。
 */
public class ContractJobsTest extends JobTestBase {

    /** 合同列表：合同类型和编号、小区、面积、成交价，签约经纪人的城市和门店。 */
    @Test
    public void contractList() throws Exception {
        Activity list = contracts("13900000235");
        assertTrue(texts(list).contains("买卖合同"));
        assertTrue(texts(list).containsAll(java.util.List.of("湖光花园", "114㎡", "600万", "武汉 门店2")));
    }

    /** 点一份合同打开详情：两证、抵押、权属证号、面积和价格都有值。 */
    @Test
    public void contractDetail() throws Exception {
        Activity detail = detail(contracts("13900000236"));
        assertTrue(texts(detail).contains("两证情况 : 两证齐全"));
        assertTrue(texts(detail).contains("抵押情况 : 无抵押"));
        assertTrue(texts(detail).contains("建筑面积 : 114㎡"));
        assertTrue(texts(detail).contains("价格 : 600万"));
        // The certificate number is checked only by its prefix, because the rest of it is not
        // fixed in the test.
        assertTrue(texts(detail).stream().anyMatch(t -> t.startsWith("权属证号 : 房权证第")));
    }

    /** 买卖合同的详情列出买方的付款方式。 */
    @Test
    public void saleContractShowsPaymentMethod() throws Exception {
        Activity detail = detail(contracts("13900000241"));
        assertTrue(texts(detail).contains("付款方式 : 商业贷款"));
    }

    /** 合同详情的流程一栏打开流程：五步，第一步签订合同已完成。 */
    @Test
    public void contractProgress() throws Exception {
        Activity process = progress(detail(contracts("13900000237")));
        assertTrue(texts(process).containsAll(java.util.List.of("签订合同", "网签备案", "贷款审批", "过户", "交房")));
        assertTrue(texts(process).contains("我要评价"));
    }

    /** 给完成的一步评价：不打星不能交；三项都打星后交上，流程里这一步变成“已评价”。 */
    @Test
    public void rateAStep() throws Exception {
        Activity process = progress(detail(contracts("13900000238")));
        tap(process, "我要评价");
        // next captures the start intent without opening it, so the same intent can later be
        // matched by receiveResult.
        android.content.Intent request = next("activity.personal.ContractEvaluationActivity");
        Activity rating = open(request);
        click(rating, "commit_btn");
        // With no stars set, the professionalism rating is the first check to fail.
        assertEquals("专业度最低一星评分哦", toast());

        // The bars need a width before tapEnd can compute the right edge from getWidth.
        layout(rating.getWindow().getDecorView());
        for (String bar : new String[]{"majorRatingBar", "friendlyRatingBar", "responseRatingBar"}) {
            tapEnd(view(rating, bar));
        }
        type(rating, "infoET", "手续办得很快");
        click(rating, "commit_btn");
        waitFor("评价交上", rating::isFinishing);
        // The process screen is handed RESULT_OK for the rating request by hand; the test then
        // waits for the step to show as rated.
        shadowOf(process).receiveResult(request, Activity.RESULT_OK, null);
        waitFor("已评价", () -> texts(process).contains("已评价"));
    }

    /** 流程里一步的电话图标：问是否拨打这一步负责人（林雅婷）的电话。 */
    @Test
    public void callAStepsOfficer() throws Exception {
        Activity process = progress(detail(contracts("13900000240")));
        View call = item(process, "签订合同").findViewById(id(process, "iv_mcp_phone"));
        // Both phone permissions are granted before the tap, so the tap reaches the call
        // confirmation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        tap(call);
        waitFor("拨打电话", () -> dialogWith("是否拨打电话：13800000002") != null);
    }

    /** 登录，委托卖房，打开我的合同，等合同列出来。 */
    private Activity contracts(String phone) throws Exception {
        login(phone);
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.addEntrustedUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body is a URL-style form posted with the session's CookieId, and it is closed before
        // getResponseCode sends the request.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("EntrusteType=1&CityID=1&AreaID=11&ShangQuanID=111&BuildingID=1&BuildingName=湖光花园&BuildingAddress=湖滨区湖滨北路10号"
                    + "&Price=600&Contacts=张先生&Mobile=" + phone + "&SourceType=1&CookieID=" + SPUtils.getInstance().getString("CookieId"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        Activity list = open(screen("activity.personal.ContractListActivity"));
        waitFor("合同", () -> {
            // The list is laid out on every poll so that rows bound from the server reply show up
            // in texts.
            layout(list.getWindow().getDecorView());
            return texts(list).contains("湖光花园");
        });
        return list;
    }

    private static Activity detail(Activity list) throws Exception {
        tap(list, "湖光花园");
        Activity detail = openNext("activity.personal.ConstraintDetailActivity");
        waitFor("合同详情", () -> texts(detail).contains("湖光花园"));
        return detail;
    }

    private static Activity progress(Activity detail) throws Exception {
        tap(detail, "签订合同");
        Activity process = openNext("activity.personal.MyContractProcessActivity");
        waitFor("流程", () -> {
            layout(process.getWindow().getDecorView());
            return texts(process).contains("签订合同");
        });
        return process;
    }

    /** 点星条的最右端（五星）。 */
    private static void tapEnd(View bar) {
        long t = SystemClock.uptimeMillis();
        // width − 1 is the last pixel inside the bar, the right end of the fifth star; the touch
        // is made at half the height.
        float x = bar.getWidth() - 1;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the bar treats it as a tap
        // there.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
