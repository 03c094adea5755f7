package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyrilio.calendar.views.widgets.selector.AlertTypeSelector;

/**
 * A stateless singleton. Every invoke() call builds a new AlertTypeSelector, never a shared one.
 */
final class AlertTypeSelectorFactory extends Lambda implements Function0 {
	public static final AlertTypeSelectorFactory INSTANCE = new AlertTypeSelectorFactory();


	AlertTypeSelectorFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return this.createAlertTypeSelector();
	}

	public final AlertTypeSelector createAlertTypeSelector() {
		return new AlertTypeSelector();
	}
}
