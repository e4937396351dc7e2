package org.tornetix.shue.kina;

/**
 * How many apps a list shows: whole rows of pageSize apps.
 */
public class CountCalculator {

    /** The count, down to whole rows. */
    public static int roundToRows(int count, int pageSize) {
        // Example: 23 apps with 4 per row gives 20; a pageSize of 0 throws ArithmeticException.
        return count - count % pageSize;
    }

    /** The value, at most maxCount rows. */
    public static int limitRows(int value, int pageSize, int maxCount) {
        // Example: 20 with 4 per row and at most 3 rows gives 12.
        return Math.min(value, pageSize * maxCount);
    }
}
