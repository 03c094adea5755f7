// Stand-in for the WheelView library (com.contrarywind), which no registry serves: the wheel's listener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
