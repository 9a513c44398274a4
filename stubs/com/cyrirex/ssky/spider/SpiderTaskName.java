package com.cyrirex.ssky.spider;

/**
 * Stand-in for the maker's spider client module: the tasks the spider server runs.
 */
public enum SpiderTaskName {
    TAOBAO_PRODUCT_INFO,
    TAOBAO_SELLER_INFO,
    JHS_DETAIL_INFO,
    CLICK_URL;

    public String getValue() {
        return name().toLowerCase();
    }
}
