/*
 * MD5-hashes a string with salt and iterations via SimpleByteSource, returning hex.
 */
package com.cyrirex.common.utils.codec;

public class Md5Util {
	
	public static String encodeHex(String string, String salt, int iterations) {
		SimpleByteSource byteSource = new SimpleByteSource("md5", string, salt, iterations);
		return byteSource.toHex();
	}
}
