package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.AgentFeedBean;
import com.lorronia.fangfaner.entity.UpdateUsefulCountBean;

/**
 * Pages of agent feedback and the result of marking feedback useful.
 */
public interface AgentFeedCallback {
    void onAgentFeedLoaded(AgentFeedBean bean);

    void onAgentFeed(AgentFeedBean bean);

    void onError();

    void onUsefulCountUpdated(UpdateUsefulCountBean bean);
}
