/*
 * Picks a prize key at random from a JSON object that maps keys to percentage strings. The JSON is
 * turned into consecutive integer sections on a scale of BASE units. The sections are cached per
 * JSON string through LocalCacheContainer with a lifetime argument of 1 * 60. A SecureRandom draw
 * then returns the key of the section it falls in, or null.
 */
package com.cyrirex.common.lottery.manager;

import com.alibaba.fastjson.JSONObject;
import com.cyrirex.cache.LocalCacheContainer;
import com.cyrirex.common.lottery.model.LotterySection;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 抽奖算法
 *  
 * 
 */
public class LotteryCalcManager {
	private LocalCacheContainer<List<LotterySection>> lotterySectionCache = new LocalCacheContainer<List<LotterySection>>("lotterySectionCache");
	/**
	 * One percent equals BASE / 100 = 10,000 units, so percentages resolve to four decimal places.
	 */
	private int BASE = 1000000;
	private static final SecureRandom RANDOM = new SecureRandom();
	
	public String getLotteryNameByJsonConfig(final String jsonConfig){
		
		List<LotterySection> sectionList = lotterySectionCache.getFromCache(jsonConfig, 1 * 60, new LocalCacheContainer.InternalCacheInitializer<List<LotterySection>>() {
			@Override
			public List<LotterySection> getInternalCacheValue() {
				JSONObject json = JSONObject.parseObject(jsonConfig);
				List<LotterySection> sections = new ArrayList<LotterySection>();
				int top = 0;
				// Sections are laid out in json.keySet() iteration order.
				for(String key : json.keySet()){
					String percent = json.getString(key);
					// A value without a percent sign rejects the whole config, so the initializer
					// gives null and no prize is drawn.
					if(percent.indexOf("%") ==-1){
						return null;
					}
					
					// For example, "26.5000%" gives 26.5000 × 10,000 = 265,000 units; intValue
					// drops any fraction below one unit.
					int b = new BigDecimal(percent.replaceAll("%", "")).
							multiply(new BigDecimal(BASE).divide(new BigDecimal(100))).intValue();
					// Zero or negative shares, such as "0.0000%", get no section, and top does not
					// move.
					if(b <=0){
						continue;
					}
					LotterySection section = new LotterySection();
					section.setKey(key);
					section.setStart(top);
					top = top + b;
					// Once the running total passes BASE, this key and all later keys are dropped,
					// and the earlier sections stand.
					if(top > BASE){
						break;
					}
					section.setEnd(top);
					sections.add(section);
				}
				return sections;
			}
		});
		
		if(CollectionUtils.isNotEmpty(sectionList)){
			// Draws from 0 to BASE - 1. Draws past the last section end return null.
			int randomNumber = RANDOM.nextInt(BASE);
			for(LotterySection section : sectionList){
				// Sections are half-open [start, end), so adjacent sections never overlap.
				if(randomNumber >= section.getStart() && randomNumber < section.getEnd()){
					return section.getKey();
				}
			}
		}
		return null;
	}

	public static void main(String[] args) {
		LotteryCalcManager lm = new LotteryCalcManager();
		// The sample shares sum to exactly 100%, so every draw matches a key; "mnw" covers 661,308
		// of the 1,000,000 units.
		System.out.println(lm.getLotteryNameByJsonConfig("{'point1':'26.5000%','point11':'2.5000%','point111':'1.0000%','point1111':'0.0000%','point11111':'0.0000%','hongbao':'3.8692%','mnw':'66.1308%'}"));
	}
}
