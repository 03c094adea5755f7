/*
 * RecyclerView adapter for the reminder grid. Each row shows its entity's value, and its text
 * color and background are chosen from the owning fragment's selection flags. The flags are read
 * again on every bind, so a notifyDataSetChanged after a flag change repaints the whole grid.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.AlterTypeEntity;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlertTypeSelectFragment$initFragment$1 extends BaseRecyclerAdapter<AlterTypeEntity> {
    final ArrayList $mAlertEntities;

    final AlertTypeSelectFragment fragment;

    /**
     * Binds one row. When the no-reminder flag (index 0) is set, it wins over all other flags: row
     * 0 gets the pair 2131099714 / 2131231042, and every other row gets the default pair, even
     * rows whose own flag is true. Otherwise each row takes the first pair when its own flag is
     * set and the default pair when it is not. For example, flags {false, true, false, ...} give
     * the first pair to row 1 only.
     */
    @Override
    public void bindItemView(View itemView, AlterTypeEntity t, int position) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(t, "t");
        TextView content = (TextView)itemView.findViewById(R.id.alert_content);
        Intrinsics.checkExpressionValueIsNotNull(content, "itemView.alert_content");
        content.setText((CharSequence)t.getValue());
        // Text color resource shared by the unselected branches; each branch sets its background
        // default separately.
        int textColor = 2131099708;
        int background;
        TextView view;
        if (AlertTypeSelectFragment.getSelectedItems(fragment)[0]) {
            if (position == 0) {
                view = (TextView)itemView.findViewById(R.id.alert_content);
                FragmentActivity activity = this.fragment.getActivity();
                // The fragment must be attached while rows are bound, because a null activity
                // raises NullPointerException here; the same check repeats in the other two
                // branches.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                view.setTextColor(activity.getResources().getColor(2131099714));
                ((TextView)itemView.findViewById(R.id.alert_content)).setBackgroundResource(2131231042);
            } else {
                view = (TextView)itemView.findViewById(R.id.alert_content);
                FragmentActivity activity = this.fragment.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                view.setTextColor(activity.getResources().getColor(textColor));
                view = (TextView)itemView.findViewById(R.id.alert_content);
                background = 2131231033;
                view.setBackgroundResource(background);
            }
        } else {
            view = (TextView)itemView.findViewById(R.id.alert_content);
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // position indexes selectedItems directly, so the adapter may never hold more rows
            // than the fragment has flags.
            view.setTextColor(activity.getResources().getColor(AlertTypeSelectFragment.getSelectedItems(fragment)[position] ? 2131099714 : textColor));
            view = (TextView)itemView.findViewById(R.id.alert_content);
            background = 2131231033;
            if (AlertTypeSelectFragment.getSelectedItems(fragment)[position]) {
                background = 2131231042;
            }

            view.setBackgroundResource(background);
        }

    }

    /**
     * Every row uses the same item layout regardless of position.
     */
    @Override
    public int getLayoutRes(int position) {
        return 2131492979;
    }

    /**
     * context and data go to the base adapter, which holds the displayed list; fragment supplies
     * the selection flags read during binding.
     */
    AlertTypeSelectFragment$initFragment$1(AlertTypeSelectFragment fragment, ArrayList entities, Context context, ArrayList data){
        super(context, data);
        this.fragment = fragment;
        this.$mAlertEntities = entities;
    }
}
