/*
 * Stateless zero-argument function object that returns a fresh GenderSelector on every invoke. One
 * shared INSTANCE is enough because it keeps no fields.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.cyrilio.calendar.views.widgets.selector.GenderSelector;

final class GenderSelectorFactory extends Lambda implements Function0 {
    public static final GenderSelectorFactory INSTANCE = new GenderSelectorFactory();

    GenderSelectorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createGenderSelector();
    }

    public final GenderSelector createGenderSelector() {
        return new GenderSelector();
    }
}
