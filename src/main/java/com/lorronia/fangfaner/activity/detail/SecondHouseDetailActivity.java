/*
 * Second-hand-house detail screen built on HouseDetailActivity. initPresenter starts the detail
 * request, and onHouseDetails fills every section from the response. For state 5 (sold) or 6
 * (taken down) it shows a blocking notice whose button closes the screen. It then requests related
 * listings and agents for the house's business district, and records the visit in click history as
 * type 2.
 */
package com.lorronia.fangfaner.activity.detail;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.ClickHistorySPBean;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.presenter.HouseDetailsPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.text.SimpleDateFormat;

/**
 * 二手房
 */

public class SecondHouseDetailActivity extends HouseDetailActivity {
    /**
     * Created in initPresenter; every later request in this class goes through it.
     */
    HouseDetailsPresenter presenter;

    /**
     * Business-district id from the latest detail response, used for the consulting-agent request;
     * 0 until details arrive.
     */
    private int shangQuanId = 0;

    @Override
    public void initPresenter(String id) {
        // The id becomes the house id and agentId the source type. The request starts at once,
        // with tipDialog passed along.
        presenter = new HouseDetailsPresenter(String.valueOf(id));
        presenter.setSourceType(agentId);
        presenter.setDetailsView(this);
        presenter.getHttpData(tipDialog);
    }

    @Override
    public void onHouseDetails(HouseDetailsResponseBean houseDetails) {

        // Late responses after finish, null beans and beans without data are dropped before
        // anything is bound.
        if (isFinishing()) {
            return;
        }
        if (houseDetails == null) {
            return;
        }
        if (houseDetails.getData() == null) {
            return;
        }

        final int houseState = houseDetails.getData().getHouseInfo().getHouseState();
        // 5 reads "already sold" and 6 "taken down". The dialog is non-cancelable and its close
        // icon is hidden, so only its button, which also finishes the activity, dismisses it.
        if (houseState == 5 || houseState == 6) {
            // 下架弹窗

            final RelativeLayout view2 = (RelativeLayout) LayoutInflater.from(SecondHouseDetailActivity.this).inflate(R.layout.dialog_attention, null);
            final CommonDialog dialog = CommonDialog.getDialog(SecondHouseDetailActivity.this, R.style.CommonDialog, view2, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x536), (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y260), Gravity.CENTER,
                    false);
            view2.findViewById(R.id.iv_close).setVisibility(View.GONE);
            dialog.setCancelable(false);
            // Shown without a second finishing check; the check at the top of the method covers
            // this path.
            dialog.show();
            if (houseDetails.getData().getHouseInfo().getHouseState() == 5) {
                ((TextView) view2.findViewById(R.id.tv_title)).setText("该房源已成交！");
            } else {
                ((TextView) view2.findViewById(R.id.tv_title)).setText("该房源已下架！");
            }
            view2.findViewById(R.id.tv_dele_refer_again).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SecondHouseDetailActivity.this.finish();
                }
            });
        }
        // Sections are still bound when the notice is up, so the page behind it is complete.
        bindHouseImages(houseDetails.getData().getHouseImg());
        setImgTypes(houseDetails.getData().getImgTypes());
        bindHouseInfo(houseDetails.getData().getHouseInfo());
        bindAgentInfo(houseDetails.getData().getAgentInfo());
        bindDetailData(houseDetails.getData());

        bindTimeAxis(houseDetails.getData().getTimeAxisLog());
        bindValidation(houseDetails.getData().getValidationInfo());
        shangQuanId = houseDetails.getData().getHouseInfo().getShangQuanID();
        setSysCode(houseDetails.getData().getHouseInfo().getSysCode());
        // The presenter gets the response's house id before the guess-like request. The
        // consult-agent request uses the district id just stored.
        presenter.setId(String.valueOf(houseDetails.getData().getHouseInfo().getID()));
        presenter.loadGuessLike();
        presenter.loadConsultAgent(shangQuanId);

        // Only a positive id is recorded, with the current time as "yyyy-MM-dd HH:mm:ss" and type
        // 2, matching getHouseType.
        if (houseDetails.getData().getHouseInfo().getID() > 0) {
            ClickHistorySPBean clickHistorySPBean = new ClickHistorySPBean();
            clickHistorySPBean.setCreateDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            clickHistorySPBean.setInfoID(houseDetails.getData().getHouseInfo().getID());
            clickHistorySPBean.setInfoType(2);
            AppCommonUtils.saveClickHistory(clickHistorySPBean,2);
        }

    }

    @Override
    public void loadGuessLike(int id) {
        if (id > 0) {
            presenter.loadConsultAgent(id);
        }
    }

    @Override
    public void onGuessLike(GuessLikeBean bean) {
        super.onGuessLike(bean);
    }

    @Override
    public void onConsultAgent(ConsultAgentBean bean) {
        // A null response is ignored; otherwise its data goes to the base overload.
        if (bean == null) {
            return;
        }
        onConsultAgent(bean.getData());
    }

    @Override
    public int getHouseType() {
        // 2 identifies second-hand listings, matching the click-history type.
        return 2;
    }
}
