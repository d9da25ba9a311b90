/*
 * Generic reply envelope whose payload type is T, so one class serves every reply shape. ok tells
 * success from failure, info and error carry the texts, and total is a primitive int that reads 0
 * when never set.
 */
package cn.dalvero.shouhouadminandroid.common.net.base;

/**
 * Envelope of every backend reply: {"ok":…, "info":"…", "error":"…", "data":…, "total":n}.
 */
public class HttpResponse<T> {
    private boolean ok;
    private String info;
    private String error;
    private T data;
    private int total;

    public boolean isOk() {
        return ok;
    }

    public String getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
