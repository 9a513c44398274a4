/*
 * Holds a regex for 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
 */
package com.cyrirex.common.constants;

public class CommonReg {
	public static String MOBILE_PATTERN = "^1[34578]\\d{9}$";
}
