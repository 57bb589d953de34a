/*
 * Restricts an EditText to a non-negative decimal with at most decimalDigits digits after the
 * point and a value no larger than maxValue. The framework calls filter() for every edit, passing
 * the typed text (source) and the range dstart..dend of the current text (dest) that it replaces.
 * Returning sourceText accepts the edit, returning an empty string drops it, and any other string
 * is inserted in its place.
 */
package com.lorronia.fangfaner.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText的限制数字大小，小数点后几位的过滤器
 */
public class DecimalInputFilter implements InputFilter {
    /**
     * Accepts only runs of digits and dots, including the empty string.
     */
    Pattern pattern;
    int maxValue = 999999;
    int minValue = 0;
    int decimalDigits = 2;

    public DecimalInputFilter(int maxValue, int decimalDigits) {
        super();
        this.maxValue = maxValue;
        this.decimalDigits = decimalDigits;
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    public DecimalInputFilter(int maxValue, int decimalDigits, int minValue) {
        super();
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.decimalDigits = decimalDigits;
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            //删除后会以.开头的话，填充0
            if (dstart == 0 && destText.indexOf(".") == 1) {
                // For example, deleting the 5 of "5.3" would leave ".3", so "0" is put in its
                // place to give "0.3".
                return "0";
            }
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
            }
            //验证小数点精度，保证小数点后只能输入decimalDigits位
            int index = destText.indexOf(".");
            int length = destText.trim().length();
            //只有在超过长度的情况下才去掉尾部一位
            if ((length - index) - (dend - dstart) > decimalDigits && dstart > index) {
                return "";
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText) && dstart == 0) {
                    if (decimalDigits == 0 || minValue > 0) {//如果只能为整数或最小值不为0,则不能输入小数点
                        return "";
                    } else {
                        // A dot typed at the start becomes "0.", so empty text turns into "0.".
                        return "0.";
                    }
                }
            }
        }
        //验证输入金额的大小
        double sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        if (sumText > maxValue) {
            // Returns the text being replaced, so the field stays unchanged; for a plain insertion
            // that text is empty.
            return dest.subSequence(dstart, dend);
        } else if (sumText < minValue && (long) sumText == 0) {
            return "";
        }
        // The source text replaces the selected range (dstart to dend).
        return sourceText;
    }


}
