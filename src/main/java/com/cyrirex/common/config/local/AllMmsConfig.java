/*
 * Keeps an in-memory, process-wide copy of all marketing config entries loaded through the DAO.
 * The DAO must be set before init runs, and init must run before any static lookup. reloadConfig
 * replaces the whole map with a fresh load instead of changing entries in place.
 */
package com.cyrirex.common.config.local;

import com.cyrirex.common.config.dao.MmsConfigDAO;
import com.cyrirex.common.config.domain.MmsConfig;

import java.util.Map;

/**
 * 商户营销系统所有配置
 * 
 */
public class AllMmsConfig {
    /**
     * Static and null until init runs, so the static getters depend on an instance having been
     * initialised.
     */
    public static Map<String, MmsConfig> allMmsConfigMap;
    private MmsConfigDAO mmsConfigDAO;
    
    public void setMmsConfigDAO(MmsConfigDAO mmsConfigDAO) {
        this.mmsConfigDAO = mmsConfigDAO;
    }

    public void init() {
        allMmsConfigMap = mmsConfigDAO.getAllMmsConfig();
    }

    public void reloadConfig() {
        allMmsConfigMap = mmsConfigDAO.getAllMmsConfig();
    }

    public static String getConfigByName(String name) {
        MmsConfig mc = allMmsConfigMap.get(name);
        // Gives null both for a name that is not loaded and for an entry whose value is null.
        return mc == null ? null : mc.getValue();
    }

    public static Map<String, MmsConfig> getAllConfig() {
        return allMmsConfigMap;
    }

}
