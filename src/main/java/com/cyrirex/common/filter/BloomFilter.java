/*
 * Records strings as bits in a fixed BitSet, each string setting hashCount positions taken from
 * its MD5 digest, and contains answers true only when all of them are set. put and contains share
 * that BitSet and the single MessageDigest, so both are synchronized and indexes runs only inside
 * them.
 */
package com.cyrirex.common.filter;

import com.cyrirex.common.utils.Tf8StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

/**
 * Bloom filter over strings. No false negatives; false positives grow with the number of strings
 * put beyond expectedSize.
 */
public class BloomFilter {
    private final BitSet bits;
    private final int bitSize;
    private final int hashCount;
    private final MessageDigest md5;
    private int realSize;

    /**
     * @param capacity strings the bit array is sized for
     * @param expectedSize strings expected, which sets the number of hashes
     * @param bitsPerElement bits an entry of capacity
     */
    public BloomFilter(int capacity, int expectedSize, int bitsPerElement) {
        // Length is capacity times bitsPerElement, never below 1; 10000 strings at 10 bits give
        // 100000 bits.
        this.bitSize = Math.max(1, capacity * bitsPerElement);
        // round(bits / expectedSize × ln 2), at least 1: 100000 bits for 10000 strings gives 10 ×
        // 0.693 ≈ 6.93, so 7 hashes.
        this.hashCount = Math.max(1, (int) Math.round((double) bitSize / Math.max(1, expectedSize) * Math.log(2)));
        this.bits = new BitSet(bitSize);
        try {
            this.md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void put(String str) {
        for (int index : indexes(str)) {
            bits.set(index);
        }
        // Counts every call, so a string put twice counts twice.
        realSize++;
    }

    public synchronized boolean contains(String str) {
        for (int index : indexes(str)) {
            if (!bits.get(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The number of strings put.
     */
    public synchronized int getRealSize() {
        return realSize;
    }

    /**
     * Double hashing on the two halves of the string's MD5. Callers hold the lock, so the digest
     * is used by one thread at a time.
     */
    private int[] indexes(String str) {
        byte[] digest = md5.digest(Tf8StringUtils.toBytes(str));
        long h1 = 0;
        long h2 = 0;
        // The first eight digest bytes form h1 and the next eight form h2, most significant byte
        // first.
        for (int i = 0; i < 8; i++) {
            h1 = (h1 << 8) | (digest[i] & 0xFF);
            h2 = (h2 << 8) | (digest[i + 8] & 0xFF);
        }
        int[] indexes = new int[hashCount];
        for (int i = 0; i < hashCount; i++) {
            // Clearing the sign bit keeps the remainder in 0..bitSize-1 even when h1 + i * h2
            // wraps negative.
            indexes[i] = (int) (((h1 + i * h2) & Long.MAX_VALUE) % bitSize);
        }
        return indexes;
    }
}
