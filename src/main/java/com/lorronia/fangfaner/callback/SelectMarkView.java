/*
 * Receives the mark options, as a SelectMarkBean, for a selection view.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SelectMarkBean;

public interface SelectMarkView {
    void showSelectMark(SelectMarkBean selectMarkBean);
}
