/*
 * Toggles one group row of the inquiry list between its full and its shortened child list. The
 * BooleanRef is shared state, so the flag flipped here persists across clicks and is seen by
 * whoever created the listener. Each click flips the flag, relabels more_action, swaps the child
 * adapter's data and scrolls the fragment to the row.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

final class InquiryExpandClickListener implements View.OnClickListener {
    final Ref.BooleanRef expanded;
    final View itemView;
    final BaseRecyclerAdapter childAdapter;
    final ArrayList expandedItems;
    final ArrayList collapsedItems;
    final int position;
    final InquiryFragment owner;

    InquiryExpandClickListener(InquiryFragment $outer, Ref.BooleanRef expanded, View itemView, BaseRecyclerAdapter childAdapter, ArrayList expandedItems, ArrayList collapsedItems, int i) {
        owner = $outer;
        this.expanded = expanded;
        this.itemView = itemView;
        this.childAdapter = childAdapter;
        this.expandedItems = expandedItems;
        this.collapsedItems = collapsedItems;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // The flag flips first, so every following line reads the new state. When it becomes true,
        // the label offers pack_up_text and the adapter gets expandedItems.
        expanded.element = !expanded.element;
        TextView moreAction = (TextView) itemView.findViewById(R.id.more_action);
        Intrinsics.checkExpressionValueIsNotNull(moreAction, "itemView.more_action");
        moreAction.setText((CharSequence) owner.getResources().getString(expanded.element ? R.string.pack_up_text : R.string.expand_text));
        this.childAdapter.setData(expanded.element ? this.expandedItems : this.collapsedItems);
        // position is the row index captured when the listener was built, and scrolling runs only
        // after the child data has been swapped.
        owner.scrollToPosition2(this.position);
    }
}
