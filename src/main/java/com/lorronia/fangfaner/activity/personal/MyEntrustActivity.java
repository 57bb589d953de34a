/*
 * Shows the user's entrusts in a RecyclerView and lets them start a new entrust of one of four
 * kinds. initVariables builds the views, creates a MyEntrustPresenter on the list, wires the click
 * listeners and then asks the presenter for data. The callback methods showEmpty and onMyEntrust
 * switch between the empty layout and the list, and only onMyEntrust makes the "entrust again"
 * title button visible. Each entry point, a layout tile or a dialog item, opens
 * RentOutSellHouseActivity or RentingBuyHouseActivity with an entrust_type extra and request code
 * 90, and an OK result reloads the list.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.MyEntrustBean;
import com.lorronia.fangfaner.adapter4.MyEntrustAdapter;
import com.lorronia.fangfaner.callback.MyEntrustCallback;
import com.lorronia.fangfaner.presenter.MyEntrustPresenter;

public class MyEntrustActivity extends BaseActivity implements View.OnClickListener, MyEntrustCallback {

    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private MyEntrustAdapter adapter;
    private LinearLayout sellHouseLayout, leaseHouseLayout, buyHouseLayout, rentingHouseLayout;
    private MyEntrustPresenter presenter;
    private TextView reEntrustText;
    /**
     * Null until the first showEntrustDialog call; each call replaces it with a newly built
     * dialog.
     */
    private CommonDialog dialog;

    /**
     * Registers this activity as the presenter's view before fetching, so the callbacks have a
     * target when the response arrives; runs at start-up and again after an OK result.
     */
    private void initData() {
        presenter.setEntrustView(this);
        presenter.getHttpData();
    }

    private void setListeners() {
        reEntrustText.setOnClickListener(this);
        sellHouseLayout.setOnClickListener(this);
        leaseHouseLayout.setOnClickListener(this);
        buyHouseLayout.setOnClickListener(this);
        rentingHouseLayout.setOnClickListener(this);
    }

    private void initViews() {
        setTittile("我的委托");
        reEntrustText = setRightText("再次委托",R.dimen.y30);
        // Stays hidden until onMyEntrust receives data, and showEmpty hides it again.
        reEntrustText.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.list_entrust);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyLayout = findViewById(R.id.layout_no_data);
        sellHouseLayout = findViewById(R.id.layout_entrust_sellhouse);
        leaseHouseLayout = findViewById(R.id.layout_entrust_leasehouse);
        buyHouseLayout = findViewById(R.id.layout_entrust_buyhouse);
        rentingHouseLayout = findViewById(R.id.layout_entrust_rentinghouse);
        adapter = new MyEntrustAdapter(R.layout.item_my_entrust,this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The order matters: the presenter is built on recyclerView, which initViews assigns, and
     * initData uses the presenter, so neither step can move earlier.
     */
    @Override
    public void initVariables(Bundle bundle) {
        initViews();
        presenter = new MyEntrustPresenter(recyclerView);
        setListeners();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; every launch in this class uses 90, so an OK result from any
        // of the entrust forms refreshes the list.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_retry:
                initData();
                break;
            // The sell and lease tiles both open RentOutSellHouseActivity, and the buy and renting
            // tiles both open RentingBuyHouseActivity; only the entrust_type extra tells the
            // target which kind was chosen.
            case R.id.layout_entrust_sellhouse:
                intent = new Intent(this,RentOutSellHouseActivity.class);
                intent.putExtra("entrust_type","sellhouse");
                startActivityForResult(intent,90);
                break;
            case R.id.layout_entrust_leasehouse:
                intent = new Intent(this,RentOutSellHouseActivity.class);
                intent.putExtra("entrust_type","leasehouse");
                startActivityForResult(intent,90);
                break;
            case R.id.layout_entrust_buyhouse:
                intent = new Intent(this,RentingBuyHouseActivity.class);
                intent.putExtra("entrust_type","buyhouse");
                startActivityForResult(intent,90);
                break;
            case R.id.layout_entrust_rentinghouse:
                intent = new Intent(this,RentingBuyHouseActivity.class);
                intent.putExtra("entrust_type","rentinghouse");
                startActivityForResult(intent,90);
                break;
            case R.id.text_re_entrust:
                // showEntrustDialog must run before show(), because it is what assigns the dialog
                // field; without it the first tap would call show() on null.
                showEntrustDialog();
                dialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    public void showEmpty() {
        // Only visibility changes here; the adapter keeps whatever rows it already had.
        emptyLayout.setVisibility(View.VISIBLE);
        reEntrustText.setVisibility(View.GONE);
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void onMyEntrust(MyEntrustBean entrustBean) {
        reEntrustText.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // replaceData swaps in the whole list from the response instead of appending, so each
        // reload shows exactly the latest result.
        adapter.replaceData(entrustBean.getData());
    }

    /**
     * 再次委托弹窗
     */
    private void showEntrustDialog() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_more,null);
        // The dialog is as wide as the x516 dimension and as tall as its content, and it is
        // centred; the inflated layout is kept so its option views can be wired below.
        dialog = CommonDialog.getDialog(this, R.style.Dialog, layout, (int) getResources().getDimension(R.dimen.x516), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,false);
        layout.findViewById(R.id.text_entrust_sellhouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the dialog first and then opens the same screen, with the
                // same extra and request code, as the matching tile on the page.
                dialog.dismiss();
                Intent intent = new Intent(MyEntrustActivity.this,RentOutSellHouseActivity.class);
                intent.putExtra("entrust_type","sellhouse");
                startActivityForResult(intent,90);
            }
        });
        layout.findViewById(R.id.text_entrust_leasehouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MyEntrustActivity.this,RentOutSellHouseActivity.class);
                intent.putExtra("entrust_type","leasehouse");
                startActivityForResult(intent,90);
            }
        });
        layout.findViewById(R.id.text_entrust_buyhouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MyEntrustActivity.this,RentingBuyHouseActivity.class);
                intent.putExtra("entrust_type","buyhouse");
                startActivityForResult(intent,90);
            }
        });
        layout.findViewById(R.id.text_entrust_rentinghouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MyEntrustActivity.this,RentingBuyHouseActivity.class);
                intent.putExtra("entrust_type","rentinghouse");
                startActivityForResult(intent,90);
            }
        });
        layout.findViewById(R.id.text_entrust_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and starts nothing.
                dialog.dismiss();
            }
        });
    }
}
