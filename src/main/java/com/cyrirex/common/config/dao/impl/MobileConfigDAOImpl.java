/*
 * Implements the mobile config DAO on GenericDAO. Reads run the getAllMobileConfig statement and
 * index the rows by name. Updates pass the name and the new value to the updateMobileConfigByName
 * statement.
 */
package com.cyrirex.common.config.dao.impl;

import com.cyrirex.common.config.dao.MobileConfigDAO;
import com.cyrirex.common.config.domain.MobileConfig;
import com.cyrirex.dao.GenericDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileConfigDAOImpl extends GenericDAO<MobileConfig> implements
        MobileConfigDAO {

    @Override
    public Map<String, MobileConfig> getAllMobileConfig() {
        List<MobileConfig> list = super.selectList("getAllMobileConfig");
        // Capacity equals the row count with load factor 1, so all rows fit without a rehash; zero
        // rows give an empty map.
        Map<String, MobileConfig> map = new HashMap<String, MobileConfig>(
                list.size(), 1f);
        for (MobileConfig mc : list) {
            // A name that appears more than once keeps only its last row.
            map.put(mc.getName(), mc);
        }
        return map;
    }

    @Override
    public void updateMobileConfigByName(String name, String value) {
        // The mapped update statement must refer to these two key names, name and value.
        Map<String, Object> methodParam = new HashMap<String, Object>(4, 1f);
        methodParam.put("name", name);
        methodParam.put("value", value);
        super.update("updateMobileConfigByName", methodParam);
    }
}
