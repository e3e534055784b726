/*
 * Rounds a double half-up after converting it through its decimal string, so 2.675 at scale 2
 * becomes 2.68 rather than 2.67.
 */
package com.bm.hongkongstore.other_utils;

import java.math.BigDecimal;

/**
 * 数值的四舍五入
 */
public class CurrencyUtils {

    /**
     * 四舍五入保留scale位小数，例如 round(4.86, 1) 为 4.9
     */
    public static double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must be >= 0");
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
