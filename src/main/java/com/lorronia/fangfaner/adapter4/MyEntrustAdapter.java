/*
 * Shows the user's entrust records, with the row chosen by entrust type: 1 and 2 are sale and rent
 * entrusts, and 3 and 4 are purchase and rental demands, as the switch labels them. convert fills
 * labels and toggles views from the type, house state, agent ID and listing count, then attaches
 * handlers for calling, copying the entrust number, chatting, viewing listings, the state flow,
 * the agent page and the listed house. Before a chat opens, it either fills the shared static
 * BaseAndroidUntils.HouseInfoJson through saveHouseInfo or clears it, depending on whether the
 * house entry view is visible.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.personal.EntrustHasLookActivity;
import com.lorronia.fangfaner.activity.personal.EntrustHouseStateActivity;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.MyEntrustBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class MyEntrustAdapter extends BaseQuickAdapter<MyEntrustBean.DataBean, BaseViewHolder> {
    /**
     * Context given at construction; only the state-flow click uses it, and the other handlers use
     * the adapter's mContext.
     */
    Context context;


    public MyEntrustAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEntrustBean.DataBean bean) {
        // Each type sets the title, the price label, the area label and its value: sale and rent
        // entrusts show the building name, and demands show the area name. A type outside 1 to 4
        // leaves these views as the reused row last had them.
        switch (bean.getEntrusteAndDemandType()) {
            case 1://出售委托
                helper.setText(R.id.tv_Publishtitle, "出售委托");
                helper.setText(R.id.tv_EntrustedPrice, "期望售价：");
                helper.setText(R.id.tv_bianma, "小区名称：");
                helper.setText(R.id.tv_xiaoqu, bean.getBuildingName());
                break;
            case 2://出租委托
                helper.setText(R.id.tv_Publishtitle, "出租委托");
                helper.setText(R.id.tv_EntrustedPrice, "期望租金：");
                helper.setText(R.id.tv_bianma, "小区名称：");
                helper.setText(R.id.tv_xiaoqu, bean.getBuildingName());

                break;
            case 3://求购委托
                helper.setText(R.id.tv_Publishtitle, "求购委托");
                helper.setText(R.id.tv_EntrustedPrice, "意向总价：");
                helper.setText(R.id.tv_bianma, "意向区域：");
                helper.setText(R.id.tv_xiaoqu, bean.getAreaName());
                break;
            case 4://求租委托
                helper.setText(R.id.tv_Publishtitle, "求租委托");
                helper.setText(R.id.tv_EntrustedPrice, "意向租金：");
                helper.setText(R.id.tv_bianma, "意向区域：");
                helper.setText(R.id.tv_xiaoqu, bean.getAreaName());
                break;
        }
        //房源状态
        if (bean.getHouseState() == 4 || bean.getHouseState() == 6) {
            //出售委托和出租委托
            if (bean.getEntrusteAndDemandType() == 1 || bean.getEntrusteAndDemandType() == 2) {
                // The house entry view appears only when the house state is 4 or 6 and the entrust
                // type is 1 or 2; every other combination hides it. The chat click reads this
                // visibility later.
                helper.getView(R.id.item_enterh).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.item_enterh).setVisibility(View.GONE);
            }
        } else{
            helper.getView(R.id.item_enterh).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_EntrustedType, bean.getHouseStateDesc());//委托状态
        final ImageView imgHead = helper.getView(R.id.img_head);
        // An agent ID above zero means an agent is assigned: the agent's image loads with a
        // default, the consult button shows and the no-chat hint hides. Otherwise the generic
        // avatar is shown and those views are reversed.
        if (bean.getAgentID() > 0) {//当前委托有经纪人
            AppCommonUtils.loadImageOrResource(R.drawable.default_agent_head, bean.getImageUrl(), ((ImageView) helper.getView(R.id.img_head)));
            helper.getView(R.id.tv_unjog).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_nochat).setVisibility(View.GONE);
            helper.getView(R.id.tv_goFriend).setVisibility(View.VISIBLE);//咨询界面显示
            AppCommonUtils.loadImageOrResource(R.drawable.default_agent_head, bean.getImageUrl(),
                    ((ImageView) helper.getView(R.id.img_head)));
        } else {//没有经纪人
            imgHead.setImageResource(R.drawable.avastar);
            helper.getView(R.id.tv_unjog).setVisibility(View.GONE);
            helper.getView(R.id.tv_nochat).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_goFriend).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_EntrustedPrice_Value, bean.getPriceStr());//委托价格
        helper.setText(R.id.tv_size, bean.getProducingAreaStr());//建面
        helper.setText(R.id.tv_CommissionCycle_Value, String.valueOf(bean.getCountMonth()));
        helper.setText(R.id.tv_HavePDF, String.valueOf(bean.getCountTotal()));//有房源
        // The label shows the number in brackets with a copy hint; tapping it copies only the bare
        // number.
        helper.setText(R.id.txt_bianhao, "(" + bean.getEntrustedNumber() + "  复制)");//编号
        // Only the first ten characters of the creation date string are shown.
        helper.setText(R.id.tv_new, bean.getCreateDateStr().substring(0, 10));//创建时间
        helper.setText(R.id.tv_huxing, bean.getHuXingDesc());//户型
        helper.setText(R.id.tv_Managername, bean.getAgentName());//经济人名字
        helper.setText(R.id.tv_Brokername, bean.getStoreName());//门店名字
        helper.setText(R.id.tv_certified, bean.getIsReally());//是否认证

        // Demands (types 3 and 4) hide the key-household and listing-count views and show the
        // intended-count views. Sale and rent entrusts do the opposite, except that house state 1
        // also hides the listing row and the key-household tag. Any other type leaves these views
        // unchanged.
        if (bean.getEntrusteAndDemandType() == 3 || bean.getEntrusteAndDemandType() == 4) {
            helper.getView(R.id.txt_gjh).setVisibility(View.GONE);//隐藏关键户
            helper.getView(R.id.tv_HavePDF_title).setVisibility(View.GONE);//有房源隐藏
            helper.getView(R.id.lly_HavePDF).setVisibility(View.GONE);//有房源布局
            helper.getView(R.id.tv_EntrustedPrice_Valueq).setVisibility(View.VISIBLE);//意向人数显示
            helper.getView(R.id.txt_yxrs).setVisibility(View.VISIBLE);//意向人数显示布局
        } else if (bean.getEntrusteAndDemandType() == 1 || bean.getEntrusteAndDemandType() == 2) {
            if (bean.getHouseState() == 1) {
                //不显示有房源和关键户
                helper.getView(R.id.lly_HavePDF).setVisibility(View.GONE);
                helper.getView(R.id.txt_gjh).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lly_HavePDF).setVisibility(View.VISIBLE);
                helper.getView(R.id.txt_gjh).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_HavePDF_title).setVisibility(View.VISIBLE);//有房源显示
            helper.getView(R.id.tv_EntrustedPrice_Valueq).setVisibility(View.GONE);//意向人数隐藏
            helper.getView(R.id.txt_yxrs).setVisibility(View.GONE);//意向人数隐藏布局
        }
        // The submit row needs a nonzero listing count, a sysCode that is neither null nor empty,
        // and any type but 2. E.g. a type 1 entrust with count 3 and a code shows it; the same
        // data as type 2 hides it.
        if (bean.getCountTotal() != 0 && !StringUtils.isEmpty(bean.getSysCode()) && bean.getEntrusteAndDemandType() != 2) {
            helper.getView(R.id.lly_sumbmit).setVisibility(View.VISIBLE);//有房源显示
        } else {
            helper.getView(R.id.lly_sumbmit).setVisibility(View.GONE);//有房源隐藏
        }
        //拨打电话
        helper.getView(R.id.img_phone).setOnClickListener((view) -> {
            // Call details carry the agent ID and the fixed phone position 13; they are serialized
            // with GsonUtils and passed with the agent's mobile to callPhone.
            MDPhoneDateInfo phoneDateInfo = new MDPhoneDateInfo();
            phoneDateInfo.setAgentID(bean.getAgentID());
            phoneDateInfo.setPhonePosition(13);
            String phoneDateJson = GsonUtils.toJson(phoneDateInfo);
            AppCommonUtils.callPhone(mContext, bean.getMobile(),phoneDateJson);
        });
        //复制编号
        helper.getView(R.id.txt_bianhao).setOnClickListener((view) -> {
            // Uses the android.text ClipboardManager to place the entrust number on the clipboard,
            // then confirms with a short toast.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(bean.getEntrustedNumber());
            ToastUtils.showShort("复制成功");
        });

        //联系经纪人
        helper.getView(R.id.tv_goFriend).setOnClickListener((view) -> {
            // The entry view's visibility, set earlier in this bind, decides whether the house is
            // serialized; clearing the field otherwise means a house from an earlier tap is not
            // left in it when this chat opens.
            if(helper.getView(R.id.item_enterh).getVisibility() == View.VISIBLE) {
                saveHouseInfo(bean);
            } else {
                BaseAndroidUntils.HouseInfoJson = "";
            }
            AppCommonUtils.openChatWithAgentId(mContext,bean.getSysAgentID(),bean.getAgentID(),bean.getAgentName(),bean.getMobile());
        });
        //查看房源
        helper.getView(R.id.lly_HavePDF).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the submit row, without the type check. Only type 1 starts
                // EntrustHasLookActivity, passing SysCode and the type as the string "1"; other
                // types ignore the tap.
                if (bean.getCountTotal() != 0 && !StringUtils.isEmpty(bean.getSysCode())) {
                    int entrustedType = bean.getEntrusteAndDemandType();
                    String SysCode = bean.getSysCode();
                    Intent intent = new Intent();
                    intent.putExtra("SysCode", SysCode);
                    switch (entrustedType) {
                        case 1:
                            intent.putExtra("HouseType", "" + bean.getEntrusteAndDemandType());
                            //出售委托的查看房源
                            intent.setClass(mContext, EntrustHasLookActivity.class);
                            ActivityUtils.startActivity(intent);
                            break;
                    }

                }
            }
        });


        //房源流程
        helper.getView(R.id.tv_EntrustedType).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sale and rent entrusts open the state flow, with the record ID as a string
                // TradeID, TradeType 0 and the SysCode; demand types and any other value ignore
                // the tap.
                Intent intent = new Intent(context, EntrustHouseStateActivity.class);
                switch (bean.getEntrusteAndDemandType()) {
                    case 1://出售委托
                    case 2://出租委托
                        intent.putExtra("TradeID", bean.getID() + "");
                        intent.putExtra("TradeType", 0);
                        intent.putExtra("SysCode", bean.getSysCode());
                        ActivityUtils.startActivity(intent);
                        break;
                    case 3://求购委托
                    case 4://求租委托
                        break;
                }
            }
        });
        //查看经纪人详情
        helper.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent page opens only when an agent is assigned; it receives a page address
                // built from the agent ID, plus the ID itself.
                if (bean.getAgentID() > 0) {
                    Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                    String urlstr = "http://api.example/Agent/Index?id=" + bean.getAgentID();
                    intent.putExtra("url", urlstr);
                    intent.putExtra("AgentID", bean.getAgentID());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        //委托房源的跳转
        helper.getView(R.id.item_enterh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                int houseID = bean.getHouseID();
                // A house ID above zero is required. Type 1 opens the second-hand detail, type 2
                // opens the rent detail, and other types return without action; a missing ID shows
                // an error message instead.
                if (houseID > 0) {
                    if (bean.getEntrusteAndDemandType() == 1) {//出售委托
                        intent.setClass(mContext, SecondHouseDetailActivity.class);
                    } else if (bean.getEntrusteAndDemandType() == 2) {//出租委托
                        intent.setClass(mContext, RentHouseDeatilActivity.class);
                    } else {
                        return;
                    }
                    intent.putExtra("houseId", houseID);
                    ActivityUtils.startActivity(intent);
                } else {
                    AppCommonUtils.showToastOrDialog(mContext, "房源信息异常，无法跳转到详情页");
                }
            }
        });

    }

    //保存房源信息
    public void saveHouseInfo(MyEntrustBean.DataBean bean) {
        // Builds an IMHouseBean from the entrust and stores its JSON in the shared static
        // BaseAndroidUntils.HouseInfoJson; a null bean returns early and leaves that field as it
        // was.
        IMHouseBean imHouseBean = new IMHouseBean();
        int housetype;
        if (bean == null) {
            return;
        }

        // Rent entrusts (type 2) map to house type 3 and every other type to 2; e.g. a type 1 sale
        // entrust becomes 2, the only value that can carry an average price below.
        if (bean.getEntrusteAndDemandType() == 2) {
            housetype = 3;
        } else {
            housetype = 2;
        }

        imHouseBean.setHouseid(bean.getHouseID() + "");
        imHouseBean.setHousetype(housetype);
        imHouseBean.setBuildingname(bean.getTitle());
        imHouseBean.setImgurl(bean.getHouseImageUrl());


        // Layout text comes from the room counts; counts 3, 2, 2 give "3室2厅2卫".
        imHouseBean.setLayout(bean.getCountF() + "室" + bean.getCountT() + "厅" + bean.getCountW() + "卫");
        imHouseBean.setPrice(bean.getPriceStr());
        imHouseBean.setSquare(bean.getProducingAreaStr());
        imHouseBean.setSyscode(bean.getHouseSysCode());
        imHouseBean.setOrientation(bean.getOrientationName());

        // The one decoration name fills both the decorate type and the renovation fields.
        imHouseBean.setDecorateType(bean.getDecorateName());
        imHouseBean.setRenovation(bean.getDecorateName());

        imHouseBean.setManual(false);
        imHouseBean.setHousepurposeName(bean.getPurposeTypeName());
        imHouseBean.setHousepurpose(bean.getPurposeType());
        imHouseBean.setAreaname(bean.getAreaName());
        imHouseBean.setShangquanname(bean.getShangQuanName());

        imHouseBean.setPrice(bean.getPriceStr());
        imHouseBean.setCityid(bean.getCityID());

        // The average price is set only for house type 2 with a positive unit price; in every
        // other case it is left unset.
        if (housetype == 2 && bean.getUnitPrice() > 0) {
            imHouseBean.setAvgprice(bean.getUnitPriceStr());
        }
        // Overwrites any earlier value in the shared field; the chat click calls this just before
        // opening the chat.
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean);
    }

}
