/*
 * Holds three TextView references for one festival detail row: name, date and delay. Each is
 * reachable as a public field and through a getter and setter that read and write that same field.
 * Each starts null until a setter or a direct assignment fills it.
 */
package com.cyrilio.calendar.adapters;

import android.widget.TextView;

public final class FestivalDetailHolder {

    public  TextView festivalName;
    public  TextView festivalDate;
    public  TextView festivalDelay;

    public final TextView getFestivalName() {
        return this.festivalName;
    }

    public final void setFestivalName(TextView festivalName) {
        this.festivalName = festivalName;
    }

    public final TextView getFestivalDate() {
        return this.festivalDate;
    }

    public final void setFestivalDate(TextView festivalDate) {
        this.festivalDate = festivalDate;
    }

    public final TextView getFestivalDelay() {
        return this.festivalDelay;
    }

    public final void setFestivalDelay(TextView festivalDelay) {
        this.festivalDelay = festivalDelay;
    }
}
