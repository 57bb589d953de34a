/*
 * Receives message-agent data, either to show it first or to update it.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MessageAgentBean;

public interface MessageAgentView {
    void showMessageAgent(MessageAgentBean messageAgentBean);

    void updateMessageAgent(MessageAgentBean messageAgentBean);
}
