/*
 * Builds the rate-the-app dialog for MainActivity. Title, message, positive and negative buttons
 * are configured in that order on one AlertDialogBuilder, and each text comes from string
 * resources. The positive button runs RateDialogPositiveClick and the negative one
 * RateDialogNegativeClick. Both receive this factory, which is how they reach the activity.
 * invoke() returns the configured builder, and the caller decides when to show it.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RateDialogFactory extends Lambda implements Function0 {
    final MainActivity activity;

    RateDialogFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return buildDialog();
    }

    public final AlertDialogBuilder buildDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
        String string = this.activity.getResources().getString(R.string.submit_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.submit_title)");
        // Each configure call takes the builder returned by the previous one, so the dialog is
        // assembled as a single chain.
        AlertDialogBuilder builder = AlertDialogBuilder.configureTitle$default(dialog, string, 0.0f, 2131099703, 0, 10, null);
        string = this.activity.getResources().getString(R.string.submit_content);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.submit_content)");
        builder = AlertDialogBuilder.configureMessage$default(builder, string, 0.0f, 0, 0, 14, null);
        string = this.activity.getResources().getString(R.string.submit_positive);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.submit_positive)");
        // The positive text uses the same colour value as the title, and the button's action gets
        // this factory as its owner.
        builder = AlertDialogBuilder.configurePositive$default(builder, string, 0.0f, 2131099703, new RateDialogPositiveClick(this), 0, 18, null);
        string = this.activity.getResources().getString(R.string.submit_negative);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.submit_negative)");
        // The builder is returned configured but not shown.
        return AlertDialogBuilder.configureNegative$default(builder, string, 0.0f, 0, new RateDialogNegativeClick(this), 0, 22, null);
    }
}
