/*
 * Rejects any edit to a money field whose resulting text is not a whole number without extra
 * leading zeros, optionally followed by a point and at most two decimals.
 */
package com.quaratra.praise.common_util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** 金额输入:只能输入数字和小数点,不能以小数点或多个0开头,小数点后最多两位 */
public class EditInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // Deletions always pass unchecked, so deleting the 1 of 1.5 leaves .5.
            return null; //删除
        }
        // Builds the text as it would be after the edit: 12.3 plus a typed 4 gives 12.34 and is
        // accepted, while another 5 gives 12.345 and is rejected by returning an empty
        // replacement.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return MONEY.matcher(result).matches() ? null : "";
    }
}
