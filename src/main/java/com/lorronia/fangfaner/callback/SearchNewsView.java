/*
 * Receives news search results, or a signal that there are none.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SearchNewsListBean;

public interface SearchNewsView {
    void showSearchNews(SearchNewsListBean searchNewsListBean);

    void showNoNews();
}
