/*
 * Rewrites plain http image URLs on the taobaocdn.com or tbcdn.cn hosts to the https CDN host;
 * anything else passes through unchanged.
 */
package com.cyrirex.common.cdn;

import org.apache.commons.lang.StringUtils;

public class TaobaoCdnImageUtil {
	public static final String CDN_CHANGE_REG = "http://(.*?).(taobaocdn.com|tbcdn.cn)/(.*?)";
	public static final String CDN_REPLACE = "https://img.alicdn.com/";
	
	/**
	 * 
	 * @param imageUrl 
	 * @return imageUrl
	 * 描述用于对http://imgxx.tbcdn.cn/xx 转为 https://img.alicdn.com/xx
	 */
	public static String tbcdn2alicdn(String imageUrl){
		if(StringUtils.isBlank(imageUrl)){
			return imageUrl;
		}
		if(imageUrl.startsWith("https"))
			return imageUrl;
			
		if(imageUrl.matches(CDN_CHANGE_REG)){
			// replaceFirst takes the shortest match, so the closing lazy group takes nothing and
			// only scheme and host are swapped, keeping the path.
			imageUrl = imageUrl.replaceFirst(CDN_CHANGE_REG, CDN_REPLACE);
		}
		return imageUrl;
	}
	
}
