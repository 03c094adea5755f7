/*
 * Builds one daily forecast card by inflating the view_forecast layout into this ConstraintLayout
 * and filling its date, temperature range, weather text and weather icon from a single forecast
 * bean. All the work happens once, in the constructor. Each required value is checked before use,
 * so a missing one ends construction with a NullPointerException rather than leaving a half-filled
 * card.
 */
package com.cyrilio.calendar.views.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HeWeatherEntity;
import com.cyrilio.calendar.util.CalendarUtils;

import java.util.Arrays;
import java.util.List;

@SuppressLint("SetTextI18n")
public final class ForecastView extends ConstraintLayout {
    private final View view;
    private final Context context;
    private final LayoutInflater inflater;
    private HeWeatherEntity.HeWeather6Bean.DailyForecastBean forecast;

    /**
     * The only public constructor needs the bean, so the card is built in code with no XML
     * attributes or style.
     */
    public ForecastView(Context context, HeWeatherEntity.HeWeather6Bean.DailyForecastBean forecast) {
        this(context, null, 0, forecast);
    }

    private ForecastView(Context context, AttributeSet attrs, int defStyleAttr, HeWeatherEntity.HeWeather6Bean.DailyForecastBean forecast) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.forecast = forecast;
        this.inflater = LayoutInflater.from(context);
        this.view = inflater.inflate(R.layout.view_forecast, this, true);
        // The check runs after inflation but before any bean value is read.
        if (this.forecast == null) throw new NullPointerException("init forecast first");

        String date = forecast.getDate();
        if (date == null) throw new NullPointerException();
        // A limit of -1 keeps trailing empty parts. A year-month-day value yields the month at
        // index 1 and the day at index 2, and fewer than three parts throw
        // IndexOutOfBoundsException below.
        List<String> dateList = Arrays.asList(date.split("-", -1));
        TextView dateView = (TextView) view.findViewById(R.id.date);
        dateView.setText(dateList.get(1) + "月" + dateList.get(2) + "日");

        TextView temperatureView = (TextView) view.findViewById(R.id.temperature);
        String tmpMax = forecast.getTmp_max();
        if (tmpMax == null) throw new NullPointerException();
        String tmpMin = forecast.getTmp_min();
        if (tmpMin == null) throw new NullPointerException();
        // Shown as "max°/min°", so 28 and 19 give 28°/19°.
        temperatureView.setText(tmpMax + "°/" + tmpMin + '°');

        TextView forecastTextView = (TextView) view.findViewById(R.id.forecast_weather_text);
        String condText = forecast.getCond_txt_d();
        if (condText == null) throw new NullPointerException();
        forecastTextView.setText(condText);

        ImageView forecastImageView = (ImageView) view.findViewById(R.id.forecast_weather_img);
        String condCode = forecast.getCond_code_d();
        if (condCode == null) throw new NullPointerException();
        forecastImageView.setImageResource(CalendarUtils.INSTANCE.getWeatherIconRes(condCode));
    }
}
