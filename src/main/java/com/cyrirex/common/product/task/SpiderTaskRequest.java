/*
 * Carries a spider task name and its parameters, and offers static factories for the request kinds
 * sent through SpiderTaskClient. Each factory builds a new request and stores the string value of
 * a SpiderTaskName constant. It then creates SpiderParameters with a first key and adds further
 * keys. The four product-detail factories differ only in SPIDER_DETAIL_POLICY ("false" or "true")
 * and in whether POLICY is set to "mandatory".
 */
package com.cyrirex.common.product.task;

import com.cyrirex.ssky.spider.SpiderParameterKey;
import com.cyrirex.ssky.spider.SpiderParameters;
import com.cyrirex.ssky.spider.SpiderTaskName;

public class SpiderTaskRequest  {
	
	/**
	 * Stored as the string value of the task constant; SpiderTaskClient passes it to the service
	 * unchanged.
	 */
	private String spiderTaskName;
	private SpiderParameters spiderParameters;

	public String getSpiderTaskName() {
		return spiderTaskName;
	}
	
	public void setSpiderTaskName(String spiderTaskName) {
		this.spiderTaskName = spiderTaskName;
	}
	
	public SpiderParameters getSpiderParameters() {
		return spiderParameters;
	}
	
	public void setSpiderParameters(SpiderParameters spiderParameters) {
		this.spiderParameters = spiderParameters;
	}
	

	/**
	 * Product detail request for one item: ITEM_ID, SELLER_TYPE taken from type, and
	 * SPIDER_DETAIL_POLICY "false", with no POLICY key.
	 */
	public static SpiderTaskRequest newProductDetailPageTask(long itemId,String type){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.TAOBAO_PRODUCT_INFO.getValue());
		// create starts the parameter set with ITEM_ID, and addParam then adds the remaining keys
		// to the same object.
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.SELLER_TYPE, type);
		spiderParameters.addParam(SpiderParameterKey.SPIDER_DETAIL_POLICY, "false");
		task.setSpiderParameters(spiderParameters);
		return task;
	}
	
	/**
	 * Same parameters as newProductDetailPageTask, plus POLICY set to "mandatory".
	 */
	public static SpiderTaskRequest newProductDetailPageTaskByMandatory(long itemId,String type){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.TAOBAO_PRODUCT_INFO.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.SELLER_TYPE, type);
		spiderParameters.addParam(SpiderParameterKey.SPIDER_DETAIL_POLICY, "false");
		spiderParameters.addParam(SpiderParameterKey.POLICY, "mandatory");
		task.setSpiderParameters(spiderParameters);
		return task;
	}
	
	/**
	 * Like newProductDetailPageTask, but SPIDER_DETAIL_POLICY is "true"; no POLICY key is added.
	 */
	public static SpiderTaskRequest newProductDetailPageWithPolicyTask(long itemId,String type){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.TAOBAO_PRODUCT_INFO.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.SELLER_TYPE, type);
		spiderParameters.addParam(SpiderParameterKey.SPIDER_DETAIL_POLICY, "true");
		task.setSpiderParameters(spiderParameters);
		return task;
	}
	
	/**
	 * Sets SPIDER_DETAIL_POLICY to "true" and POLICY to "mandatory", the fourth combination of the
	 * two settings.
	 */
	public static SpiderTaskRequest newProductDetailPageWithPolicyTaskByMandatory(long itemId,String type){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.TAOBAO_PRODUCT_INFO.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.SELLER_TYPE, type);
		spiderParameters.addParam(SpiderParameterKey.SPIDER_DETAIL_POLICY, "true");
		spiderParameters.addParam(SpiderParameterKey.POLICY, "mandatory");
		task.setSpiderParameters(spiderParameters);
		return task;
	}
	
	/**
	 * Seller info request that carries only the SELLER_NICK parameter.
	 */
	public static SpiderTaskRequest newSellerInfoTask(String  sellerNick){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.TAOBAO_SELLER_INFO.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.SELLER_NICK, sellerNick);
		task.setSpiderParameters(spiderParameters);
		return task;
	}
	
	/**
	 * JHS detail request: the item id goes under ITEM_ID and juId under JUHUASUAN_ID, both as long
	 * values.
	 */
	public static SpiderTaskRequest newjhsTask(long itemId,long juId){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.JHS_DETAIL_INFO.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.JUHUASUAN_ID, juId);
		task.setSpiderParameters(spiderParameters);
		return task;
	}

	/**
	 * CLICK_URL request carrying the item id and, under SPIDER_ACCOUNT, the given account.
	 */
	public static SpiderTaskRequest newClickurlTaskForTaoke(long itemId,String account){
		SpiderTaskRequest task = new SpiderTaskRequest();
		task.setSpiderTaskName(SpiderTaskName.CLICK_URL.getValue());
		SpiderParameters spiderParameters = SpiderParameters.create(SpiderParameterKey.ITEM_ID, itemId);
		spiderParameters.addParam(SpiderParameterKey.SPIDER_ACCOUNT, account);

		task.setSpiderParameters(spiderParameters);
		return task;
	}

}
