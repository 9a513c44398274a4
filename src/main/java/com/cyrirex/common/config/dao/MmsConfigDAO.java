/*
 * Declares the data access operations for marketing configuration: load every entry keyed by name,
 * or update one entry's value by name.
 */
package com.cyrirex.common.config.dao;

import com.cyrirex.common.config.domain.MmsConfig;

import java.util.Map;

/**
 * 商户营销后台配置
 *
 */
public interface MmsConfigDAO {

    Map<String, MmsConfig> getAllMmsConfig();
    
    void updateMmsConfigByName(String name, String value);
}
