package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyrilio.calendar.views.widgets.selector.AlertFrequencySelector;

/**
 * A stateless singleton. Every invoke() call returns a new AlertFrequencySelector, so no selection
 * state carries over between calls.
 */
final class AlertFrequencySelectorFactory extends Lambda implements Function0 {
	public static final AlertFrequencySelectorFactory INSTANCE = new AlertFrequencySelectorFactory();

	AlertFrequencySelectorFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return this.createFrequencySelector();
	}

	public final AlertFrequencySelector createFrequencySelector() {
		return new AlertFrequencySelector();
	}
}
