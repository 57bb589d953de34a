// Stand-in for the Baidu map SDK's BusLineResult: the outcome of a bus or metro line search.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.SearchResult;

public class BusLineResult extends SearchResult {

    public BusLineResult(ERRORNO error) {
        super(error);
    }
}
