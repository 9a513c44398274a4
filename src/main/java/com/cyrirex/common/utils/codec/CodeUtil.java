/*
 * Encrypts and decrypts strings through a DESPlus built from the confusion string on each call.
 * The one-argument forms use defaultCode, and any exception from DESPlus reaches the caller.
 */
package com.cyrirex.common.utils.codec;

/**
 * 加密解密帮助类
 */
public class CodeUtil {

	/**
	 * 默认混乱符值
	 */
	public static final String defaultCode = "CHANGE_ME";

	/**
	 * 加密
	 * 
	 * @param str
	 *            要加密的内容
	 * @return String
	 */
	public static String code(String str) throws Exception {
		return code(str, defaultCode);
	}

	/**
	 * 加密
	 * 
	 * @param str
	 *            要加密的内容
	 * @param confusionStr
	 *            混乱符
	 * @return String
	 */
	public static String code(String str, String confusionStr) throws Exception {
		// No DESPlus instance is kept between calls.
		DESPlus des = new DESPlus(confusionStr);
		return des.encrypt(str);
	}

	/**
	 * 解密
	 * 
	 * @param str
	 *            要解密的内容
	 * @return String
	 */
	public static String decode(String str) throws Exception {
		return decode(str, defaultCode);
	}

	/**
	 * 解密
	 * 
	 * @param str
	 *            要解密的内容
	 * @param confusionStr
	 *            混乱符
	 * @return String
	 */
	public static String decode(String str, String confusionStr)
			throws Exception {
		DESPlus des = new DESPlus(confusionStr);
		return des.decrypt(str);
	}

}
