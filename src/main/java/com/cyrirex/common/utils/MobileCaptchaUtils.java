/*
 * Generates numeric verification codes from one shared SecureRandom.
 */
package com.cyrirex.common.utils;

import java.security.SecureRandom;

/**
 * 手机验证码生成工具
 */
public class MobileCaptchaUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 生成len位随机数字验证码，首位可以是0
	 * @param len 验证码长度
	 * @return
	 */
	public static String getSecurityCode(int len) {
		StringBuffer sb = new StringBuffer(len);
		for (int i = 0; i < len; i++) {
			// Each position draws 0..9 on its own, so len 4 gives 10000 equally likely codes and
			// len 0 an empty string.
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}
}
