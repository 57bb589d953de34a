/*
 * Receives room-price filter options with a roomPriceId, and the list of extra filter tags.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HouseScreenBean;

import java.util.List;

public interface HouseScreenView {
    void showRoomPrices(List<HouseScreenBean.DataBean.RoomPriceBean> price, int roomPriceId);

    void showMoreTags(List<HouseScreenBean.DataBean.MoreBean> moreList);
}
