/*
 * Receives an ArrayList result plus a flag marking whether it came from cache.
 */
package callbacks;

import java.util.ArrayList;

public abstract class ArrayListCallback {
    public abstract void onArrayListResult(ArrayList value, boolean fromCache);
}
