/*
 * Holds only the code, msg and time of a reply, and is what JsonConvert returns when a successful
 * reply has empty data.
 */
package com.melmerex.www.base.http;

public class EmptyBean {

    private int code;

    private String msg;

    private long time;

    public long getTime() {
        return time;
    }

    /**
     * Each setter returns this so JsonConvert can chain them in one expression.
     */
    public EmptyBean setTime(long time) {
        this.time = time;
        return this;
    }

    public int getCode() {
        return code;
    }

    public EmptyBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public EmptyBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
