package com.dallaza.base.android.kotlin.baseadapters;

import android.view.View;

import b.f.a.c_2;
import b.f.b.j;
import b.t;

final class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    ItemClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The callback is looked up per click, and nothing happens when none is set. The reported
        // index is the data index captured at bind time.
        c_2 function = BaseRecyclerAdapter.getOnItemClick(adapter);
        if (function != null) {
            Integer index = position;
            j.a(v, "v");
            t result = (t) function.a(index, v);
        }
    }
}
