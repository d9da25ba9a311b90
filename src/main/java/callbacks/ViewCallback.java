/*
 * Callback reporting an Android View together with an integer event id.
 */
package callbacks;

import android.view.View;

public interface ViewCallback {
  void onViewEvent(View v, int eventId);
}
