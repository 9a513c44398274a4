/*
 * Wraps a BloomFilter that a daemon timer replaces with an empty one each day near midnight.
 * Membership checks therefore only cover strings put since the last reset. put and contains read
 * the volatile field, so after a swap they use the new filter.
 */
package com.cyrirex.common.filter;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class DailyRollingBloomFilter {
    private static final Logger logger = Logger.getLogger(DailyRollingBloomFilter.class);
    private final int capacity;
    private volatile BloomFilter bloomFilter;

    public DailyRollingBloomFilter(final int capacity) {
        this.capacity = capacity;
        bloomFilter = newBloomFilter();
        // A daemon thread, so it does not keep the JVM alive; each instance starts its own timer.
        Timer timer = new Timer("DailyRollingBloomFilter_Watcher", true);
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long period = 24 * 3600 * 1000;
        Calendar calendar = Calendar.getInstance();
        // The first run is set to 23:59:59 today. If that time has already passed,
        // scheduleAtFixedRate runs the task at once and then every 24 hours after that.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                logger.error(String.format("restore begin...当前容量: %d", bloomFilter.getRealSize()));
                bloomFilter = newBloomFilter();
                logger.error("restore finished...");
            }
        }, calendar.getTime(), period);
    }

    public void put(String str) {
        bloomFilter.put(str);
    }

    public boolean contains(String str) {
        return bloomFilter.contains(str);
    }

    private BloomFilter newBloomFilter() {
        // The capacity is passed as both of the first two arguments, and 8 as the third.
        return new BloomFilter(this.capacity, this.capacity, 8);
    }


}
