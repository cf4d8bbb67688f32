/*
 * Checks DateUtils and NumberFormatUtils: reformatting a date, the fallback to the input when it
 * does not parse, leap-year February and two-decimal rounding.
 */
package com.valtelio.rccadmin.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void convertDateReformatsAndKeepsUnparsableInput() {
        // The output pattern has no seconds, so 08:05:09 becomes 08:05.
        assertEquals("2024/02/29 08:05", DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", "2024-02-29 08:05:09"));
        assertEquals("not a date", DateUtils.convertDate("yyyy-MM-dd", "MM-dd", "not a date"));
    }

    @Test
    public void daysInMonthKnowsLeapFebruary() {
        assertEquals(29, DateUtils.daysInMonth(2024, 2));
        assertEquals(28, DateUtils.daysInMonth(2023, 2));
    }

    @Test
    public void formatTwoDecimalsRoundsHalfUp() {
        assertEquals("2.50", NumberFormatUtils.formatTwoDecimals(2.5f));
        // 0.125f is exact in binary, so expecting 0.13 shows half-up rounding rather than
        // half-even, which would give 0.12.
        assertEquals("0.13", NumberFormatUtils.formatTwoDecimals(0.125f));
    }
}
