package com.cyrilio.calendar.views.activity;

import b.f.a.a_2;
import b.f.b.k;
import com.cyrilio.calendar.views.widgets.selector.AlertTypeSelector;

/**
 * A stateless singleton. Every a() call builds a new AlertTypeSelector, never a shared one.
 */
final class AlertTypeSelectorFactory extends k implements a_2 {
	public static final AlertTypeSelectorFactory INSTANCE = new AlertTypeSelectorFactory();


	AlertTypeSelectorFactory() {
		super(0);
	}

	@Override
	public Object a() {
		return this.createAlertTypeSelector();
	}

	public final AlertTypeSelector createAlertTypeSelector() {
		return new AlertTypeSelector();
	}
}
