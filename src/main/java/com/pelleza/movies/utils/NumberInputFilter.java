/*
 * Filters each edit of a numeric field. Input with characters other than digits and points is
 * dropped. A lone point or zero typed into an empty field becomes "0.", and a point into text that
 * already has one is refused. Input that passes the second decimal or Integer.MAX_VALUE leaves the
 * text unchanged. Returning "" drops the insertion, while returning dest's replaced range keeps
 * the old characters.
 */
package com.pelleza.movies.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 最大不超过Integer.MAX_VALUE，保留两位小数点
 */
public class NumberInputFilter implements InputFilter {

    /**
     * Matches only digits and points, in any number and order, including none.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source; returning "" lets the removal go ahead.
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(".");
                // With "1.23" and the cursor at the end, dend is 4 and the point sits at 1, so 3
                // refuses the digit; with "1.2" it is 2 and the digit is kept.
                int length = dend - index;
                if (length > 2) {
                    //需要进行重写
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // In an empty field, "." and "0" both become "0.", so the value never starts with
                // a bare point or a lone zero.
                if ((".".equals(sourceText) || "0".equals(sourceText)) && TextUtils.isEmpty(destText)) {
                    return "0" + ".";
                }
            }
        }
        //验证输入金额的大小
        double sumText;
        try {
            // The new value is estimated by appending source to the whole old text, whatever the
            // cursor position.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            // More than one point, e.g. a pasted "1.2.3": refused.
            return "";
        }
        // Past 2147483647, e.g. "2147483647" followed by "0", the old text is kept.
        if (sumText > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
