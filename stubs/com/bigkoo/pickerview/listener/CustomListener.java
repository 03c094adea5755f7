// Stand-in for the Android-PickerView library, which no registry serves: wires the layout the app hands the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
