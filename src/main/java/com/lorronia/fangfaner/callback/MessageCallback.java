package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.entity.MsgNewHouseBean;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;

/**
 * Building message pages (deals, price cuts, new openings) with their page index.
 */
public interface MessageCallback {
    void onDealMessage(MsgDealBean bean, int pageIndex);

    void onPriceDownMessage(MsgPriceDownBean bean, int pageIndex);

    void onNewHouseMessage(MsgNewHouseBean bean, int pageIndex);

    void onMessageFailed();
}
