package com.dallaza.base.android.kotlin.baseadapters;

import android.view.View;

import b.f.a.c_2;
import b.f.b.j;
import b.t;

final class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    ItemLongClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The callback is looked up per long press, so one set after binding is still used.
        c_2 function = BaseRecyclerAdapter.getOnItemLongClick(adapter);
        if (function != null) {
            Integer index = position;
            j.a(v, "v");
            t result = (t) function.a(index, v);
        }

        // Always returns false: the long press is reported as not consumed, even when the callback
        // ran, so the view may go on handling the event.
        return false;
    }
}
