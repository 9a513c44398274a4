package com.cyrirex.ssky.spider;

/**
 * Stand-in for the maker's spider client module: the keys of a task's parameters.
 */
public enum SpiderParameterKey {
    ITEM_ID,
    SELLER_TYPE,
    SPIDER_DETAIL_POLICY,
    POLICY,
    SELLER_NICK,
    JUHUASUAN_ID,
    SPIDER_ACCOUNT
}
