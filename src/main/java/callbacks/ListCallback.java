/*
 * Single-method callback that hands a raw List to its implementer.
 */
package callbacks;

import java.util.List;

public interface ListCallback {
  void onList(List l);
}
