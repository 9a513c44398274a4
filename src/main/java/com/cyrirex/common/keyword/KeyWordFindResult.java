/*
 * Mutable result of a keyword search: whether a keyword was found, which keyword it was, and its
 * level as a long.
 */
package com.cyrirex.common.keyword;

import com.cyrirex.domain.BaseDO;

public class KeyWordFindResult extends BaseDO {

	private static final long serialVersionUID = -2721351316766618117L;
	/**
	 * The only constructor sets all three fields, so this default is always overwritten.
	 */
	private boolean isFound = false;
	private String keyWord;
	private long keyWordLevel;
	public KeyWordFindResult(boolean isFound, String keyWord,
			long keyWordLevel) {
		this.isFound = isFound;
		this.keyWord = keyWord;
		this.keyWordLevel = keyWordLevel;
	}
	public boolean isFound() {
		return isFound;
	}
	public void setFound(boolean isFound) {
		this.isFound = isFound;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public long getKeyWordLevel() {
		return keyWordLevel;
	}
	public void setKeyWordLevel(long keyWordLevel) {
		this.keyWordLevel = keyWordLevel;
	}
	
}
