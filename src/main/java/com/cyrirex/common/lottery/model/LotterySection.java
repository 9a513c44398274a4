/*
 * Bean for one lottery section: a key and the half-open range [start, end) of draw values that
 * select it; the setters accept any values.
 */
package com.cyrirex.common.lottery.model;

/**
 * 抽奖区间，[start, end)
 */
public class LotterySection {
	private String key;
	private int start;
	private int end;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}
}
