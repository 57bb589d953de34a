package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.entity.MsgNewHouseBean;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;

/**
 * Each message type arrives with totalMsgCount; onMessagesFailed signals a page that came back
 * without data.
 */
public interface MessageView {
    void onMessagesFailed();

    void showDealMessage(MsgDealBean msgDealBean, int totalMsgCount);

    void showPriceDownMessage(MsgPriceDownBean msgPriceDownBean, int totalMsgCount);

    void showNewHouseMessage(MsgNewHouseBean msgNewHouseBean, int totalMsgCount);
}
