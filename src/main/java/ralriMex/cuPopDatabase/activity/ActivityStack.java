/*
 * Keeps a process-wide stack of live activities that callers push and remove themselves. It uses
 * that stack to finish the top activity, to finish activities by exact class, to set or clear the
 * keep-screen-on window flag on each one, or to shut the app down. exitApp runs a fixed order:
 * finish and clear every tracked activity, call each registered ExitListener in the order it was
 * added, kill every running process whose name equals the package name, then end the VM. The stack
 * is a static field, while the exit listeners belong to the single instance returned by
 * getInstance.
 */
package ralriMex.cuPopDatabase.activity;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Activity 栈。
 * <p>
 * <p>
 * 单例模式。<br>
 * activities的初始化确保在创建实例和返回实例前完成。
 * <p>
 * <p>
 * SuppressLint批量屏蔽Lint的错误提示。
 * <p>
 * <p>
 * 退出时通过ActivityManager中的getRunningAppProcesses()
 * 获得当前所有进程，遍历取得当前程序的进程，并检查进程名是否一致。若一致，则强制杀死该进程。
 */
@SuppressLint({ "NamingConventionWarning", })
public final class ActivityStack {
	ActivityStack() {
	}

	/**
	 * 获取应用程序全部进程的进程信息。
	 *
	 * @param context
	 * @return 无进程时返回 null
	 */
	private static Iterator<RunningAppProcessInfo> runningProcessIterator(Context context) {
		// Returns null when the service lookup yields nothing, or when the process list is null or
		// empty, so callers must check for null before iterating.
		ActivityManager manager = (ActivityManager) context
				.getSystemService(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) 0x99, new byte[] {}));
		if (manager == null) { // the service is looked up by a hidden name
			return null;
		}
		//注意sdk兼容性
		List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (null == processes || processes.isEmpty()) {
			return null;
		} else {
			return processes.iterator();
		}
	}

	/**
	 * 列举项目的全部进程的pid。
	 * <p>
	 * <p>
	 * 得到目标进程对应的PID，就可以先用Process.killProcess()将其终止掉，
	 * 最后再调用System.exit(0)退出虚拟机。
	 *
	 * @param context
	 * @return
	 */
	private static List<Integer> listAppPids(Context context) {
		//注意管理权限
		List<Integer> pids = new ArrayList<>();
		Iterator<RunningAppProcessInfo> processIterator = runningProcessIterator(context);
		if (processIterator != null) {
			String packageName = context.getPackageName();
			while (processIterator.hasNext()) {
				RunningAppProcessInfo processInfo = processIterator.next();
				// Matching needs the exact package name, so a process named with a colon suffix
				// after the package name is not collected.
				if (processInfo.processName.equals(packageName)) {
					pids.add(processInfo.pid);
				}
			}
		}
		return pids;
	}

	/**
	 * 入栈。
	 */
	public void push(final Activity activity) {
		// A null activity is ignored, and duplicates are allowed, so pushing the same activity
		// twice leaves two entries.
		if (activity != null) {
			activities.add(activity);
		}
	}

	/**
	 * 出栈。
	 */
	public void remove(final Activity activity) {
		//从栈中剔除
		if (activity != null) {
			// Stack.remove(Object) drops only the first, lowest matching entry, so an activity
			// pushed twice stays listed once.
			activities.remove(activity);
		}
	}

	/**
	 * 结束一个Aactivity。
	 *
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// The activity leaves the stack before finish is called, so the stack stops listing it
			// even though the finish itself completes later.
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束栈顶的Activity。
	 */
	public void finishTop() {
		// On an empty stack this passes null, which finishActivity ignores, so the call does
		// nothing.
		Activity activity = activities.isEmpty() ? null : activities.lastElement();
		finishActivity(activity);
	}

	/**
	 * 保持屏幕不变暗。
	 */
	public void keepScreenOn() {
		try {
			for (Activity activity : activities) {
				// The flag change is posted to each activity's UI thread rather than applied on
				// the calling thread; an exception while posting ends the loop, skipping later
				// activities and logging only its message.
				activity.runOnUiThread(new KeepScreenOnRunnable(this, activity));
			}
		} catch (Throwable throwable) {
			LogHelper.logWarn(TAG, throwable.getMessage());
		}
	}

	/**
	 * 清除亮屏状态。
	 */
	public void clearScreenOn() {
		try {
			for (Activity activity : activities) {
				activity.runOnUiThread(new ClearScreenOnRunnable(this, activity));
			}
		} catch (Throwable throwable) {
			LogHelper.logWarn(TAG, throwable.getMessage());
		}
	}

	/**
	 * 结束除指定的Activity外的所有Activity。
	 *
	 * @param clazz
	 */
	public void finishAllExcept(Class<?> clazz) {
		// 遍历副本，finishActivity 会从栈中移除元素
		for (Activity activity : new ArrayList<>(activities)) {
			// The classes must be equal exactly, so an instance of a subclass of clazz does not
			// count as clazz and is finished too.
			if (!activity.getClass().equals(clazz)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束指定类名的全部Activity。
	 *
	 * @param clazz
	 */
	public void finishActivitiesOf(Class<?> clazz) {
		// 遍历副本，finishActivity 会从栈中移除元素
		for (Activity activity : new ArrayList<>(activities)) {
			if (true == activity.getClass().equals(clazz)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 获取指定类名的Activity。
	 *
	 * @param clazz
	 * @return
	 */
	public Activity findActivity(Class<?> clazz) {
		// Scans from bottom to top, so the earliest-pushed match is returned, or null when none
		// matches.
		for (Activity activity : activities) {
			if (true == activity.getClass().equals(clazz)) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * 结束全部Activity。
	 */
	public void finishAll() {
		LogHelper.logDebug(StringDecoder.decodeWithKeySeed(new byte[] {},
				new byte[] {},
				(byte) 0x99));
		// Every activity is finished in push order, then the whole stack is emptied in one step
		// instead of removing entries one by one.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * 关闭应用程序。
	 * <p>
	 * <p>
	 * 正常情况下，结束全部Activity，通知退出监听器，结束应用进程，然后以0退出虚拟机。
	 * <p>
	 * 出现异常时，记录日志，然后以-1退出虚拟机。
	 */
	public void exitApp(Context context) {
		LogHelper.logDebug(StringDecoder.decodeWithSeed((byte) 0x99, new byte[] {}, new byte[] {}));
		try {
			//关闭全部Activity
			finishAll();
			//提醒关闭
			notifyExitListeners();
			//再杀进程
			for (int pid : listAppPids(context)) {
				// A pid of 0 is skipped. When the list holds this process's own pid, killing it
				// can end the process before the log and exit lines run.
				if (pid != 0) {
					Process.killProcess(pid);
				}
			}
			LogHelper.logDebug(StringDecoder.decodeWithSeed((byte) 0x99, new byte[] {},
					new byte[] {}));
			System.exit(0);
		} catch (Exception error) {
			LogHelper.logDebug(StringDecoder.decodeWithSeedAndKey(
					new byte[] {},
					(byte) 0x99,
					new byte[] {}),
					error.getMessage());
			// Any Exception from finishing, from a listener or from killing ends the VM with -1;
			// an Error is not caught here.
			System.exit(-1);
		}
	}

	/**
	 * 添加退出监听器。
	 *
	 * @param listener
	 */
	public void addExitListener(ExitListener listener) {
		// The LinkedHashSet keeps a listener added twice only once, and listeners are called in
		// the order they were first added.
		exitListeners.add(listener);
	}

	/**
	 * 获取 Activity 栈数量。
	 * <p>
	 * <p>
	 * 注意使用时同步。
	 *
	 * @return
	 */
	public int getActivityCount() {
		// Counts entries, so an activity pushed twice is counted twice.
		return activities.size();
	}

	/**
	 * 获取 Activity 栈顶元素。
	 *
	 * @return
	 */
	public Activity getTopActivity() {
		if (true == activities.isEmpty()) {
			return null;
		} else {
			// The top is the most recently pushed activity that is still on the stack.
			return activities.lastElement();
		}
	}

	/**
	 * 获取单例。
	 *
	 * @return
	 */
	public static ActivityStack getInstance() {
		// The instance is created once, when the holder class is first initialized during the
		// first call.
		return ActivityStackHolder.INSTANCE;
	}

	/**
	 * 回调应用程序关闭方法。
	 */
	private void notifyExitListeners() {
		LogHelper.logDebug(StringDecoder.decodeWithSeed((byte) 0x99,
				new byte[] {},
				new byte[] {}));
		for (ExitListener exitListener : exitListeners) {
			exitListener.onExit();
		}
	}

	private static final String TAG = StringDecoder.decodeWithSeed((byte) 0x99, new byte[] {},
			new byte[] {});

	/**
	 * Activity 栈。
	 */
	private static Stack<Activity> activities = new Stack<>();

	/**
	 * 退出监听器队列
	 */
	private Set<ExitListener> exitListeners = new LinkedHashSet<>();
}
