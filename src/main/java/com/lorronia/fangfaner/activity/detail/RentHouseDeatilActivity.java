/*
 * Rental-house detail screen built on HouseDetailActivity. initPresenter starts the detail
 * request, and onHouseDetails fills every section from the response. For state 5 or 6 it also
 * shows a blocking notice whose button closes the screen. Afterwards it asks the presenter for
 * related listings and consulting agents, and records the visit in click history as type 3.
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
import com.lorronia.fangfaner.presenter.HouseDetailPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.text.SimpleDateFormat;

/**
 * 出租房源详情
 */

public class RentHouseDeatilActivity extends HouseDetailActivity {
    HouseDetailPresenter presenter;

    @Override
    public void initPresenter(String id) {

        // The id is the house id. agentId is passed as the presenter's type, and tipDialog is
        // handed in for the load.
        presenter = new HouseDetailPresenter(id);
        presenter.setType(agentId);
        presenter.setListener(this);
        presenter.loadDetails(tipDialog);


    }

    @Override
    public void onHouseDetails(HouseDetailsResponseBean bean) {

        // The response may arrive after the screen started closing, and nothing is bound then;
        // null beans or data are ignored too.
        if (isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        // getHouseInfo() is dereferenced without a check, so every response with data is expected
        // to carry house info.
        final int houseState = bean.getData().getHouseInfo().getHouseState();
        // State 5 shows "already rented" and 6 shows "taken down". The dialog cannot be cancelled,
        // so its button, which also finishes the activity, is the only way out.
        if (houseState == 5 || houseState == 6) {
            // 下架弹窗

            final RelativeLayout view2 = (RelativeLayout) LayoutInflater.from(RentHouseDeatilActivity.this).inflate(R.layout.dialog_attention, null);
            final CommonDialog dialog = CommonDialog.getDialog(RentHouseDeatilActivity.this, R.style.CommonDialog, view2, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x536), (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y260), Gravity.CENTER,
                    false);
            view2.findViewById(R.id.iv_close).setVisibility(View.GONE);
            dialog.setCancelable(false);

            if (!isFinishing()) {
                dialog.show();
            }
            if (bean.getData().getHouseInfo().getHouseState() == 5) {
                ((TextView) view2.findViewById(R.id.tv_title)).setText("该房源已出租！");
            } else {
                ((TextView) view2.findViewById(R.id.tv_title)).setText("该房源已下架！");
            }
            view2.findViewById(R.id.tv_dele_refer_again).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    RentHouseDeatilActivity.this.finish();
                }
            });
        }

        // Binding continues even when the notice is shown, so the page behind the dialog is still
        // filled.
        bindHouseImages(bean.getData().getHouseImg());

        setImgTypes(bean.getData().getImgTypes());
        bindHouseInfo(bean.getData().getHouseInfo());

        bindValidation(bean.getData().getValidationInfo());
        bindAgentInfo(bean.getData().getAgentInfo());
        bindDetailData(bean.getData());
        bindTimeAxis(bean.getData().getTimeAxisLog());

        int shangQuanId = bean.getData().getHouseInfo().getShangQuanID();
        setSysCode(bean.getData().getHouseInfo().getSysCode());

        // The id from the response is given to the presenter before the guess-like request. The
        // consult-agent request uses the house's business-district id.
        presenter.setHouseId(String.valueOf(bean.getData().getHouseInfo().getID()));
        presenter.loadGuessLike();
        presenter.loadConsultAgent(bean.getData().getHouseInfo().getShangQuanID());

        // History is written only for a positive id, stamped with the current time as "yyyy-MM-dd
        // HH:mm:ss". Type 3 matches getHouseType.
        if (bean.getData().getHouseInfo().getID() > 0) {
            ClickHistorySPBean clickHistorySPBean = new ClickHistorySPBean();
            clickHistorySPBean.setCreateDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            clickHistorySPBean.setInfoID(bean.getData().getHouseInfo().getID());
            clickHistorySPBean.setInfoType(3);
            AppCommonUtils.saveClickHistory(clickHistorySPBean,3);
        }

    }

    /**
     * For a positive id this requests consulting agents for that id; 0 or negative ids are
     * ignored.
     */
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
        // Passes the bean's data to the base class's data overload.
        onConsultAgent(bean.getData());
    }

    /**
     * 3 identifies rental listings, the same code used for click history.
     */
    @Override
    public int getHouseType() {
        return 3;
    }
}
