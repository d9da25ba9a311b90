/*
 * Single-method callback receiving an untyped value as a plain Object.
 */
package callbacks;

public interface ValueCallback2 {
    public void onValue(Object valueObject);
}
