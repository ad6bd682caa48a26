/*
 * Converts the widget's InputType codes into android.text.InputType flag values, and in password
 * mode also installs a filter on the given input. PasswordTextFilter rejects any insertion that
 * holds a Han character, a special character as judged by VerifyUtils, or a space.
 */
package com.ixroro.business.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import com.ixroro.business.widget.HxFormEditText;

import java.util.regex.Pattern;

import util.VerifyUtils;

/**
 * Desc: 输入类型工厂
 */
public class InputTypeFactory {
    public static int toAndroidInputType(@InputType.Input int inputTypeCode, HxFormEditText editText) {
        switch (inputTypeCode) {
            case InputType.TEXTPASSWORD:
                // 密码、不能输入汉字
                editText.setEditFilters(new PasswordTextFilter());
                // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
                return android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case InputType.NUMBER:// 数字
                // 2 is TYPE_CLASS_NUMBER.
                return 2;
            case InputType.NUMBERSIGNED:// 带符号数字
                // 2 | 4096 = 4098.
                return android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED;
            case InputType.NUMBERDECIMAL:// 带小数点数字
                return android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case InputType.PHONE://电话符号
                return android.text.InputType.TYPE_CLASS_PHONE;
            case InputType.NEGATIVENUMBER:
                // TYPE_NUMBER_VARIATION_NORMAL is 0, so the result is 2 | 4096 | 8192 = 12290.
                return android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
                        | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | android.text.InputType.TYPE_NUMBER_VARIATION_NORMAL;
            case InputType.DEFAULT://默认输入状态
            default:
                // 1 is TYPE_CLASS_TEXT, and unknown codes also fall through to it.
                return 1;
        }

    }

    /**
     * 密码框中汉字、特殊字符及空格过滤器
     */
    public static class PasswordTextFilter implements InputFilter {

        /**
         * Private, so only InputTypeFactory can create the filter.
         */
        private PasswordTextFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A single rejected character drops the whole insertion, so pasting "ab c" inserts
            // nothing.
            for (int i = start; i < end; i++) {
                // Tests the CJK ideograph range U+4E00 to U+9FA5.
                if (Pattern.matches("[\\u4e00-\\u9fa5]+", source.charAt(i) + "")) {
                    return "";
                } else if (VerifyUtils.isSpecialChar(source.charAt(i))) {
                    return "";
                } else if ((source.charAt(i) + "").equals(" ")) {
                    return "";
                }
            }
            // Returning null keeps the source text unchanged.
            return null;
        }
    }
}
