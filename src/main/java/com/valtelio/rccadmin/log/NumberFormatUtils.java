/*
 * Formats a float as a string with exactly two decimals, rounding half up; 0.125f gives 0.13.
 */
package com.valtelio.rccadmin.log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * 保留两位小数
     * @return 保留两位小数的字符串
     */
    public static String formatTwoDecimals(float num) {
        double rounded = (new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return new DecimalFormat("0.00").format(rounded);
    }
}
