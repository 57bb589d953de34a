/*
 * One start-up test reuses StartApp's methods: it passes the splash, checks that MainActivity
 * opens, and snapshots the first tab. It compares the snapshot with seed.json loaded beside
 * StandInServer. The test requires at least one seed building name to appear as a whole text, the
 * themeRecycler size to equal the seed's theme count, and a non-empty mainRecycler. The server is
 * stopped in finally.
 */
package com.lorronia.fangfaner;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 启动的一条路（与 StartApp 同一套方法）：闪屏倒计时后进入 MainActivity，首页显示的内容来自替身服务器：
 * 种子数据里的楼盘名（热搜词）、专题（条数与种子相同）和主列表的推荐房源。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainWhoseHomeTabShowsContentFromTheServer() throws Exception {
        StandInServer server = StartApp.startServer();
        try {
            Activity main = StartApp.countDownIntoNext(StartApp.launch());
            assertEquals("MainActivity", main.getClass().getSimpleName());

            StartApp.Screen home = StartApp.openTab(main, 0);
            JsonObject seed = seed();
            // The shown texts are copied and reduced to those that exactly equal a seed building
            // name; a single match is enough.
            Set<String> shown = new HashSet<>(home.texts);
            shown.retainAll(buildingNames(seed));
            assertTrue("首页没有来自服务器的楼盘名: " + home, !shown.isEmpty());
            // The expected count is boxed so it compares as an Integer; a missing themeRecycler
            // entry is null and fails.
            assertEquals(home.toString(), Integer.valueOf(seed.getAsJsonArray("themes").size()), home.lists.get("themeRecycler"));
            // 主列表（推荐房源）在导航菜单渲染后才加载
            Integer houses = home.lists.get("mainRecycler");
            // A list that was not visible has no entry in the map, hence the null check.
            assertTrue("首页主列表没有房源: " + home, houses != null && houses > 0);
        } finally {
            StartApp.stopServer(server);
        }
    }

    /** 服务器的种子数据（stubs/server/seed.json）。 */
    private static JsonObject seed() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** 种子数据里小区、二手房、租房和新房的楼盘名。 */
    private static Set<String> buildingNames(JsonObject seed) {
        Set<String> names = new HashSet<>();
        for (String list : new String[]{"communities", "esf", "czf", "newHouses"}) {
            for (JsonElement house : seed.getAsJsonArray(list)) {
                // Entries without a BuildingName are skipped rather than failing.
                JsonElement name = house.getAsJsonObject().get("BuildingName");
                if (name != null) {
                    names.add(name.getAsString());
                }
            }
        }
        return names;
    }
}
