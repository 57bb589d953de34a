/*
 * Single-method listener that receives the ContractListBean for the user's signed contracts.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ContractListBean

/**
 * 用户签约列表
 */
interface ContractListCallback2 {

    fun onContractList(bean: ContractListBean)
}
