/*
 * Tracks open activities in one process-wide list with no duplicates; finishActivity and
 * finishAllActivity walk it to close screens by class or all together.
 */
package com.melmerex.www.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class RMActivityManager {

    private static final RMActivityManager INSTANCE = new RMActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private RMActivityManager() {
    }

    public static RMActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open instance of cls.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the list may change, e.g. through removeActivity, without breaking
        // the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Exact class match: subclasses of cls stay open.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied at once, since finished activities remove themselves only later, in onDestroy.
        mActivities.clear();
    }
}
