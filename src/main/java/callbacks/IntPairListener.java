/*
 * Listener with one hook for a pair of ints and one for a single int.
 */
package callbacks;

public interface IntPairListener {
  void onIntPair(int first, int second);

  void onInt(int value);
}
