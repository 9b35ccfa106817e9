package com.company.baseutils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money: double sums and products go through BigDecimal, so
 * 0.1 + 0.2 gives 0.3.
 */
public class Arith {

    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
