/*
 * Null-tolerant helpers: an in-memory page slice of a list, an unchecked list cast, and map lookup
 * with a default.
 */
package com.cyrirex.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Tf8CollectionUtils {
	
	private static final Log log = LogFactory.getLog(Tf8CollectionUtils.class);
	
	/**
	 * 获取list根据pageNo
	 * @param list
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	public static <T> List<T> getList(List<T> list, int pageSize, int pageNo){
		if (list == null) {
			return null;
		}
		List<T> pageList = new ArrayList<T>();
		if (pageNo <= 0) {
			pageNo = 1;
		}
		// Pages are 1-based after the clamp above. With size 25, pageSize 10 and pageNo 3, start
		// is 20 and count is 25, giving five items. A start at or past the end, including any page
		// of an empty list, returns null.
		int start = (pageNo - 1) * pageSize;
		int size = list.size();
		if (start >= size) {
			return null;
		}
		int count = ((start + pageSize) >= size) ? size : (start + pageSize);
		int i = start;
		try {
			for (i = start; (i < count) && (i < size); i++) {
				pageList.add(list.get(i));
			}
		} catch(ArrayIndexOutOfBoundsException e) {
			log.error("Tf8CollectionUtils.getList error: " + 
					start + ", " + count + ", " + i + ", " + pageNo + "," + pageSize + ", " + size);
		}
		
		return pageList;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> switchList(List<?> list){
		// Returns the same list with no element check, so a wrong element type fails only where an
		// element is later used as T.
		return (List<T>)list;
	}
	
	public static <V> V getMapValue(Map<?, V> map, Object key) {
		return getMapValue(map, key, null);
	}
	
	public static <V> V getMapValue(Map<?, V> map, Object key, V defaultValue) {
		// containsKey makes a key mapped to null return null rather than the default.
		return (map != null && map.containsKey(key)) ? map.get(key) : defaultValue;
	}
}
