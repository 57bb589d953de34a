/*
 * Screen for editing the user's nickname: the field takes focus and opens the keyboard on start,
 * and a clear icon shows only while the trimmed text is non-empty. Save sends the trimmed name
 * through one UserNamePresenter created at start-up and keeps it in newUserName. When showUserName
 * gets a successful reply it stores exactly that value under the "username" key and closes the
 * screen; any other reply shows a failure toast and keeps the screen open.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.UserNameCallBack;
import com.lorronia.fangfaner.presenter.UserNamePresenter;
import com.lorronia.fangfaner.callback.UserNameView;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/*
 * @function 昵称修改
 */

public class EditUserNameActivity extends BaseActivity implements View.OnClickListener, UserNameView {
    /**
     * Created once in initVariables with this activity as its view; every save reuses it with the
     * latest name.
     */
    private UserNamePresenter updateRequest;
    private EditText nameEdit;
    private ImageView clearButton;
    //返回键和完成键
    private TextView backButton, confirmButton;
    /**
     * Set just before the request so the success callback saves the name that was sent, not what
     * the field holds when the reply arrives.
     */
    private String newUserName;

    @Override
    public void initVariables(Bundle savedInstanceState) {

        updateRequest = new UserNamePresenter();
        updateRequest.setView(this);

        backButton = (TextView) findViewById(R.id.back_btn);
        confirmButton = (TextView) findViewById(R.id.save_btn);
        nameEdit = (EditText) findViewById(R.id.username_edit);
        clearButton = (ImageView) findViewById(R.id.clear_btn);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        nameEdit.setEnabled(true);
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();
        KeyboardUtils.showSoftInput(nameEdit);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, so a field of only spaces hides the clear icon.
                if (nameEdit.getText().toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.save_btn:
                // Whitespace-only input counts as empty and is rejected before any request.
                if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    AppCommonUtils.showToastOrDialog(this, "请输入昵称");
                } else {
                    newUserName = nameEdit.getText().toString().trim();
                    updateRequest.setUsername(newUserName);
                    updateRequest.getHttpData(tipDialog);
                }
                break;
            case R.id.clear_btn:
                // Clearing fires the watcher above, which hides the clear icon.
                nameEdit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's creation uses this parent layout.
        setSuperLayoutId(R.layout.base_activity_baseparent_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    @Override
    public void showUserName(UserNameCallBack userNameCallBack) {
        // A null reply counts as a failure, as does an unsuccessful one.
        if (userNameCallBack != null && userNameCallBack.isSuccess()) {
            //保存昵称
            SPUtils.getInstance().put("username",newUserName);
            finish();
        } else {
            AppCommonUtils.showToastOrDialog(EditUserNameActivity.this, "昵称修改失败");
        }
    }
}
