package com.welrolio.movies.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理: every BaseActivity pushes itself in onCreate and pops itself in onDestroy, so a
 * screen can close the open screens of a given class.
 */
public class ActivitiesManager {

	private static ActivitiesManager instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	private ActivitiesManager() {
	}

	public static synchronized ActivitiesManager getInstance() {
		if (instance == null) {
			instance = new ActivitiesManager();
		}
		return instance;
	}

	/** 入栈 */
	public void pushActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 出栈 */
	public void popActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	/** 关闭并移除栈中所有该类的Activity */
	public void popSpecialActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activity.finish();
				activityStack.remove(activity);
			}
		}
	}
}
