// Stand-in for the Baidu map SDK's BusLineResult: the outcome of a bus or metro line search, with
// the line's name and stations.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {

    /** One station of the line: its name and place. */
    public static class BusStation {

        private final String title;
        private final LatLng location;

        public BusStation(String title, LatLng location) {
            this.title = title;
            this.location = location;
        }

        public String getTitle() {
            return title;
        }

        public LatLng getLocation() {
            return location;
        }
    }

    private String busLineName;
    private final List<BusStation> stations = new ArrayList<>();

    public BusLineResult(ERRORNO error) {
        super(error);
    }

    public BusLineResult(String busLineName, List<BusStation> stations) {
        super(ERRORNO.NO_ERROR);
        this.busLineName = busLineName;
        this.stations.addAll(stations);
    }

    public String getBusLineName() {
        return busLineName;
    }

    public List<BusStation> getStations() {
        return stations;
    }
}
