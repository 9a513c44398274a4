/*
 * Fits a share flag string to what a client version expects, with 8.52 as the cutover.
 */
package com.cyrirex.common.utils;

public class Tf8ShareUtils {
	
	public static String convertShareShowFlag(String productVersion, String stringShowFlag) {
		stringShowFlag = Tf8StringUtils.replaceBlank(stringShowFlag);
		if (Tf8StringUtils.isEmpty(stringShowFlag))
			return "1111";		// 兼容之前版本设置未发布时,返回全部显示
		int len = stringShowFlag.length();
		/*8.52及之后的版本号，页面分享标志就发生了变化*/
		if (Tf8AppVersionUtils.isHigherVersion(productVersion, 8.52f) && len >= 4) {
			return stringShowFlag;
		} if (!Tf8AppVersionUtils.isHigherVersion(productVersion, 8.52f) && len >= 4) {
			return stringShowFlag.substring(len - 4);		// 之前的版本，兼容以前, 只取后4位
		} else {
			// Shorter flags are read as a decimal number and zero-padded, so 11 becomes 0011.
			return String.format("%04d", Integer.parseInt(stringShowFlag));
		}
	}
	
	public static String convertShareShowFlag(String productVersion, int intShowFlag) {
		return convertShareShowFlag(productVersion, Integer.toBinaryString(intShowFlag));
	}
	
	/**
	 * 将字符str的右边填充成digit的位数，不足补0
	 * @param str
	 * @param digit
	 * @return
	 */
    public static String completeRight(String str, int digit) {
    	if ((str.trim().length()) >= digit) {
    		return str;
    	}
        // Adds zeros on the right, so "11" with digit 4 gives "1100".
        return str + String.format("%1$0" + (digit - str.length()) + "d", 0);
    }
}
