// Stand-in for the contrarywind WheelView library (not served on Maven Central): called with the index the wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
