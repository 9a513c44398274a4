/*
 * Keeps a process-wide copy of all mobile config entries loaded through the DAO. Call
 * setMobileConfigDAO first, then init before any static lookup. reloadConfig swaps in a freshly
 * loaded map as a whole.
 */
package com.cyrirex.common.config.local;

import com.cyrirex.common.config.dao.MobileConfigDAO;
import com.cyrirex.common.config.domain.MobileConfig;

import java.util.Map;

public class AllMobileConfig {
    /**
     * Static and null until init runs; the static getters read whatever map the last init or
     * reload assigned.
     */
    public static Map<String, MobileConfig> allMobileConfigMap;
    private MobileConfigDAO mobileConfigDAO;

    public void setMobileConfigDAO(MobileConfigDAO mobileConfigDAO) {
        this.mobileConfigDAO = mobileConfigDAO;
    }

    public void init() {
        allMobileConfigMap = mobileConfigDAO.getAllMobileConfig();
    }

    public void reloadConfig() {
        allMobileConfigMap = mobileConfigDAO.getAllMobileConfig();
    }

    public static String getConfigByName(String name) {
        MobileConfig mc = allMobileConfigMap.get(name);
        // An unknown name and an entry with a null value both yield null.
        return mc == null ? null : mc.getValue();
    }

    public static Map<String, MobileConfig> getAllConfig() {
        return allMobileConfigMap;
    }

}
