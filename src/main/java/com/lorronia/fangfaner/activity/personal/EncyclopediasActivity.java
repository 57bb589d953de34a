/*
 * Static screen that sets its title and shows activity_encyclopedias, with no data loading and no
 * state view, since getStateView returns null.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.view.View;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;

/**
 * 说明：房产百科
 */

public class EncyclopediasActivity extends BaseActivity {
    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("房产百科");

    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedias;
    }
}
