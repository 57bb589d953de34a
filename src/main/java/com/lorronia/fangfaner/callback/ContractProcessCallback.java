package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ContractProcessBean;

/**
 * The steps of one contract.
 */
public interface ContractProcessCallback {
    void onContractProcess(ContractProcessBean bean);
}
