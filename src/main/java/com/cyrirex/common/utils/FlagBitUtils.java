/*
 * Sets, clears and tests one bit of an int flag word, where offset 1 is the lowest bit and 32 the
 * sign bit; shift counts wrap modulo 32.
 */
package com.cyrirex.common.utils;

public class FlagBitUtils {

	public static final int FULL_FLAG = 0xFFFFFFFF;

	/**
	 * 给数字第K位设置签名 offset ==> (1 — 32)
	 * 
	 */
	public static int sign(int flag, int offset) {
		int mask = 1 << (offset - 1);
		return flag | mask;
	}

	public static void main(String[] args) {
		System.out.println(sign(0, 2));
	}

	/**
	 * 去除数字第K位的签名 offset ==> (1 — 32)
	 * 
	 */
	public static int removeSign(int flag, int offset) {
		int mask = 1 << (offset - 1);
		// XOR with all ones inverts the mask, so the AND keeps every bit except the target.
		mask = FULL_FLAG ^ mask;
		return flag & mask;
	}

	/**
	 * 检测数字第K位是否有签名 offset ==> (1 — 32)
	 */
	public static boolean checkSign(int flag, int offset) {
		int mask = 1 << (offset - 1);
		return (flag & mask) == mask;
	}
}
