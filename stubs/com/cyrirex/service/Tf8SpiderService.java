package com.cyrirex.service;

import com.cyrirex.ssky.spider.SpiderParameters;
import com.cyrirex.ssky.spider.SpiderResponse;
import com.cyrirex.ssky.spider.SpiderTaskName;

/**
 * Stand-in for the spider server: takes a task of a known name with parameters, and refuses any
 * other with a message saying what is wrong.
 */
public class Tf8SpiderService {

    public SpiderResponse post(String taskName, SpiderParameters parameters) {
        for (SpiderTaskName name : SpiderTaskName.values()) {
            if (name.getValue().equals(taskName)) {
                if (parameters == null || parameters.getParams().isEmpty()) {
                    return new SpiderResponse(false, "no parameters for task " + taskName);
                }
                return new SpiderResponse(true, null);
            }
        }
        return new SpiderResponse(false, "unknown task " + taskName);
    }
}
