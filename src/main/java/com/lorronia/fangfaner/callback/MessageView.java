package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.entity.MsgNewHouseBean;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;

/**
 * Each message type arrives with totalMsgCount; onMessagesLoaded signals that loading finished.
 */
public interface MessageView {
    void onMessagesLoaded();

    void showDealMessage(MsgDealBean msgDealBean, int totalMsgCount);

    void showPriceDownMessage(MsgPriceDownBean msgPriceDownBean, int totalMsgCount);

    void showNewHouseMessage(MsgNewHouseBean msgNewHouseBean, int totalMsgCount);
}
