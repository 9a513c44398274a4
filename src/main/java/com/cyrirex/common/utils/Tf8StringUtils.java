/*
 * Extends commons-lang StringUtils so its static helpers are reachable through this class, adding
 * a whitespace stripper and a UTF-8 encoder.
 */
package com.cyrirex.common.utils;

import java.nio.charset.Charset;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具类，isEmpty、isBlank等继承自commons-lang
 */
public class Tf8StringUtils extends StringUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * 去除空格、制表符和换行符，null仍返回null
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str) {
		return deleteWhitespace(str);
	}

	/**
	 * 按UTF-8取字节
	 * @param str
	 * @return
	 */
	public static byte[] toBytes(String str) {
		// A null str throws NullPointerException.
		return str.getBytes(UTF8);
	}
}
