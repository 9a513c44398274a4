/*
 * Reads app version strings shaped like iphone_V8.52 to get the numeric version and the platform,
 * and compares versions against thresholds. The string-based comparisons parse on every call and
 * return false on any parse failure. The double overloads compare values already taken from
 * getVersionNO.
 */
package com.cyrirex.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class Tf8AppVersionUtils {

	private static final int PLATFORM_IPHONE = 1;
	private static final int PLATFORM_IPAD = 2;
	private static final int PLATFORM_ANDROID = 3;

	/**
	 * Parses everything after the first "_V" as a double, so iphone_V8.52 gives 8.52. Input
	 * without "_V" gives 0, and a non-numeric tail throws NumberFormatException.
	 */
	public static double getVersionNO(String productVersion) {
		if (!StringUtils.isEmpty(productVersion)
				&& productVersion.indexOf("_V") >= 0) {
			String version = productVersion.substring(productVersion
					.indexOf("_V") + 2);
			return Double.valueOf(version);
		}
		return 0;
	}

	public static String getVersionNOStr(String productVersion) {
		if (!StringUtils.isEmpty(productVersion)
				&& productVersion.indexOf("_V") >= 0) {
			String version = productVersion.substring(productVersion
					.indexOf("_V") + 2);
			return version;
		}
		return null;
	}

	/**
	 * 获取平台编号：IPHONE(1),IPAD(2),ANDROID(3)
	 * 
	 * @param productVersion
	 * @return
	 */
	public static int getPlatValue(String productVersion) {
		if (Tf8StringUtils.isBlank(productVersion)) {
			return 0;
		}
		productVersion = productVersion.trim().toLowerCase();
		// The checks run in this order, so text containing both iphone and ipad yields 1; the
		// lowercasing above makes matching ignore case.
		if (productVersion.indexOf("iphone") >= 0)
			return PLATFORM_IPHONE;
		if (productVersion.indexOf("ipad") >= 0)
			return PLATFORM_IPAD;
		if (productVersion.indexOf("android") >= 0)
			return PLATFORM_ANDROID;
		return 0;
	}

	/**
	 * 判断版本号是否高于指定版本
	 * 
	 * @param productVersion
	 * @param compareVersion
	 * @return
	 */
	public static boolean isHigherVersion(String productVersion,
			float compareVersion) {
		if (Tf8StringUtils.isEmpty(productVersion)) {
			return false;
		}
		try {
			// Takes the second underscore-separated part and drops its first character, so
			// android_V8.6 gives 8.6. An equal version counts as higher, and a missing underscore
			// or bad number ends in the catch and returns false.
			float versionNum = Float.parseFloat(productVersion.split("_")[1]
					.substring(1));
			return (versionNum >= compareVersion);
		} catch (Exception e) {
			return false;
		}
	}

	

	/**
	 * 判断当前版本号是否低于指定版本(指定版本号为最高版本号)
	 * @param curVersion 当前版本
	 * @param compareVersion 指定版本
	 * @return true：当前版本号低于指定版本号（指定版本是最高版本）， false:当前版本号高于指定版本（指定版本为最低版本）
	 */
	public static boolean isLowerVersion(String curVersion,
			float compareVersion) {
		if (Tf8StringUtils.isEmpty(curVersion)) {
			return false;
		}
		try {
			float versionNum = Float.parseFloat(curVersion.split("_")[1]
					.substring(1));
			// An equal version returns true here too.
			return (versionNum <= compareVersion);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 判断版本号是否高于指定版本
	 * 
	 * @param versionNo
	 * @param compareVersion
	 * @return
	 */
	public static boolean isHigherVersion(double versionNo, double compareVersion) {
		return versionNo >= compareVersion;
	}

	/**
	 * 判断当前版本号是否低于指定版本(指定版本号为最高版本号)
	 * @param versionNo 当前版本
	 * @param compareVersion 指定版本
	 * @return true：当前版本号低于指定版本号（指定版本是最高版本）， false:当前版本号高于指定版本（指定版本为最低版本）
	 */
	public static boolean isLowerVersion(double versionNo, double compareVersion) {
		return versionNo <= compareVersion;
	}
	
	/**
	 * 验证传进来的版本号是否包含数字版本号
	 * @param productVersion
	 * @return
	 */
	public static boolean isWithProductVersionNum(String productVersion) {
		if(StringUtils.isBlank(productVersion)) return false;
		// Needs some text, an underscore, an optional V, then one or two digits, a dot and one or
		// two digits at the end: iphone_V8.52 matches, iphone_V8.520 does not.
		Pattern p = Pattern.compile("^.+_V?\\d{1,2}\\.\\d{1,2}$");
		Matcher m = p.matcher(productVersion);
		return m.find();
	}
}
