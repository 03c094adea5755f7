package com.dallaza.base.android.kotlin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of live activities: BaseActivity pushes itself in onCreate and pops in onDestroy.
 */
public final class AppManager {
    private static final Stack<Activity> activities = new Stack<>();

    private AppManager() {}

    public static void addActivity(Activity activity) {
        activities.push(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // A copy, since each finish may pop from the stack.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void finishAllActivities() {
        finishAll();
    }
}
