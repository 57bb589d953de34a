/*
 * Loads data for one listing identified by id: the full detail through getEsfAllDetail with
 * sourceType, similar listings through getSimilarHouseEsf, and advisory agents through
 * getEsfAdvisoryAgent, paged by beginIndex. Each request parses its JSON into a bean and forwards
 * it to the HouseDetailsCallback when one is set. The detail request forwards only when the
 * response code is 2000 and otherwise toasts the server message, while the other two forward
 * whatever parsing returns, including null.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseDetailsCallback;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;

public class HouseDetailsPresenter extends BasePresenter {

    private HouseDetailsCallback detailsView;

    /**
     * Sent as a string for the detail request but parsed to int for the other two, so those need
     * it to hold a decimal integer.
     */
    private String id;
    /**
     * 0 until setSourceType is called; sent with the detail and agent requests.
     */
    private int sourceType;

    public HouseDetailsPresenter(String id) {
        this.id = id;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        HttpApi.getInstance().getEsfAllDetail(id, sourceType).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                HouseDetailsResponseBean bean = GsonUtils.toBean(s, HouseDetailsResponseBean.class);
                if (bean != null) {
                    // Example: code 2000 calls onHouseDetails; any other code toasts getMsg; a
                    // null bean does nothing.
                    if (bean.getCode() == 2000){
                        if (detailsView != null){
                            detailsView.onHouseDetails(bean);
                        }
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }
            }
        });
    }

    public HouseDetailsPresenter setId(String id) {
        this.id = id;
        return this;
    }

    public HouseDetailsPresenter setDetailsView(HouseDetailsCallback detailsView) {
        this.detailsView = detailsView;
        return this;
    }

    public void loadGuessLike() {
        // A null, empty or whitespace-only id returns here, before Integer.parseInt would throw
        // NumberFormatException on it.
        if (StringUtils.isTrimEmpty(id)) {
            return;
        }
        // A non-blank id that is not an integer, such as "12a", still makes parseInt throw.
        HttpApi.getInstance().getSimilarHouseEsf(Integer.parseInt(id)).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                GuessLikeBean bean = GsonUtils.toBean(s, GuessLikeBean.class);
                if (detailsView != null) {
                    detailsView.onGuessLike(bean);
                }
            }
        });
    }


    /**
     * beginIndex is passed through unchanged as the paging offset of the agent list.
     */
    public void loadConsultAgent(int beginIndex) {
        if (StringUtils.isTrimEmpty(id)) {
            return;
        }
        HttpApi.getInstance().getEsfAdvisoryAgent(Integer.parseInt(id), sourceType, beginIndex).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The bean may be null if parsing fails; onConsultAgent receives it unchecked.
                ConsultAgentBean bean = GsonUtils.toBean(s, ConsultAgentBean.class);
                if (detailsView != null) {
                    detailsView.onConsultAgent(bean);
                }
            }
        });
    }
}
