/*
 * Converts non-negative int and long values to and from base 62, where a character's index in
 * baseDigits is its value. toBase62 left-pads to a fixed width.
 * decodeUserIdListFromOuterCodePrefix uses the long decoder to list every value a prefix could
 * grow into with one more leading digit.
 */
package com.cyrirex.common.utils.codec;

import java.util.ArrayList;
import java.util.List;

public class Base62 {
    private static final String baseDigits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
	 * 十进制数转62进制，左侧补0到fixLength位
	 * 
	 * @param decimalNumber
	 * @return Base62
	 */
    public static String toBase62(int decimalNumber,int fixLength) {
        String s = fromDecimalToOtherBase(62, decimalNumber);
        while (true) {
            // Pads but never truncates: 125 is 2*62+1, so it encodes as 21, and fixLength 4 gives
            // 0021.
            if (s.length() < fixLength) {
                s = "0" + s;
            } else {
            	break;
            }
        }
        return s;
    }
    
    /**
	 * 62进制转十进制
	 * @param base62Number
	 * @return decimal
	 */
	public static int fromBase62(String base62Number) {
	   return fromOtherBaseToDecimal(62, base62Number);
	}
    
    /**
     * 10进制 转 toBase 进制
     * @param toBase
     * @param decimal
     * @return
     */
    private static String fromDecimalToOtherBase(int toBase, int decimal) {
        String tobase62 = "";
        if (decimal == 0) {
            tobase62 = "0";
        }
        while (decimal != 0) {
            // A negative input gives a negative remainder and substring throws, so only
            // non-negative values work.
            int mod = decimal % toBase;
            tobase62 = baseDigits.substring(mod, mod + 1) + tobase62;
            decimal = decimal / toBase;
        }
        return tobase62;
    }
    
    /**
     * f进制 转 十进制
     * @param fromBase
     * @param num
     * @return
     */
    private static int fromOtherBaseToDecimal(int fromBase, String num) {
        int dec = 0;
        // Reads right to left with j as the place value 1, 62, 3844 and so on. A character outside
        // baseDigits counts as -1, and six or more digits can exceed int and wrap.
        for (int i = num.length(), j = 1; i > 0; i--, j *= fromBase) {
            dec += baseDigits.indexOf(num.substring(i - 1, i)) * j;
        }
        return dec;
    }
    
    /**
	 * 十进制数转62进制，左侧补0到fixLength位
	 * 
	 * @param decimalNumber
	 * @return Base62
	 */
    public static String toBase62(long decimalNumber,int fixLength) {
        String s = fromDecimalToOtherBase(62, decimalNumber);
        while (true) {
            if (s.length() < fixLength) {
                s = "0" + s;
            } else {
            	break;
            }
        }
        return s;
    }
    
    /**
     * 10进制 转 toBase 进制
     * @param toBase
     * @param decimal
     * @return
     */
    private static String fromDecimalToOtherBase(int toBase, long decimal) {
        String tobase62 = "";
        if (decimal == 0) {
            tobase62 = "0";
        }
        while (decimal != 0) {
            int mod = (int) (decimal % toBase);
            tobase62 = baseDigits.substring(mod, mod + 1) + tobase62;
            decimal = decimal / toBase;
        }
        return tobase62;
    }
    
    /**
	 * 62进制转十进制
	 * @param base62Number
	 * @return decimal
	 */
	public static long fromBase62ToLong(String base62Number) {
	   return fromOtherBaseToLongDecimal(62, base62Number);
	}
	
	/**
     * f进制 转 十进制
     * @param fromBase
     * @param num
     * @return
     */
    private static long fromOtherBaseToLongDecimal(int fromBase, String num) {
        long dec = 0;
        long j = 1;
        // Up to ten characters always fit a long, since 62^10 is below Long.MAX_VALUE.
        for (int i = num.length(); i > 0; i--, j *= fromBase) {
            dec += baseDigits.indexOf(num.substring(i - 1, i)) * j;
        }
        return dec;
    }
    
    /**
     * 从外部码中的年月日+渠道标志码获取可能的用户Id,
     * 在前缀前依次补上每个62进制字符后换算得到候选用户Id
     *  
     * @param outerCodePrefix  外部码中的年月日+渠道标志码
     * @return  62个长度列表[userId]
     */
    public static List<Long> decodeUserIdListFromOuterCodePrefix(String outerCodePrefix){
    	List<Long> list = new ArrayList<Long>();
    	for(int i=0; i<baseDigits.length(); i++) {
    		// Candidate i equals i*62^n plus the prefix value for an n-character prefix, so prefix
    		// 21 gives 125, 3969 and so on, in ascending order.
    		long tmpUserId = fromBase62ToLong(baseDigits.substring(i, i+1) + outerCodePrefix);
    		list.add(tmpUserId);
    	}
    	return list;
    }
}
