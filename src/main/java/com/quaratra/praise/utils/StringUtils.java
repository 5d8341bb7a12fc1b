/*
 * String helpers: trim a set of characters from both ends, and group a card number into blocks of
 * four.
 */
package com.quaratra.praise.utils;

public class StringUtils {

    /** 去掉字符串两头属于stripChars的字符,如 strip("[a, b]", "[]") -> "a, b" */
    public static String strip(String str, String stripChars) {
        // Null and empty strings return as they are, so a null stripChars only fails when str has
        // content.
        if (str == null || str.length() == 0) {
            return str;
        }
        int start = 0;
        int end = str.length();
        while (start < end && stripChars.indexOf(str.charAt(start)) >= 0) {
            start++;
        }
        // The end scan stops at start, so a string made only of strip characters gives "": "[]"
        // with "[]" leaves start = end = 2.
        while (end > start && stripChars.indexOf(str.charAt(end - 1)) >= 0) {
            end--;
        }
        return str.substring(start, end);
    }

    /** 银行卡号每4位加一个空格 */
    public static String formatBankNum(String bankNum) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bankNum.length(); i++) {
            // The space goes in before every fourth character after the first, so "12345678"
            // becomes "1234 5678" with no trailing space. A null bankNum throws
            // NullPointerException.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(bankNum.charAt(i));
        }
        return builder.toString();
    }
}
