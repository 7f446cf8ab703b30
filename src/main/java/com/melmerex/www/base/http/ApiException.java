/*
 * Carries a server's failed reply (code, msg, time, data) as a checked exception that JsonConvert
 * throws and RMObserver turns into toasts and callbacks.
 */
package com.melmerex.www.base.http;

public class ApiException extends Exception {

    private int   code;
    private String msg;
    private long   time;
    private String data;

    /**
     * Leaves code and time at 0 and data null, which getData reports as "".
     */
    public ApiException(String msg) {
        this.msg = msg;
    }

    public ApiException(int code, String msg, long time, String data) {
        this.code = code;
        this.msg = msg;
        this.time = time;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public long getTime() {
        return time;
    }

    public String getData() {
        return data == null ? "" : data;
    }
}
