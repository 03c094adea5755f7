package com.dallaza.base.android.kotlin;

import com.cyrilio.calendar.R;

public final class DialogThemes {
    /**
     * No title, transparent window background, dimmed behind.
     */
    public static final int DEFAULT = R.style.BaseDialogTheme;

    private DialogThemes() {}
}
