/*
 * Declares the data access operations for mobile configuration: load every entry keyed by name, or
 * update one entry's value by name.
 */
package com.cyrirex.common.config.dao;

import com.cyrirex.common.config.domain.MobileConfig;

import java.util.Map;

public interface MobileConfigDAO {

    Map<String, MobileConfig> getAllMobileConfig();
    
    void updateMobileConfigByName(String name, String value);
}
