package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.UpdateAssessmentBean;

/**
 * Result of correcting an assessment.
 */
public interface UpdateAssessmentCallback {
    void onAssessmentUpdated(UpdateAssessmentBean bean);
}
