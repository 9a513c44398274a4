/*
 * Decimal helpers for two-place rounding, scaling by 10000 and float or double addition and
 * subtraction. The arithmetic goes through BigDecimal built from Float.toString or
 * Double.toString, so each operand acts as its shortest decimal text rather than its exact binary
 * value.
 */
package com.cyrirex.common.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

import org.apache.commons.lang.math.NumberUtils;

public class Tf8NumberUtils {
	
	private static final BigDecimal tkRateMultiplicand = new BigDecimal("10000");

	/**
	 * 四舍五入等于2位
	 * @param f
	 * @return
	 */
    public final static float round(float f){
        // Math.round rounds half up, so 3.14159 gives 314 and then 3.14; the result holds only
        // while f*100 fits an int.
        int b = Math.round(f*100);
        return (float)(b/100.0);
    }

    /**
     * 四舍五入等于2位
     * @param d
     * @return
     */
    public final static float round(double d){
        int b = (int)Math.round(d*100);
        return (float)(b/100.0);
    }
    
    public final static double roundDouble(double d){
		int b = (int)Math.round(d * 100);
		return b / 100.0;
    }
    
    /**
	 * 获取一个float数字放大一万倍后的long值
	 * @param f
	 * @return
	 */
	public static long multiply1wLongValue(float f){
		// Float.toString keeps 0.12345f as 0.12345, so the product is 1234.5 and longValue
		// truncates it to 1234.
		BigDecimal bigF = new BigDecimal(Float.toString(f));
		return bigF.multiply(tkRateMultiplicand).longValue();
	}
	
	/**
	 * 获取一个数字字符串放大一万倍后的long值
	 * @param f
	 * @return
	 */
	public static long multiply1wLongValue(String f){
		BigDecimal bigF = new BigDecimal(f);
		return bigF.multiply(tkRateMultiplicand).longValue();
	}
	
	/**
	 * 获取一个float数字放大一万倍后的int值
	 * @param f
	 * @return
	 */
	public static int multiply1wIntValue(float f){
		BigDecimal bigF = new BigDecimal(Float.toString(f));
		// intValue keeps only the low 32 bits when the scaled value exceeds int range.
		return bigF.multiply(tkRateMultiplicand).intValue();
	}
	
	/**
	 * 减法
	 * @param minuend 被减数
	 * @param subtrahend	减数
	 * @return float
	 */
	public static float subtractFloatValue(float minuend, float subtrahend) {
		BigDecimal bigMinuend = new BigDecimal(Float.toString(minuend));
		return bigMinuend.subtract(new BigDecimal(Float.toString(subtrahend))).floatValue();
	}
	
	/**
	 * 减法
	 * @param minuend 被减数
	 * @param subtrahend	减数
	 * @return double
	 */
	public static double subtractDoubleValue(float minuend, float subtrahend) {
		BigDecimal bigMinuend = new BigDecimal(Float.toString(minuend));
		// Returns the decimal difference as a double, so 0.3f minus 0.1f gives 0.2 rather than the
		// widened float error.
		return bigMinuend.subtract(new BigDecimal(Float.toString(subtrahend))).doubleValue();
	}
	
	/**
	 * 减法
	 * @param minuend 被减数
	 * @param subtrahend	减数
	 * @return double
	 */
	public static double subtractDoubleValue(double minuend, double subtrahend) {
		BigDecimal bigMinuend = new BigDecimal(Double.toString(minuend));
		return bigMinuend.subtract(new BigDecimal(Double.toString(subtrahend))).doubleValue();
	}
	

	/**
	 * 加法
	 * @return double
	 */
	public static double addDoubleValue(double augend, double addend) {
		BigDecimal bigAugend = new BigDecimal(Double.toString(augend));
		// 0.1 plus 0.2 gives 0.3 here, not the 0.30000000000000004 of plain double addition.
		return bigAugend.add(new BigDecimal(Double.toString(addend))).doubleValue();
	}
	/**
	 * 加法
	 * @return float
	 */
	public static float addFloatValue(float augend, float addend) {
		BigDecimal bigAugend = new BigDecimal(Float.toString(augend));
		return bigAugend.add(new BigDecimal(Float.toString(addend))).floatValue();
	}
	
    /**
     * 把金额除以一万格式成length位的小数
     * @return
     */
    public static String formatTenThousand(int num,int length) {
    	NumberFormat format = NumberFormat.getIntegerInstance(); 
    	format.setMinimumFractionDigits(length);  // 设置小数位
    	format.setGroupingUsed(false);   // 将千分位逗号去了
    	// Raising the minimum fraction digits also raises the integer instance's maximum, so
    	// exactly length places print, with half-even rounding and the default locale's separator.
    	// For example, 123456 with length 2 gives 12.35.
    	return format.format(((float)num)/10000);
    }
    
    /**
     * 检查字符串是否全部由数字组成且大于0
     * @param number	数字
     * @return	true:	是;	false:	否
     */
    public static boolean isNumberLargerThanZero(String number) {
    	// isDigits rejects empty, signed and decimal text, so "-5" fails, and "0" fails the > 0
    	// test. A digit string above Long.MAX_VALUE makes parseLong throw.
    	if (NumberUtils.isDigits(number) && Long.parseLong(number) > 0)
    		return true;
    	return false;
    }
    
	
}
