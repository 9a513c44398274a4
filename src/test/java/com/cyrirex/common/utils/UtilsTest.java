/*
 * Pins the behaviour of several static helpers: flag bits, app version parsing, list paging and
 * map lookup, decimal arithmetic, share flag strings and the mobile number pattern.
 */
package com.cyrirex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.cyrirex.common.constants.CommonReg;

public class UtilsTest {

    @Test
    public void flagBits() {
        int flag = FlagBitUtils.sign(1, 3);
        // Position 3 is the bit worth 4, so positions count from 1: 1 | 4 = 5.
        assertEquals(5, flag);
        assertTrue(FlagBitUtils.checkSign(flag, 3));
        assertEquals(1, FlagBitUtils.removeSign(flag, 3));
        assertFalse(FlagBitUtils.checkSign(1, 3));
        // Position 32 sets the sign bit.
        assertEquals(Integer.MIN_VALUE, FlagBitUtils.sign(0, 32));
    }

    @Test
    public void appVersions() {
        // The version is the number after _V; a string with none gives 0, and null gives a null
        // string.
        assertEquals(8.52, Tf8AppVersionUtils.getVersionNO("iPhone_V8.52"), 0);
        assertEquals("8.52", Tf8AppVersionUtils.getVersionNOStr("iPhone_V8.52"));
        assertEquals(0, Tf8AppVersionUtils.getVersionNO("iPhone"), 0);
        assertNull(Tf8AppVersionUtils.getVersionNOStr(null));
        // A leading space is tolerated; iPhone, iPad and Android map to 1, 2 and 3, and blank to
        // 0.
        assertEquals(1, Tf8AppVersionUtils.getPlatValue(" iPhone_V8.52"));
        assertEquals(2, Tf8AppVersionUtils.getPlatValue("iPad_V1.0"));
        assertEquals(3, Tf8AppVersionUtils.getPlatValue("Android_V8.5"));
        assertEquals(0, Tf8AppVersionUtils.getPlatValue(" "));
        // isHigherVersion also holds when the versions are equal; a string without a version is
        // never higher.
        assertTrue(Tf8AppVersionUtils.isHigherVersion("iPhone_V8.52", 8.52f));
        assertFalse(Tf8AppVersionUtils.isHigherVersion("iPhone_V8.52", 8.6f));
        assertFalse(Tf8AppVersionUtils.isHigherVersion("iPhone", 1f));
        assertTrue(Tf8AppVersionUtils.isLowerVersion("iPhone_V8.52", 8.6f));
        assertFalse(Tf8AppVersionUtils.isLowerVersion("iPhone_V8.52", 8.5f));
        assertFalse(Tf8AppVersionUtils.isHigherVersion(8.5, 8.52));
        assertTrue(Tf8AppVersionUtils.isLowerVersion(8.5, 8.52));
        // Both _8.52 and _V8.52 qualify, while a third decimal place does not.
        assertTrue(Tf8AppVersionUtils.isWithProductVersionNum("iPhone_8.52"));
        assertTrue(Tf8AppVersionUtils.isWithProductVersionNum("iPhone_V8.52"));
        assertFalse(Tf8AppVersionUtils.isWithProductVersionNum("iPhone_8.521"));
        assertFalse(Tf8AppVersionUtils.isWithProductVersionNum(" "));
    }

    @Test
    public void collections() {
        List<Integer> list = Arrays.asList(1, 2, 3, 4, 5);
        // Arguments 0, 2 and 3 give the first pair, the second pair and the last single item, so
        // pages count from 1 with 0 taken as the first; 4 is past the end and gives null.
        assertEquals(Arrays.asList(1, 2), Tf8CollectionUtils.getList(list, 2, 0));
        assertEquals(Arrays.asList(3, 4), Tf8CollectionUtils.getList(list, 2, 2));
        assertEquals(Arrays.asList(5), Tf8CollectionUtils.getList(list, 2, 3));
        assertNull(Tf8CollectionUtils.getList(list, 2, 4));
        Map<String, String> map = Collections.singletonMap("a", "1");
        assertEquals("1", Tf8CollectionUtils.getMapValue(map, "a"));
        assertNull(Tf8CollectionUtils.getMapValue(map, "b"));
        assertEquals("d", Tf8CollectionUtils.getMapValue(map, "b", "d"));
        // A missing key or a null map yields the supplied default.
        assertEquals("d", Tf8CollectionUtils.getMapValue(null, "a", "d"));
    }

