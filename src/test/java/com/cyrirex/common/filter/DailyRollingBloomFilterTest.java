/*
 * Fills a DailyRollingBloomFilter to its stated size and expects no false negatives and false
 * positives on fewer than 5% of unseen strings.
 */
package com.cyrirex.common.filter;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DailyRollingBloomFilterTest {

    @Test
    public void containsWhatIsPutAndFewOthers() {
        DailyRollingBloomFilter filter = new DailyRollingBloomFilter(10000);
        for (int i = 0; i < 10000; i++) {
            filter.put("put" + i);
        }
        int falsePositives = 0;
        for (int i = 0; i < 10000; i++) {
            assertTrue(filter.contains("put" + i));
            if (filter.contains("other" + i)) {
                falsePositives++;
            }
        }
        // 500 out of 10000 probes is the 5% bound.
        assertTrue(falsePositives + " false positives", falsePositives < 500);
    }
}
