/*
 * Single-method callback that receives any value typed only as Object.
 */
package callbacks;

public interface ObjectCallback {
    public void onObject(Object object);
}
