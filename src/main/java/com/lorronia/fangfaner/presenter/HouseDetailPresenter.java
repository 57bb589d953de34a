/*
 * Loads the data for one house's detail screen, which is the full detail, similar houses and a
 * consulting agent, and hands each to a single HouseDetailsCallback. houseId comes from the
 * constructor or setHouseId, and type comes from setType. Each load reads them at the moment it is
 * called. Only loadDetails looks at the reply code; the other two pass on any reply that parses.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseDetailsCallback;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class HouseDetailPresenter
{
    /**
     * Passed unchanged to getCzfAllDetail and getCzfAdvisoryAgent; stays 0 until setType is called.
     */
    private int type;
    private String houseId;
    private HouseDetailsCallback listener;

    public void setType(int pos) {
        this.type = pos;
    }

    public HouseDetailPresenter(String houseId)
    {
        this.houseId = houseId;
    }

    public HouseDetailPresenter setHouseId(String houseId)
    {
        this.houseId = houseId;
        return this;
    }

    public HouseDetailPresenter setListener(HouseDetailsCallback listener)
    {
        this.listener = listener;
        return this;
    }

    /**
     * A 2000 code goes to onHouseDetails if a listener is set. Any other code that parses is shown
     * as a centered toast and skips the listener. A reply that does not parse does nothing.
     */
    public void loadDetails(Dialog dialog)
    {
        HttpApi.getInstance().getCzfAllDetail(houseId,type).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                HouseDetailsResponseBean response = GsonUtils.toBean(data, HouseDetailsResponseBean.class);
                if (response == null) return;
                if (response.getCode()==2000){
                    if (listener != null)
                        listener.onHouseDetails(response);
                }else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort(response.getMsg());
                }

            }
        });
    }

    public void loadGuessLike()
    {
        // A null, empty or whitespace-only id returns without a request. Any other id must be
        // decimal integer text, because Integer.parseInt throws NumberFormatException on text such
        // as "12a".
        if (StringUtils.isTrimEmpty(houseId)) return;
        HttpApi.getInstance().getSimilarHouseCzf(Integer.parseInt(houseId)).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                // The reply code is not checked: any reply that parses goes to onGuessLike.
                GuessLikeBean response = GsonUtils.toBean(data, GuessLikeBean.class);
                if (response == null) return;
                if (listener != null) listener.onGuessLike(response);
            }
        });
    }

    /**
     * Sends the index together with the numeric id and the current type. The blank-id guard and
     * the integer-text precondition are the same as in loadGuessLike.
     */
    public void loadConsultAgent(int index)
    {
        if (StringUtils.isTrimEmpty(houseId)) return;
        AppCallBack<String> appCallBack = new AppCallBack<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                ConsultAgentBean response = GsonUtils.toBean(data, ConsultAgentBean.class);
                if (response == null) return;
                // As in loadGuessLike, any reply that parses goes to the listener without a code
                // check.
                if (listener != null) listener.onConsultAgent(response);
            }
        };
        HttpApi.getInstance().getCzfAdvisoryAgent(Integer.parseInt(houseId),type,index).execute(appCallBack);

    }
}
