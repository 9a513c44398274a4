/*
 * Suffixes that ImageCompressUtil appends to image URLs; the webp flag makes it append the suffix
 * as is, since it already starts with "_", instead of after an added "_".
 */
package com.cyrirex.common.cdn;

/**
 * 图片压缩类型
 */
public enum ImageCompressType {
	Q_80x110("q80s110.jpg"),
	Q_30x50("q30s50.jpg"),
	WEBP("_.webp",true);
	
	private String compType;
	private boolean isWebpType;
	
	ImageCompressType(String compType){
		this.compType = compType;
	}
	
	ImageCompressType(String compType,boolean isWebpType){
		this.compType = compType;
		this.isWebpType = isWebpType;
	}
	
	public String getCompType() {
		return compType;
	}

	public void setCompType(String compType) {
		this.compType = compType;
	}

	public boolean isWebpType() {
		return isWebpType;
	}

	public void setWebpType(boolean isWebpType) {
		this.isWebpType = isWebpType;
	}
}
