/*
 * Wraps the text a synchronous spider call produced; success means the text is exactly "OK", which
 * SpiderTaskClient writes only for an OK service response.
 */
package com.cyrirex.common.product.task;

import com.cyrirex.domain.BaseDO;

public class TaskResponse extends BaseDO {
	private static final long serialVersionUID = 5466389941609632468L;
	private String msg;

    public TaskResponse(StringBuffer msg) {
        super();
        this.msg = msg.toString();
    }

    public boolean isSuccess(){
	    return this.msg.equals("OK");
	}

	public String getMsg() {
		return msg;
	}
}
