/*
 * Splits a URL into address, query parameters and fragment, lets callers read or change
 * parameters, and rebuilds or opens the URL. Parameters keep their first-insertion order in a
 * LinkedHashMap and are never decoded or encoded.
 */
package com.cyrirex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UrlParamResolver {
	
	private String interfaceAddress = null;

	private Map<String, String> params = new LinkedHashMap<String, String>();
	
	private String anchor;
	
	public UrlParamResolver(String url) {
		if(StringUtils.isEmpty(url)) return;
		if(url.indexOf("?") == -1) {
			interfaceAddress = url;
		}else {
			interfaceAddress = url.substring(0, url.indexOf("?"));
			String paramAndAnchor = url.substring(url.indexOf("?") + 1, url.length());
			if(StringUtils.isEmpty(paramAndAnchor)) return;
			String paramsStr = paramAndAnchor;
			// The fragment is split off only when exactly one # has text after it; otherwise the
			// whole text is parsed as parameters.
			String[] paramAndAnchorArr = paramAndAnchor.split("#");
			if(paramAndAnchorArr != null && paramAndAnchorArr.length == 2) {
				this.anchor = paramAndAnchorArr[1];
				paramsStr = paramAndAnchorArr[0];
			}
			String[] paramTemp = paramsStr.split("&");
			for (String paramKV : paramTemp) {
				// The limit of 2 keeps any later = in the value, so a=b=c maps a to b=c. A bare or
				// empty value is stored as null, and a repeated key overwrites its value but keeps
				// its first position.
				String[] kv = paramKV.split("=", 2);
				if (kv.length == 2 && StringUtils.isNotEmpty(kv[1])) {
					params.put(kv[0], kv[1]);
				} else {
					params.put(kv[0], null);
				}
			}
		}
	}

	public String getParameter(String name) {
		if (!StringUtils.isEmpty(name))
			return params.get(name);
		return null;
	}

	public void setParameter(String name, String value) {
		if (!StringUtils.isEmpty(name))
			params.put(name, value);
	}

	public String getUrl() {
		StringBuffer uriTemp = new StringBuffer(interfaceAddress);
		uriTemp.append("?");
		for (String paramKey : params.keySet()) {
			uriTemp.append(paramKey).append("=");
			if (params.get(paramKey) != null) {
				uriTemp.append(params.get(paramKey));
			}
			uriTemp.append("&");
		}
		// Removes the trailing & or, when there are no parameters, the ? itself. An empty
		// constructor url leaves interfaceAddress null, which StringBuffer rejects.
		uriTemp.deleteCharAt(uriTemp.length() - 1);
		if(StringUtils.isNotEmpty(this.anchor)) uriTemp.append("#").append(this.anchor);
		return uriTemp.toString();
	}

	public String getInterfaceAddress() {
		return interfaceAddress;
	}
	
	public InputStream openStream() throws MalformedURLException, IOException {
		return new URL(this.getUrl()).openStream();
	}
}
