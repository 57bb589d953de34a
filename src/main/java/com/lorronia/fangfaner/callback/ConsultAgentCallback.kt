/*
 * Single-method listener that receives the ConsultAgentBean result of an agent consultation.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ConsultAgentBean

/**
 * 咨询经纪人
 */
interface ConsultAgentCallback {

    fun onConsultAgent(bean: ConsultAgentBean)

}
