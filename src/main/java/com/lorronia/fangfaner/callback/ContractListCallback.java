/*
 * A single callback handing the parsed contract list to its listener.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.GsonContractList;

/**
 * The user's contract list.
 */
public interface ContractListCallback {
    void onContractList(GsonContractList bean);
}
