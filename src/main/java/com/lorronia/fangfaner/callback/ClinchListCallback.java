package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ClinchListBean;
import com.lorronia.fangfaner.entity.ParameterBean;

/**
 * Deal list pages and the query parameters for filtering them.
 */
public interface ClinchListCallback {
    void onClinchList(ClinchListBean bean, int pageIndex);

    void onClinchListFailed();

    void onParameter(ParameterBean bean);
}
