/*
 * Receives a combination calculation result, or a signal that it failed.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CountCombinationBean;

public interface CountCombinationView {
    void showCountCombination(CountCombinationBean countCombinationBean);
    void onCountError();
}
