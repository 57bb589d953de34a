/*
 * EditText that regroups typed text as 3-4-4 characters with single spaces between groups.
 * getPhoneText() gives back the text with all whitespace removed. Formatting happens in
 * onTextChanged, which TextView calls on every change; the other TextWatcher callbacks are empty.
 */
package com.lorronia.fangfaner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class PhoneEditText extends EditText implements TextWatcher {
    public PhoneEditText(Context context) {
        super(context);
    }

    /**
     * @param string String
     * @return String
     * @Description: 去除空白字符【包括空格、制表符、回车符、换行符】
     */
    private String stripWhitespace(String string) {
        if (string != null) {
            // Each match is a run of whitespace, possibly empty, so replaceAll removes every
            // whitespace character.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n|");
            Matcher m = p.matcher(string);
            return m.replaceAll("");
        }
        return "";
    }

    public String getPhoneText() {
        return stripWhitespace(getText().toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        if (s == null || s.length() == 0) {
            return;
        }
        // 内容全是空白时清空
        if (s.length() > 0) {
            if (StringUtils.isEmpty((s.toString().trim()))) {
                setText("");
            }

        }

        // 按 3-4-4 分组，第3位和第8位为空格
        StringBuilder sb = new StringBuilder();
        // Spaces are kept only at indexes 3 and 8, and a space is inserted when the builder
        // reaches 4 or 9 characters. For example, "13812345678" becomes "138 1234 5678".
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }

        // setText triggers onTextChanged again, and comparing with s stops that repeat once the
        // text is already formatted. The cursor is then moved to the end.
        if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
            setText(sb.toString());
            setSelection(sb.length());
        }
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
