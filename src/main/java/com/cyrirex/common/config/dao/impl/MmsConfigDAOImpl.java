/*
 * Implements the marketing config DAO on GenericDAO by passing statement ids and parameters to its
 * selectList and update methods, and turns the loaded rows into a map keyed by name.
 */
package com.cyrirex.common.config.dao.impl;

import com.cyrirex.common.config.dao.MmsConfigDAO;
import com.cyrirex.common.config.domain.MmsConfig;
import com.cyrirex.dao.GenericDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmsConfigDAOImpl extends GenericDAO<MmsConfig> implements MmsConfigDAO {

    @Override
    public Map<String, MmsConfig> getAllMmsConfig() {
        List<MmsConfig> list = super.selectList("getAllMmsConfig");
        // Capacity equals the row count and the load factor is 1, so the map holds every row
        // without resizing; an empty result gives an empty map.
        Map<String, MmsConfig> map = new HashMap<String, MmsConfig>(list.size(), 1f);
        for (MmsConfig mc : list) {
            // If two rows share a name, the later row in list order replaces the earlier one.
            map.put(mc.getName(), mc);
        }
        return map;
    }
    
    @Override
    public void updateMmsConfigByName(String name, String value) {
       // The statement reads its inputs from the keys name and value, so these keys must match the
       // mapped update statement.
       Map<String, Object> methodParam = new HashMap<String, Object>(4, 1f);
       methodParam.put("name", name);
       methodParam.put("value", value);
       super.update("updateMmsConfigByName", methodParam);

    }
}
