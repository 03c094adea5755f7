/*
 * Forwards a click on a bound data row to the adapter's onItemClick callback, passing the data
 * index captured at bind time and the clicked view.
 */
package com.dallaza.base.android.kotlin.baseadapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    ItemClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Function2 function = BaseRecyclerAdapter.getOnItemClick(adapter);
        // With no callback set the click is ignored.
        if (function != null) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            function.invoke(position, v);
        }
    }
}
