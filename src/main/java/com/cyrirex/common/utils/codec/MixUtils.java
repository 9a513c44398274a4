/*
 * Appends a keyed check code to a string and verifies it. mix yields s!code, and unmix returns s
 * only when recomputing the code matches. Changing SECURITY_KEY invalidates every earlier mixed
 * string.
 */
package com.cyrirex.common.utils.codec;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

/**
 * 混淆工具类
 */
public class MixUtils {
	private static String SECURITY_KEY = "YOUR_MIX_SECURITY_KEY";

	/**
	 * hash算法
	 *
	 * @param input
	 * @return
	 */
	private static final String hashTo12(String input) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(input.getBytes());
			byte[] tmp = md.digest();
			// Sums byte pairs of the 16-byte MD5 into eight bytes, plus a ninth holding their
			// wrapped total. Nine bytes encode to exactly 12 Base64 characters, with / and +
			// swapped for digits.
			byte[] b9 = new byte[9];
			byte b = 0;
			for (int i = 0; i < 8; i++) {
				b += (byte) (tmp[i * 2] + tmp[i * 2 + 1]);
				b9[i] = (byte) (tmp[i * 2] + tmp[i * 2 + 1]);
			}
			b9[8] = b;

			return new String(Base64.encodeBase64(b9)).replaceAll("/", "0")
					.replaceAll("=", "1").replaceAll("\\+", "3");

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 混淆加密
	 *
	 * @param s
	 * @return
	 */
	public static final String mix(String s) {
		return s + "!" + hashTo12(s + SECURITY_KEY);
	}

	/**
	 * 混淆解密
	 *
	 * @param s
	 * @return
	 */
	public static final String unmix(String s) {
		String[] parts = s.split("!");
		// A string containing ! cannot round-trip, since splitting it yields more than two parts.
		if (parts.length != 2) {
			return null;
		}
		if (mix(parts[0]).equals(s)) {
			return parts[0];
		}
		return null;
	}

	public static void main(String[] args) {
		System.out.println(mix("123456"));
	}
}
