// Stand-in for the contrarywind WheelView library (not served on Maven Central): the item source of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
