/*
 * Looks up the agent tied to a promo code with getAgentForPromoCode and returns the parsed
 * AgentForPromoCodeBean to an AgentPromoCodeCallback. Both setters return this, so they can be
 * chained before getHttpData(). Success and failure both end in a single onPromoCode call.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.AgentForPromoCodeBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AgentPromoCodeCallback;
import com.zhouyou.http.exception.ApiException;

public class PromoCodePresenter extends BasePresenter {
    String promoCode;
    AgentPromoCodeCallback listener;

    public PromoCodePresenter setPromoCode(String promoCode) {
        this.promoCode = promoCode;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getAgentForPromoCode(promoCode).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AgentForPromoCodeBean agentForPromoCodeBean = GsonUtils.toBean(result, AgentForPromoCodeBean.class);
                // The bean is passed on without a null check, so the listener must handle a null
                // result itself.
                listener.onPromoCode(agentForPromoCodeBean);
            }

            // On failure the listener receives a null bean, as it may on a failed parse.
            @Override
            public void onError(ApiException e) {
                listener.onPromoCode(null);
            }
        });
    }

    /**
     * Must run before getHttpData(), since both callbacks call the listener unconditionally.
     */
    public PromoCodePresenter setListener(AgentPromoCodeCallback listener) {
        this.listener = listener;
        return this;
    }
}
