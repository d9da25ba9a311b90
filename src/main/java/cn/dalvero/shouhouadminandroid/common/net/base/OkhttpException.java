package cn.dalvero.shouhouadminandroid.common.net.base;

/**
 * A non-ok reply: the message is the server's info text, error its error code.
 */
public class OkhttpException extends Exception {
    private String error;

    public OkhttpException(String info, String error) {
        // info becomes getMessage(); error is kept apart for checks on the code.
        super(info);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
