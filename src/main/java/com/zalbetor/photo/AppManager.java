/*
 * Process-wide activity registry: one static instance owns a stack that activities are pushed onto
 * and removed from, and each removed activity is finished unless it is already finishing.
 */
package com.zalbetor.photo;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities on a stack.
 */
public class AppManager {

    private static final AppManager appManager = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Stack.remove(Object) drops the first equal entry; an activity that was never added is
        // not found, yet it is still finished below.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
