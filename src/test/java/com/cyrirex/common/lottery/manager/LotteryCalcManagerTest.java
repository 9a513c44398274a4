/*
 * Checks that getLotteryNameByJsonConfig draws one key from percentage shares and rejects a share
 * written without %.
 */
package com.cyrirex.common.lottery.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LotteryCalcManagerTest {

    @Test
    public void drawsAKeyOfTheShares() {
        LotteryCalcManager manager = new LotteryCalcManager();
        // Repeating 100 times exercises the random draw; a 100% share must always win.
        for (int i = 0; i < 100; i++) {
            assertEquals("all", manager.getLotteryNameByJsonConfig("{'all':'100%','none':'0%'}"));
            assertTrue(manager.getLotteryNameByJsonConfig("{'a':'50%','b':'50.0000%'}").matches("a|b"));
        }
        assertNull(manager.getLotteryNameByJsonConfig("{'a':'50','b':'50%'}"));
    }
}
