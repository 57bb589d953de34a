// Stand-in for the Baidu map SDK's BusLineSearch: finds the line of the uid that a city search gave
// among the named city's lines of the seed (SeedMetros) and answers its stations, or
// RESULT_NOT_FOUND, later on the main thread.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SeedMetros;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        BusLineResult found = new BusLineResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        for (JsonObject line : SeedMetros.linesIn(option.city)) {
            if (SeedMetros.uid(line).equals(option.uid)) {
                List<BusLineResult.BusStation> stations = new ArrayList<>();
                for (JsonElement e : line.getAsJsonArray("Sites")) {
                    JsonObject site = e.getAsJsonObject();
                    stations.add(new BusLineResult.BusStation(site.get("MetroSiteName").getAsString(),
                            new LatLng(site.get("Latitude").getAsDouble(), site.get("Longitude").getAsDouble())));
                }
                found = new BusLineResult(line.get("MetroName").getAsString(), stations);
            }
        }
        BusLineResult result = found;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetBusLineResult(result);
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
