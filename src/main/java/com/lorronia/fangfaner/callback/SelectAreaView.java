/*
 * Receives the area options, as a SelectAreaBean, for a selection view.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SelectAreaBean;

public interface SelectAreaView {
    void showSelectArea(SelectAreaBean selectAreaBean);
}
