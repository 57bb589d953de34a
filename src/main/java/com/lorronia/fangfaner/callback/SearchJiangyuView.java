/*
 * Receives search results, as a SearchJiangyuListBean, for display.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SearchJiangyuListBean;

public interface SearchJiangyuView {
    void showSearchJiangyu(SearchJiangyuListBean searchJiangyuListBean);
}
