/*
 * Single-method callback, so callers can pass a lambda that receives the address text.
 */
package listener;

/**
 * 逆地理编码结果回调
 */
public interface AddressCallback {
    void onAddress(String address);
}
