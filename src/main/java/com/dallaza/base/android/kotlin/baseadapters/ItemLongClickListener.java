package com.dallaza.base.android.kotlin.baseadapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
        Function2 function = BaseRecyclerAdapter.getOnItemLongClick(adapter);
        if (function != null) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            function.invoke(position, v);
        }

        // Returns true only when the callback ran: the long press is then reported as consumed,
        // otherwise the view may go on handling the event.
        return function != null;
    }
}
