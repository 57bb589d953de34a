package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MyEntrustBean;

/**
 * The user's entrustments, or an empty list.
 */
public interface MyEntrustCallback {
    void onMyEntrust(MyEntrustBean bean);

    void showEmpty();
}
