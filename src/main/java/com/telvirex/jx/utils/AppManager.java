package com.telvirex.jx.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈：界面创建时压入，销毁时移出；可以结束栈顶、指定或全部界面，或回到栈底的首页。
 */
public class AppManager {

	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/** 结束栈顶（最后压入）的界面 */
	public void finishActivity() {
		if (!activityStack.isEmpty()) {
			finishActivity(activityStack.lastElement());
		}
	}

	public void finishActivity(Activity activity) {
		activityStack.remove(activity);
		activity.finish();
	}

	public void finishAllActivities() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	/** 回到首页：结束栈底首页之上的所有界面，以及不在栈中的 activity */
	public void backToMain(Activity activity) {
		while (activityStack.size() > 1) {
			activityStack.pop().finish();
		}
		if (!activityStack.contains(activity)) {
			activity.finish();
		}
	}
}
