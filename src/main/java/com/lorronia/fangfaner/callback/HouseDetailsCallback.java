package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;

/**
 * One house's details, its side lists, and a follow tap on an agent row while logged out.
 */
public interface HouseDetailsCallback {
    void onHouseDetails(HouseDetailsResponseBean bean);

    void onGuessLike(GuessLikeBean bean);

    void onConsultAgent(ConsultAgentBean bean);

    void onAgentFollowClicked(int position);
}
