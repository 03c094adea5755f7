// Stand-in for the WheelView library (com.contrarywind), which no registry serves: the wheel's adapter type.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
