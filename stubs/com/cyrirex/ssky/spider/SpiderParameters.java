package com.cyrirex.ssky.spider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's spider client module: a task's parameters, in the order added.
 */
public class SpiderParameters {
    private final Map<SpiderParameterKey, Object> params = new LinkedHashMap<SpiderParameterKey, Object>();

    public static SpiderParameters create(SpiderParameterKey key, Object value) {
        return new SpiderParameters().addParam(key, value);
    }

    public SpiderParameters addParam(SpiderParameterKey key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<SpiderParameterKey, Object> getParams() {
        return params;
    }
}
