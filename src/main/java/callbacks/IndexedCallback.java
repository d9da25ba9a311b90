/*
 * Callback that passes a ResultHandler along with an integer index.
 */
package callbacks;

import result.ResultHandler;

public interface IndexedCallback {
    public void onResult(int index, ResultHandler h);
}
