// Stand-in for the Umeng analytics SDK, which no registry serves: records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }
}
