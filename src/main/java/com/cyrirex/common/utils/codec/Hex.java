/*
 * Turns bytes into a lowercase hex String through commons-codec, two characters per byte.
 */
package com.cyrirex.common.utils.codec;

/**
 * 十六进制编码
 */
public class Hex {

    /**
     * 小写十六进制字符串
     * @param bytes
     * @return
     */
    public static String encodeToString(byte[] bytes) {
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(bytes));
    }
}
