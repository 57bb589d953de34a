// Stand-in for the Baidu map SDK's PoiDetailSearchResult (no search here yields one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {

    public PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
