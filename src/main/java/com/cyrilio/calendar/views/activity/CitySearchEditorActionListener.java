/*
 * Runs a city search when the keyboard's search action fires on the query field. Blank input gets
 * a toast. Otherwise the loading spinner is shown, disposeCitiesRequest is called, and a new
 * stream of filtered cities is stored on the activity. Its result, error and completion handlers
 * each hold this listener to reach the activity.
 */
package com.cyrilio.calendar.views.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

final class CitySearchEditorActionListener implements TextView.OnEditorActionListener {
    final WeatherCitySwitchActivity activity;

    CitySearchEditorActionListener(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden for every editor action, not only for search.
        KeyboardUtils.hideKeyboard(activity, v);

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText queryContent = (EditText) activity._$_findCachedViewById(R.id.query_content);
            String input = queryContent.getText().toString();
            if (StringsKt.isBlank(input)) {
                ToastUtils.show$default(activity, "请输入城市名", 0, 4, null);
            } else {
                ImageView cityLoading = (ImageView) activity._$_findCachedViewById(R.id.city_loading);
                cityLoading.setVisibility(View.VISIBLE);
                WeatherCitySwitchActivity.disposeCitiesRequest(activity);
                // filterCities runs here, while the chain is built. subscribeOn and observeOn only
                // decide where its elements are emitted and where the three handlers run, which is
                // the main thread.
                WeatherCitySwitchActivity.setCitiesDisposable(activity,
                        Flowable.fromIterable(WeatherCitySwitchActivity.filterCities(activity, input))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        (Consumer) new CitySearchResultConsumer(this),
                                        new CitySearchErrorConsumer(this),
                                        new CitySearchCompleteAction(this)
                                )
                );
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }
}
