/*
 * Plain bean for one mobile configuration row, a unique name and its string value; ConfigTest
 * reads such rows by name through AllMobileConfig.
 */
package com.cyrirex.common.config.domain;

import com.cyrirex.domain.BaseDO;

/**
 * 手机端配置，name唯一
 */
public class MobileConfig extends BaseDO {

    private static final long serialVersionUID = -2356187342981720161L;
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
