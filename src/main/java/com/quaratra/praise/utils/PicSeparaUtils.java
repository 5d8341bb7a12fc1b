/*
 * Formats a decimal amount as text with thousands separators and exactly two decimals, rounding
 * half up.
 */
package com.quaratra.praise.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** 金额加千位分隔符并保留两位小数,如 12345.6 -> 12,345.60 */
public class PicSeparaUtils {

    public static String formatToSepara(String data) {
        // The string is parsed exactly by BigDecimal, so non-numeric text throws
        // NumberFormatException here.
        return formatToSeparas(new BigDecimal(data));
    }

    public static String formatToSeparas(BigDecimal data) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // With HALF_UP, 1.005 becomes 1.01.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(data);
    }
}
