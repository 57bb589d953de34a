package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;

/**
 * Result of a house assessment.
 */
public interface AssessmentResultCallback {
    void onAssessmentResult(SelectAssessmentResultBean bean);
}
