/*
 * Base for hashed byte values: subclasses supply the algorithm name through getAlgorithmName and
 * the raw, hex and Base64 views, while hash computes the salted, repeated digest.
 */
package com.cyrirex.common.utils.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加盐、多次迭代的哈希字节
 */
public abstract class AbstractByteSource implements IHash {

    public abstract byte[] getBytes();

    public abstract String toHex();

    public abstract String toBase64();

    /**
     * 以getAlgorithmName()的算法计算哈希：先盐后内容，再对结果重复哈希，共iterations次，至少一次
     * @param bytes
     * @param salt 可为null
     * @param iterations
     * @return
     */
    protected byte[] hash(byte[] bytes, byte[] salt, int iterations) {
        MessageDigest digest;
        try {
            // An unknown algorithm name surfaces as IllegalArgumentException.
            digest = MessageDigest.getInstance(getAlgorithmName());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        if (salt != null) {
            digest.update(salt);
        }
        // digest resets after each call, so only the first round includes the salt; iterations 3
        // gives H(H(H(salt + bytes))), and 0 or less still gives one round.
        byte[] hashed = digest.digest(bytes);
        for (int i = 1; i < iterations; i++) {
            hashed = digest.digest(hashed);
        }
        return hashed;
    }
}
