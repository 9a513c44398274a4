package com.cyrirex.ssky.spider;

/**
 * Stand-in for the maker's spider client module: the spider server's answer.
 */
public class SpiderResponse {
    private final boolean ok;
    private final String msg;

    public SpiderResponse(boolean ok, String msg) {
        this.ok = ok;
        this.msg = msg;
    }

    public boolean isOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }
}
