/*
 * Listener with argument-free notifications for a start and an end.
 */
package callbacks;

public interface VoidListener {
  void onStart();

  void onEnd();
}
