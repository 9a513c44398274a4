/*
 * Holds what the keyword filter returns: the masked text and the highest keyword level met, both
 * fixed at construction with no setters.
 */
package com.cyrirex.common.keyword;

import com.cyrirex.domain.BaseDO;

public class FilteredResult extends BaseDO {

	private static final long serialVersionUID = 4632178290466913384L;
	/**
	 * The source with each matched keyword masked.
	 */
	private String filteredText;
	/**
	 * The highest level among the keywords masked, 0 when none.
	 */
	private long keyWordLevel;
	/**
	 * Null or empty sources come back here unchanged, with level 0.
	 */
	public FilteredResult(String filteredText, long keyWordLevel) {
		this.filteredText = filteredText;
		this.keyWordLevel = keyWordLevel;
	}
	public String getFilteredText() {
		return filteredText;
	}
	public long getKeyWordLevel() {
		return keyWordLevel;
	}
	
}
