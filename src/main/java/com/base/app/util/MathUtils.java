package com.base.app.util;

public class MathUtils {
    /** Next position after from: step scaled by numerator / denominator, e.g. 8 + 4 * 7 / 4 = 15. */
    public static int advance(int step, int numerator, int denominator, int from) {
        return from + step * numerator / denominator;
    }
}
