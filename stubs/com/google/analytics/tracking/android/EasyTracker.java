/*
 * Stand-in for the analytics library's EasyTracker: the analytics service is not rebuilt here.
 * It holds only the members the screens call, and records nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
