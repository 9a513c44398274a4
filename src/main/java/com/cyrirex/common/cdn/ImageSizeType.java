/*
 * Lists image sizes, each holding the suffix appended to an image URL to ask for that size.
 */
package com.cyrirex.common.cdn;

/**
 * 图片尺寸类型
 */
public enum ImageSizeType {
	SIZE_250x250("_250x250");
	
	/**
	 * 拼接在图片url后的尺寸后缀
	 */
	private String suffix;
	
	ImageSizeType(String suffix){
		this.suffix = suffix;
	}
	
	public String getSuffix() {
		return suffix;
	}
}
