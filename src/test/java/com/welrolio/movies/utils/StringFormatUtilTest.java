/*
 * Checks how StringFormatUtil formats prices and distances given as strings.
 */
package com.welrolio.movies.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringFormatUtilTest {

    @Test
    public void moneyDropsTrailingZeros() {
        // Trailing zeros go, and with them a bare point: 12.00 gives 12 and 12.50 gives 12.5.
        assertEquals("12", StringFormatUtil.formatMoney("12.00"));
        assertEquals("12.5", StringFormatUtil.formatMoney("12.50"));
        assertEquals("", StringFormatUtil.formatMoney(null));
    }

    @Test
    public void distanceSwitchesUnitsAndCaps() {
        // Under 1000 the metres stay, 1500 becomes 1.5km, 120000 is capped as >99km, and text that
        // is not a number comes back unchanged.
        assertEquals("850m", StringFormatUtil.getDistanceStr("850"));
        assertEquals("1.5km", StringFormatUtil.getDistanceStr("1500"));
        assertEquals(">99km", StringFormatUtil.getDistanceStr("120000"));
        assertEquals("near", StringFormatUtil.getDistanceStr("near"));
    }
}
