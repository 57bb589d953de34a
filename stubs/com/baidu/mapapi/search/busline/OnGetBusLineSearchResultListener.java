// Stand-in for the Baidu map SDK's OnGetBusLineSearchResultListener: the answer of a BusLineSearch.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {

    void onGetBusLineResult(BusLineResult result);
}
