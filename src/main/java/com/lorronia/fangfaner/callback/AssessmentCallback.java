package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.AssessmentListBean;
import com.lorronia.fangfaner.entity.DeleteHouseAssessmentBean;

/**
 * Assessment list pages, their empty and error states, and deletions.
 */
public interface AssessmentCallback {
    void onAssessmentList(AssessmentListBean bean, int pageIndex);

    void showEmpty();

    void showError();

    void onAssessmentDeleted(DeleteHouseAssessmentBean bean);
}
