/*
 * Checks whether a string has the shape of a mobile phone number.
 */
package com.quaratra.praise.utils;

import android.text.TextUtils;

/** 格式校验 */
public class MatchUtils {

    /** 手机号:1开头的11位数字 */
    public static boolean isValidPhoneNumber(String phone) {
        // Empty or null input returns false before the regex runs; the number must be exactly 11
        // digits with a leading 1.
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }
}
