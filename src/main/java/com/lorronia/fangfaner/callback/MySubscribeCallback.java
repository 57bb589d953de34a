/*
 * Five callbacks covering the subscription summary, one subscription's house pages, empty and
 * finished states, and cancellation results.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CancelUserSubscribeBean;
import com.lorronia.fangfaner.entity.MySubscribeBean;
import com.lorronia.fangfaner.entity.MySubscribeListBean;

/**
 * The user's subscriptions, their house pages and cancellations.
 */
public interface MySubscribeCallback {
    void onMySubscribe(MySubscribeBean bean);

    void showEmpty();

    /**
     * The only method here that takes a page index alongside its bean.
     */
    void onMySubscribeList(MySubscribeListBean bean, int pageIndex);

    void onSubscribeDone();

    void onCancelSubscribe(CancelUserSubscribeBean bean);
}
