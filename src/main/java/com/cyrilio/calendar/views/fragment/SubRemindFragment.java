/*
 * Shows all calendar reminders from the database in a vertical RecyclerView. initViews attaches a
 * lazily built adapter to sub_list and subscribes to the reminder DAO's getAll stream on the io
 * scheduler, delivering each result on the main thread to RemindListConsumer. One field holds the
 * subscription, and it is disposed before each new subscribe and in onDestroy. Rows are bound by
 * the anonymous adapter from createReminderAdapter, which formats the remind time and attaches the
 * row click handlers. Views are found through a per-fragment id cache that onDestroyView clears.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.List;

public final class SubRemindFragment extends BaseFragment {
    /**
     * LazyKt.lazy runs ReminderAdapterProvider once, on the first getAdapter call, and every later
     * call returns that same adapter, including after the view is recreated.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new ReminderAdapterProvider(this));

    /**
     * Active database subscription, or null when there is none; disposeSubscription sets it back
     * to null.
     */
    private Disposable reminderSubscription;

    /**
     * Maps view ids to views found in the current view hierarchy; it is created on the first
     * lookup.
     */
    private HashMap _$_findViewCache;

    private final BaseRecyclerAdapter<CalendarReminder> getAdapter() {
        return (BaseRecyclerAdapter)adapterLazy.getValue();
    }

    /**
     * Disposes any active subscription and nulls the field, so calling it again, or with nothing
     * subscribed, has no further effect.
     */
    private final void disposeSubscription() {
        if (this.reminderSubscription != null) {
            this.reminderSubscription.dispose();
        }

        this.reminderSubscription = (Disposable)null;
    }

    /**
     * Needs an attached activity to supply the adapter's Context; a null activity throws here.
     */
    private final BaseRecyclerAdapter<CalendarReminder> createReminderAdapter() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context)activity;
        return new BaseRecyclerAdapter<CalendarReminder>(context, null, 2, (DefaultConstructorMarker)null) {
            @Override
            public int getLayoutRes(int viewType) {
                return 2131492993;
            }

            @Override
            public void bindItemView(View itemView, CalendarReminder t, int position) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(t, "t");
                DateTime remindDate = new DateTime(t.getRemindTime());
                // Date text is the year, month and day, each followed by a unit character, then a
                // space; the weekday name from DateUtil is appended after it.
                StringBuilder builder = new StringBuilder().append(remindDate.getYear()).append('\u5e74').append(remindDate.getMonthOfYear()).append('\u6708')
                        .append(remindDate.getDayOfMonth()).append("日 ");
                DateUtil dateUtil = DateUtil.INSTANCE;
                FragmentActivity activity = SubRemindFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                Context context = (Context)activity;
                String week = builder.append(dateUtil.getWeekdayNameOf(context, remindDate)).toString();
                // The time uses a 24-hour HH:mm pattern, so a reminder at 9:05 in the evening
                // shows as 21:05.
                String time = remindDate.toString("HH:mm");
                TextView textView = (TextView)itemView.findViewById(R.id.remind_time);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_time");
                textView.setText((CharSequence)time);
                textView = (TextView)itemView.findViewById(R.id.remind_title);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_title");
                textView.setText((CharSequence)t.getTitle());
                textView = (TextView)itemView.findViewById(R.id.remind_mark);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_mark");
                View markView = (View)textView;
                // The mark view is visible only when the description is non-empty; its text is set
                // in either case. Location below follows the same rule.
                boolean hasMark = t.getDescription().length() > 0;
                ViewExtensionsKt.setVisible(markView, hasMark);
                textView = (TextView)itemView.findViewById(R.id.remind_mark);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_mark");
                textView.setText((CharSequence)t.getDescription());
                textView = (TextView)itemView.findViewById(R.id.remind_location);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_location");
                ViewExtensionsKt.setVisible((View)textView, t.getLocation().length() > 0);
                textView = (TextView)itemView.findViewById(R.id.remind_location);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.remind_location");
                textView.setText((CharSequence)t.getLocation());
                textView = (TextView)itemView.findViewById(R.id.rep_time);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.rep_time");
                // Repeat text has three cases: without an alarm it is a fixed label; with an alarm
                // and an empty RRule it is the date-and-weekday text plus a suffix; otherwise
                // CalendarProvider describes the RRule from the remind time.
                textView.setText((CharSequence)(!t.getHasAlarm() ? "不提醒" : (t.getRRule().length() == 0 ? week + "提醒" : CalendarProvider.instance.describeRRule(t.getRRule(), t.getRemindTime()))));
                ((ConstraintLayout)itemView.findViewById(R.id.reminder_content_container))
                        .setOnClickListener((View.OnClickListener)(new ReminderSwipeOpenListener(itemView)));
                // The content container above gets a ReminderSwipeOpenListener for the row view.
                // edit_reminder gets a ReminderDeleteClickListener holding the fragment, reminder
                // and row view, and delete_reminder gets a ReminderDeleteAction holding the
                // fragment and reminder.
                textView = (TextView)itemView.findViewById(R.id.edit_reminder);
                textView.setOnClickListener((View.OnClickListener)(new ReminderDeleteClickListener(SubRemindFragment.this, t, itemView)));
                textView = (TextView)itemView.findViewById(R.id.delete_reminder);
                textView.setOnClickListener((View.OnClickListener)(new ReminderDeleteAction(SubRemindFragment.this, t)));
            }
        };
    }

    /**
     * Static bridges that let other classes reach the private getAdapter and
     * createReminderAdapter.
     */
    public static final BaseRecyclerAdapter getAdapterFor(SubRemindFragment fragment) {
        return fragment.getAdapter();
    }

    public static final BaseRecyclerAdapter createAdapterFor(SubRemindFragment fragment) {
        return fragment.createReminderAdapter();
    }

    /**
     * Called from onDestroyView so that later lookups search the new view hierarchy instead of
     * returning views from the destroyed one.
     */
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or looks it up under the root view and caches it. With no
     * root view it returns null and caches nothing. A null lookup result is stored, but get then
     * returns null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void initViews(Bundle savedState) {
        RecyclerView subList = (RecyclerView)this._$_findCachedViewById(R.id.sub_list);
        Intrinsics.checkExpressionValueIsNotNull(subList, "sub_list");
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Context context = (Context)activity;
        // Orientation 1 with reverseLayout false gives a top-to-bottom vertical list.
        subList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 1, false)));
        RecyclerView adapterList = (RecyclerView)this._$_findCachedViewById(R.id.sub_list);
        Intrinsics.checkExpressionValueIsNotNull(adapterList, "sub_list");
        adapterList.setAdapter((RecyclerView.Adapter)this.getAdapter());
        // Disposing first keeps at most one live subscription if initViews runs again, for example
        // when the view is recreated.
        this.disposeSubscription();
        // The DAO query runs on the io scheduler, and RemindListConsumer receives each list on the
        // main thread, where it can update views.
        this.reminderSubscription = DatabaseProvider.INSTANCE.getReminderDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindListConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription ends with the fragment, not its view, so it can still deliver between
        // onDestroyView and onDestroy.
        this.disposeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    protected int getLayoutId() {
        // SubUpcomingFragment returns the same layout id, which is why both fragments look up
        // sub_list and empty_img.
        return 2131492948;
    }

    @Override
    protected void afterInit() {
        // empty_img is found through the cache, and its clicks go to ReminderAddClickListener with
        // this fragment.
        ImageView emptyImage = (ImageView)this._$_findCachedViewById(R.id.empty_img);
        emptyImage.setOnClickListener((View.OnClickListener)(new ReminderAddClickListener(this)));
    }
}
