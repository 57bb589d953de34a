// Stand-in for the Baidu map SDK's PoiSearch: a nearby search looks through a few places of its own
// (PLACES) for those of the keyword's kind, or named with it, within the radius around the point, the
// nearest first, and answers later on the main thread, as the real search answers from the network.
// A city search finds the named city's metro lines (as SUBWAY_LINE) and stations of the seed
// (SeedMetros) named with the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SeedMetros;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** The stand-in's places: kind, name, latitude, longitude (around the seed's communities). */
    static final Object[][] PLACES = {
            {"地铁", "湖滨北站", 24.4835, 118.0925},
            {"地铁", "南湖站", 24.4640, 118.1005},
            {"地铁", "江头站", 24.5030, 118.1290},
            {"公交", "湖滨北路公交站", 24.4800, 118.0890},
            {"公交", "南湖公园公交站", 24.4610, 118.1040},
            {"公交", "龙池新区公交站", 24.4500, 117.7030},
            {"学校", "湖滨北小学", 24.4830, 118.0880},
            {"学校", "南湖中学", 24.4650, 118.1000},
            {"学校", "龙池实验小学", 24.4530, 117.7000},
            {"餐饮", "湖滨美食街", 24.4790, 118.0930},
            {"餐饮", "五缘湾海鲜馆", 24.5220, 118.1690},
            {"购物", "湖滨北超市", 24.4825, 118.0935},
            {"购物", "江头商场", 24.5000, 118.1320},
            {"医院", "湖滨社区医院", 24.4780, 118.0900},
            {"医院", "西港人民医院", 24.5100, 117.6530},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (JsonObject line : SeedMetros.linesIn(option.city)) {
            JsonObject first = line.getAsJsonArray("Sites").get(0).getAsJsonObject();
            if (!keyword.isEmpty() && line.get("MetroName").getAsString().contains(keyword)) {
                found.add(place(SeedMetros.uid(line), line.get("MetroName").getAsString(), first, PoiInfo.POITYPE.SUBWAY_LINE));
            }
            for (JsonElement e : line.getAsJsonArray("Sites")) {
                JsonObject site = e.getAsJsonObject();
                if (!keyword.isEmpty() && site.get("MetroSiteName").getAsString().contains(keyword)) {
                    found.add(place("site" + site.get("MetroSiteID").getAsString(), site.get("MetroSiteName").getAsString(), site, null));
                }
            }
        }
        PoiResult result = new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR);
        result.getAllPoi().addAll(found);
        return answer(result);
    }

    private static PoiInfo place(String uid, String name, JsonObject at, PoiInfo.POITYPE type) {
        PoiInfo info = new PoiInfo();
        info.uid = uid;
        info.name = name;
        info.location = new LatLng(at.get("Latitude").getAsDouble(), at.get("Longitude").getAsDouble());
        info.type = type;
        return info;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (int k = 0; k < PLACES.length; k++) {
            Object[] place = PLACES[k];
            LatLng at = new LatLng((Double) place[2], (Double) place[3]);
            if (!keyword.isEmpty() && (place[0].equals(keyword) || ((String) place[1]).contains(keyword))
                    && option.location != null && DistanceUtil.getDistance(option.location, at) <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = (String) place[1];
                info.uid = "poi" + k;
                info.location = at;
                found.add(info);
            }
        }
        found.sort(Comparator.comparingDouble(info -> DistanceUtil.getDistance(option.location, info.location)));
        PoiResult result = new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR);
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        // Only the first page of matches is answered, because the option here has no page number,
        // unlike the SDK's option, whose pageNum picks a later page.
        result.getAllPoi().addAll(found.subList(0, Math.min(capacity, found.size())));
        return answer(result);
    }

    private boolean answer(PoiResult result) {
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** No answer is delivered after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
