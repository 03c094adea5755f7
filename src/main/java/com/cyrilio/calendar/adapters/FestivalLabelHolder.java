/*
 * Holds the views of one festival group header: two ImageViews and one TextView. Each is exposed
 * as a public field and through accessors that touch that same field, so either path sees the same
 * reference.
 */
package com.cyrilio.calendar.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * desc ：节日头部
 */

public final class FestivalLabelHolder {

    /**
     * Null until assigned; nothing in this class looks the views up.
     */
    public  ImageView festivalLabel;
    public  TextView festivalGroup;
    public  ImageView festivalIndicator;

    public final ImageView getFestivalLabel() {
        return this.festivalLabel;
    }

    public final void setFestivalLabel(ImageView festivalLabel) {
        this.festivalLabel = festivalLabel;
    }

    public final void setFestivalGroup(TextView festivalGroup) {
        this.festivalGroup = festivalGroup;
    }

    public final TextView getFestivalGroup() {
        return this.festivalGroup;
    }

    public final void setFestivalIndicator(ImageView festivalIndicator) {
        this.festivalIndicator = festivalIndicator;
    }

    public final ImageView getFestivalIndicator() {
        return this.festivalIndicator;
    }
}
