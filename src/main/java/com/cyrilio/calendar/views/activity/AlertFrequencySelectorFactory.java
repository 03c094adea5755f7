package com.cyrilio.calendar.views.activity;

import b.f.a.a_2;
import b.f.b.k;
import com.cyrilio.calendar.views.widgets.selector.AlertFrequencySelector;

/**
 * A stateless singleton. Every a() call returns a new AlertFrequencySelector, so no selection
 * state carries over between calls.
 */
final class AlertFrequencySelectorFactory extends k implements a_2 {
	public static final AlertFrequencySelectorFactory INSTANCE = new AlertFrequencySelectorFactory();

	AlertFrequencySelectorFactory() {
		super(0);
	}

	@Override
	public Object a() {
		return this.createFrequencySelector();
	}

	public final AlertFrequencySelector createFrequencySelector() {
		return new AlertFrequencySelector();
	}
}
