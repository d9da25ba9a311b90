/*
 * Listener with separate hooks for an ArrayList result and for cancellation.
 */
package callbacks;

import java.util.ArrayList;

public interface ArrayListCancelListener {
    public void onResult(ArrayList value);

    public void onCancel();
}
