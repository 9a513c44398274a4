/*
 * Plain bean for one configuration row, a name and its string value, with the name unique;
 * ConfigTest reads such rows by name through AllMmsConfig.
 */
package com.cyrirex.common.config.domain;

import com.cyrirex.domain.BaseDO;

/**
 * 商户营销后台配置，name唯一
 */
public class MmsConfig extends BaseDO {

    private static final long serialVersionUID = 3581604373391563523L;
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
