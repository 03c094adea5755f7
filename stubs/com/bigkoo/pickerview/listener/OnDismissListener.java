// Stand-in for the Android-PickerView library, which no registry serves: told when a picker is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
