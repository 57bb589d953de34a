/*
 * Receives the list of service agents and the result of cancelling one. ServiceAgentPresenter and
 * ServiceAgentCancelPresenter call it.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ServiceAgentBean;
import com.lorronia.fangfaner.entity.ServiceAgentCancelBean;

public interface ServiceAgentView {
    void showServiceAgents(ServiceAgentBean serviceAgentBean);
    void showServiceAgentCancel(ServiceAgentCancelBean serviceAgentCancelBean);
}
