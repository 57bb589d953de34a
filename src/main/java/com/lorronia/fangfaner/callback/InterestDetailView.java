/*
 * Receives parsed interest details, or a signal that fetching them failed.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.InterestDetailBean;

public interface InterestDetailView {
    void showInterestDetail(InterestDetailBean interestDetailBean);

    void onInterestError();
}
