/*
 * Adds or removes one item in the comparison list and reads the number of compared items,
 * reporting through a LoadStateView. Unlike the other presenters it does not extend BasePresenter;
 * it keeps its own dialog and passes it to AppCallBack for add and remove. Add and remove parse a
 * BaseApiResult and treat only code 2000 as success. They show a centered toast on either outcome,
 * and on success they call showContent or showEmpty.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.LoadStateView;
import com.lorronia.fangfaner.entity.ContrastNumBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ContrastPresenter {

    /**
     * The same id is used by both addContrast and cancelContrast; set it before either call.
     */
    private String contrastId;
    /**
     * May be null; it is only handed to AppCallBack.
     */
    private Dialog dialog;
    private LoadStateView listener;

    public ContrastPresenter setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public ContrastPresenter setListener(LoadStateView listener) {
        this.listener = listener;
        return this;
    }

    public ContrastPresenter setContrastId(String contrastId) {
        this.contrastId = contrastId;
        return this;
    }

    /**
     * On code 2000 it toasts success and calls listener.showContent. Any other code toasts failure
     * and leaves the listener alone. Transport errors keep AppCallBack's default handling.
     */
    public void addContrast() {
        HttpApi.getInstance().addComparison(contrastId)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        BaseApiResult result = GsonUtils.toBean(s, BaseApiResult.class);
                        if (result.getCode() == 2000) {
                            AppCommonUtils.setToastCenter();;
                            ToastUtils.showShort("已加入对比");
                            if (listener != null)
                                listener.showContent();
                        } else {
                            AppCommonUtils.setToastCenter();;
                            ToastUtils.showShort("加入对比失败");
                        }

                    }
                });
    }

    /**
     * Mirror of addContrast over removeHouseFromCompare; a 2000 result calls showEmpty instead of
     * showContent.
     */
    public void cancelContrast() {
        HttpApi.getInstance().removeHouseFromCompare(contrastId)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        BaseApiResult result = GsonUtils.toBean(s, BaseApiResult.class);
                        if (result.getCode() == 2000) {
                            AppCommonUtils.setToastCenter();;
                            ToastUtils.showShort("已取消对比");
                            if (listener != null)
                                listener.showEmpty();
                        } else {
                            AppCommonUtils.setToastCenter();;
                            ToastUtils.showShort("取消对比失败");
                        }

                    }
                });
    }

    /**
     * Passes the compared-item count from the response data to showStatus. No dialog is used, and
     * the listener is called without a null check.
     */
    public void loadContrastNum() {
        HttpApi.getInstance().getUsersComparison()
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccessOk(String s) {
                        ContrastNumBean bean = GsonUtils.toBean(s, ContrastNumBean.class);
                        listener.showStatus(bean.getData().getCompNum());
                    }
                });
    }
}