    @Test
    public void numbers() {
        // Rounding is to two decimals, half up: 1.236 becomes 1.24 and 2.346 becomes 2.35.
        assertEquals(1.24f, Tf8NumberUtils.round(1.236f), 0);
        assertEquals(1.24f, Tf8NumberUtils.round(1.236), 0);
        assertEquals(2.35, Tf8NumberUtils.roundDouble(2.346), 0);
        // The multiply helpers scale by 10000: 0.0123 gives 123, "0.05" gives 500 and 1.5 gives
        // 15000.
        assertEquals(123L, Tf8NumberUtils.multiply1wLongValue(0.0123f));
        assertEquals(500L, Tf8NumberUtils.multiply1wLongValue("0.05"));
        assertEquals(15000, Tf8NumberUtils.multiply1wIntValue(1.5f));
        // Delta 0 demands exact decimal results, which plain double addition of 0.1 and 0.2 does
        // not give.
        assertEquals(0.3, Tf8NumberUtils.addDoubleValue(0.1, 0.2), 0);
        assertEquals(0.3f, Tf8NumberUtils.addFloatValue(0.1f, 0.2f), 0);
        assertEquals(0.2f, Tf8NumberUtils.subtractFloatValue(1.1f, 0.9f), 0);
        // The float inputs still yield exactly 0.2 as a double.
        assertEquals(0.2, Tf8NumberUtils.subtractDoubleValue(1.1f, 0.9f), 0);
        assertEquals(0.2, Tf8NumberUtils.subtractDoubleValue(1.1, 0.9), 0);
        assertEquals("1.50", Tf8NumberUtils.formatTenThousand(15000, 2));
        assertTrue(Tf8NumberUtils.isNumberLargerThanZero("12"));
        assertFalse(Tf8NumberUtils.isNumberLargerThanZero("0"));
        assertFalse(Tf8NumberUtils.isNumberLargerThanZero("-1"));
        // 12 passes while zero, a negative and 1a fail.
        assertFalse(Tf8NumberUtils.isNumberLargerThanZero("1a"));
    }

    @Test
    public void shareFlags() {
        // Blank input gives the default 1111, and whitespace inside the flags is removed before
        // use.
        assertEquals("1111", Tf8ShareUtils.convertShareShowFlag("iPhone_V8.52", " "));
        assertEquals("10101", Tf8ShareUtils.convertShareShowFlag("iPhone_V8.52", "1 01\n01"));
        // For version 8.51 the same five flags come back as their last four.
        assertEquals("0101", Tf8ShareUtils.convertShareShowFlag("iPhone_V8.51", "10101"));
        // The int 3 becomes binary 11, padded on the left to four digits.
        assertEquals("0011", Tf8ShareUtils.convertShareShowFlag("iPhone_V8.52", 3));
        // completeRight pads with zeros on the right up to the length and never shortens.
        assertEquals("12000", Tf8ShareUtils.completeRight("12", 5));
        assertEquals("12345", Tf8ShareUtils.completeRight("12345", 3));
    }

    @Test
    public void mobilePattern() {
        assertTrue("13800138000".matches(CommonReg.MOBILE_PATTERN));
        assertFalse("1380013800".matches(CommonReg.MOBILE_PATTERN));
        // Eleven digits are required, and a second digit of 2 is refused.
        assertFalse("12800138000".matches(CommonReg.MOBILE_PATTERN));
    }
}
