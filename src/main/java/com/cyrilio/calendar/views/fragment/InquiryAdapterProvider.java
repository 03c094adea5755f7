/*
 * A zero-argument function object that builds the YiJiCategory list adapter on demand. It
 * delegates to a static accessor on InquiryFragment for the fragment it holds. invoke() returns
 * the same adapter as getAdapter().
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.lunar.model.YiJiCategory;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InquiryAdapterProvider extends Lambda implements Function0 {
    final InquiryFragment fragment;

    InquiryAdapterProvider(InquiryFragment fragment) {
        // Passing 0 to super records the arity that Lambda reports for this function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<YiJiCategory> getAdapter() {
        return InquiryFragment.getInquiryAdapter(this.fragment);
    }
}
