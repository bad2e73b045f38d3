/*
 * Acts as a static bridge between the current Android Activity, the game engine and native code.
 * Lifecycle events are forwarded here and fanned out to sensor, memory and lifecycle helpers, and
 * UI work is queued on the Activity's UI thread. A splash screen comes in three variants, text,
 * logo image or loader image, chosen from AppSettings values: showSplash builds one, startSplash
 * schedules its end, and endSplash fades it out or removes it. All state is in static fields
 * shared across calls, so onActivityCreated or setActivity must run before the rest; most methods
 * return early while no Activity is stored.
 */
package ralriMex.coCan.direCover;

import cipher.ByteCipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import ralriMex.coCan.direCover.dataScheduleExp.dotStatement;
import ralriMex.coCan.direCover.impHan.enclosingScopeTemplate;
import ralriMex.coCan.direCover.lifecycle2.ActivityLifecycle;
import ralriMex.coCan.direCover.monitor.MemoryMonitor;
import ralriMex.coCan.direCover.poiRange.memberColCheck;
import ralriMex.cuPopDatabase.resources.util.DimenUtil;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.StringUtils;
import ralriMex.cuPopDatabase.tagRefactoring.mu5adik.ColorIds;

public class instPlatform {
	/**
	 * Computed once when the class loads and used as the tag for every log call that passes
	 * LOG_TAG.
	 */
	private static final String LOG_TAG = ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{});
	/**
	 * Used by flashModule: a duration argument of 0 maps to this 15 ms pulse.
	 */
	private static final int SHORT_VIBRATION_MS = 15;
	/**
	 * Used by flashModule for any nonzero duration argument, including negative ones.
	 */
	private static final int LONG_VIBRATION_MS = 200;

	protected static ImageView backgroundImage = null; // 整个启动画面的背景图
	protected static ImageView logoImage = null; // 启动画面的Logo图片
	protected static ImageView loaderImage = null; // 加载动画图片
	protected static TextView splashText = null; // 加载动画文字
	static LinearLayout textContainer; // 文字加载动画容器
	static FrameLayout rootLayout = null; // 图片容器根布局
	/**
	 * Only a fallback: readDuration returns it when its setting is empty or not an integer.
	 */
	private static int showDuration = 3000; // 启动画面显示时间(毫秒)
	/**
	 * Length of the fade-out in fadeView; scheduleFade overwrites it with the remaining delay
	 * before fading.
	 */
	private static int fadeDuration = 500; // 淡出动画持续时间(毫秒)
	private static int hideDuration = 1500;
	/**
	 * Overwritten by startSplash with the caller's delay; scheduleSplashEnd and scheduleFade pass
	 * it to readDelay as the fallback value.
	 */
	private static int delayMillis = 500; // 隐藏启动画面的延迟时间(毫秒)

	/**
	 * Set to the current time whenever scheduleFade runs.
	 */
	private static long lastShowTime = 0; // 记录启动画面显示时间
	/**
	 * Stamped by startSplash when the splash end cannot be scheduled yet; scheduleFade measures
	 * elapsed time from it.
	 */
	private static long lastHideTime = 0; // 记录启动画面隐藏时间
	public static View splashView = null; // 当前启动画面视图
	/**
	 * Raised by showLoader just before its icon check and cleared once a loader icon is found.
	 */
	protected static boolean firstShowFlag = false; // 判断是否是第一次显示
	public static volatile boolean splashReady = false;
	static private boolean firstShow = false;
	private static Activity currentActivity = null; // 当前活动Activity
	/**
	 * Set by startSplash; scheduleFade fades only while this is true.
	 */
	private static boolean splashVisible = false; // 启动画面是否显示
	private static long vibrationStartTime = 0L;
	private static boolean animationEnabled = true; // 是否启用动画效果
	/**
	 * Set by showLoader; when true, startSplash schedules the splash end right away instead of
	 * waiting for loading to finish.
	 */
	private static boolean showRequested = false; // 是否请求显示启动画面
	static ArrayList vibrationPattern;
	/**
	 * One-shot flag raised by showSplash; showTextSplash and showPortraitLogo clear it and build
	 * their views only when it is set, otherwise they fall through to splashListener.
	 */
	protected static boolean pendingFade = false;
	/**
	 * Read by startSplash and endSplash; the text and logo variants fade out only after this turns
	 * true.
	 */
	static boolean isLoadingFinished = false;
	private static boolean hidePending = false;
	private static String filesDirPath = "";
	/**
	 * Only stored and returned through setOverlayLayout and getOverlayLayout.
	 */
	private static RelativeLayout overlayLayout;

	static CompletionCallback adCallback;
	private static TaskPoster gameCallback; // 游戏回调接口
	/**
	 * Run whenever no splash variant can be built (no resource, flag not set, or an exception), so
	 * the caller can continue without a splash.
	 */
	static ActionCallback splashListener; // 启动画面未显示时通知调用者
	/**
	 * Period in milliseconds used by primImag to line a new vibration up with the next period
	 * boundary; zero means no alignment.
	 */
	static long vibrationPeriod = 0L;
	static Handler vibrationHandler = null;
	static Runnable pendingVibration = null;
	/**
	 * Reset to zero, together with vibrationPattern and isRunningFlag, by primHeaderCom.
	 */
	static long patternLength = 0L;
	static boolean isRunningFlag = false;
	/**
	 * -1 means idle and 0 means running; primImag and cusConstructor set it, and primImag reads
	 * the previous value before overwriting it.
	 */
	static int vibrationState = -1;

	// 带有logo的加载动画
	protected static ImageView logoView;

	static boolean animationStarted = false;

	/**
	 * Set by onActivityCreated to the file separator followed by the app package name.
	 */
	@SuppressLint("NamingConventionWarning")
	public static String filePath = ""; // 文件所在的路径

	/**
	 * Implemented in the native library; the Java side only declares these entry points.
	 */
	static native void signatureEqualityDisk(String first, String second);

	public static native byte[] quNetwork(String string);

	static native void infiniteProcedureLi(String message, int type);

	static native void incrementAssignHeader(String first, String second, int state);

	public static native void microConFacility(String tableName, String latitude, boolean foreignKeyName, String keyPath);

	public static native String roDefaultCom(String value);

	/**
	 * Reached from Java only through sendClipboardText.
	 */
	@SuppressLint("NamingConventionWarning")
	private static native void iterationHe(String text);

	/**
	 * The context is cast to Activity, so a non-Activity context throws ClassCastException.
	 * getGlobalVisibleRect fills rect in window coordinates, and intersect tests it against a
	 * screen-sized rectangle. For a view at left 1000 to 1200 on a screen 1080 px wide, the
	 * overlap is 1000 to 1080, so the result is true.
	 */
	public static boolean isViewOnScreen(Context context, View view) {
		if (view == null) {
			LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
			return false;
		}
		if (!view.isShown()) {
			LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
			return false;
		}
		Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);
		Activity activity = (Activity) context;
		Rect screenRect = new Rect(0, 0, DimenUtil.getScreenWidth(activity),
				DimenUtil.getScreenHeight(activity));

		return rect.intersect(screenRect);
	}

	/**
	 * Returns an empty string until initStorageDir has run, then the directory path it chose.
	 */
	public static String maintainParallelByte() {
		return filesDirPath;
	}

	// ---------------------------------------------------活动管理 /
	// ---------------------------------------------------
	// ---------------------------------------------------------------------------------------------------------------//

	public static void showToast(String text, String time) {
	    // Safe to call from any thread, because ToastTask is posted to the UI thread; without an
	    // Activity the request is dropped silently.
	    Activity activity = getActivity(); // 获取当前活动Activity的实例
	    if (activity == null) {
	        return; // 如果当前没有活动Activity，则直接返回
	    }
	    activity.runOnUiThread(new ToastTask(text, time));
	}

	/**
	 * Returns true as soon as startActivity returns without throwing, for example when no app
	 * handles the URI. Any exception is logged as a warning and the result stays false.
	 */
	public static boolean openUrl(String url) { // 打开链接
	    boolean status = false; // 用于标记是否成功打开链接
	    Activity activity = getActivity(); // 获取当前活动Activity的实例
	    if (activity == null) {
	        return status; // 如果当前没有活动Activity，则直接返回状态
	    }
	    try {
	        Intent intent = new Intent(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
	        intent.setData(Uri.parse(url)); // 设置链接的URI
	        activity.startActivity(intent); // 启动Intent，打开链接
	        status = true; // 标记为成功打开链接
	    } catch (Exception e) { // 捕获异常
	        LogHelper.logWarn(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + e.getMessage()); // 记录警告日志
	    }
	    return status; // 返回是否成功打开链接的状态
	}

	public static boolean isAppInstalled(Context context, String packageName) { // 判断指定包名的应用是否已安装
		// Linear scan over every installed package; a null packageName never matches, so the
		// result is false.
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
		if (installedPackages != null) {
			for (int i = 0; i < installedPackages.size(); i++) {
				if (installedPackages.get(i).packageName.equals(packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The task is dropped silently until setGameCallback has supplied a TaskPoster.
	 */
	public static void runOnHandler(Runnable runnable) { // 交给gameCallback执行给定的Runnable任务
	    if (gameCallback != null) { // 如果gameCallback不为null
	        gameCallback.post(runnable);
	    }
	}

	public static void postMessage(String message) { // 发送消息
	    // Type 0 is the default used when the caller gives no type; the two-argument overload
	    // wraps it in IntMessageTask.
	    postMessage(message, 0); // 调用重载的postMessage方法，发送消息
	}

	/**
	 * True only means that ReadClipboardTask was queued on the UI thread, not that it has
	 * finished.
	 */
	public static boolean encSequentialDestructor() {
	    boolean status = false; // 用于标记是否成功运行活动任务
	    Activity activity = getActivity(); // 获取当前活动
	    if (activity == null) {
	        return status; // 如果当前没有活动，则直接返回状态
	    }
	    activity.runOnUiThread(new ReadClipboardTask(activity)); // 在活动的UI线程中执行任务
	    status = true; // 标记为成功运行活动任务
	    return status; // 返回是否成功运行活动任务的状态
	}

	// The app's info dialog (AppInfoDialog); the engine is told once it is shown (AppSettings.callback).
	public static boolean showAppInfoDialog() {
		Activity activity = getActivity();
		if (activity == null) {
			return false;
		}
		activity.runOnUiThread(new AppInfoDialog());
		return true;
	}

	static void sendClipboardText(String text) {
	    iterationHe(text);
	}

	public static void emptyHook() {
	}

	/**
	 * filesDirPath is first set to the internal files directory, so a usable path exists even if
	 * the directory below cannot be created. On API 29 and lower the storage root is chosen by
	 * LogHelper.hasStoragePermission; above that, the app-specific external files directory is
	 * used. Each candidate has a separator string and the package name appended.
	 */
	public static void initStorageDir(Activity activity) { // 初始化存储目录
	    // 获取应用程序的内部存储目录
	    filesDirPath = activity.getFilesDir().getAbsolutePath();
	    LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + filesDirPath); // 记录内部存储目录路径的日志
	    LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + filesDirPath); // 记录内部存储目录路径的日志
	    ApplicationInfo appInfo = activity.getApplicationInfo();
	    String externalFilesDir;
	    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) { // 如果 Android 版本号小于等于 29
	        if (LogHelper.hasStoragePermission()) { // 如果有外部存储权限
	            LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
	            // 获取外部存储的路径
	            externalFilesDir = Environment.getExternalStorageDirectory().getPath() + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + appInfo.packageName;
	            LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + externalFilesDir);
	        } else { // 如果没有外部存储权限
	            LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
	            // 获取内部存储的路径
	            externalFilesDir = activity.getFilesDir().getPath() + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + appInfo.packageName;
	            LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + externalFilesDir);
	        }
	    } else {
	        // 如果 Android 版本号大于 29，获取应用外部文件目录路径
	        externalFilesDir = activity.getExternalFilesDir(null).getAbsolutePath() + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + appInfo.packageName;
	    }
	    // 创建目录对象
	    File fileDir = new File(externalFilesDir);
	    // mkdirs runs only when the directory is missing; the path is adopted and
	    // createScannedFile is called only if the directory exists afterwards, otherwise the
	    // internal path stays.
	    if (fileDir.exists() || fileDir.mkdirs()) { // 如果目录存在或创建成功
	        filesDirPath = externalFilesDir; // 更新存储目录路径
	        enclosingScopeTemplate.createScannedFile(activity, externalFilesDir);
	    }
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the result straight to enclosingScopeTemplate, which owns request codes started
		// elsewhere.
		enclosingScopeTemplate.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Paired with onActivityCreated, which marks the activity alive again through
	 * AppSettings.setActivityAlive(true).
	 */
	public static void onActivityPaused(Activity activity) {
		MemoryMonitor.stopMonitoring();
		AppSettings.setActivityAlive(false);
	}

	/**
	 * Sensors and lifecycle helpers are paused first. The splash animation is cancelled only when
	 * both settings compared here match, the same test that onActivityResumed uses to restart it.
	 */
	public static void onActivityStopped(Activity activity) {
		dotStatement.pauseSensor(activity);
		ActivityLifecycle.onActivityPause(activity);

		// 暂停启动画面动画
		if (ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})))
				&& ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)))) {
			if (splashView != null && splashView.getAnimation() != null) {
				splashView.getAnimation().cancel();
			}
		}
	}

	/**
	 * Mirror of onActivityStopped: sensors resume, and a splash animation cancelled on stop is
	 * started again under the same two-setting condition.
	 */
	public static void onActivityResumed(Activity activity) {
		dotStatement.resumeSensor(activity);
		ActivityLifecycle.onActivityResume(activity);

		if (ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})))
				&& ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)))) {
			if (splashView != null && splashView.getAnimation() != null) {
				splashView.getAnimation().start();
			}
		}
	}

	/**
	 * currentActivity must be stored first, because getActivity and every later splash or UI call
	 * rely on it. readSignatureHash is called only for its logging; its return value is dropped
	 * here.
	 */
	public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
		currentActivity = activity; // 将活动赋值给currentActivity变量
		filePath = File.separator + AppSettings.getAppPackageName();

		LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + currentActivity); // 记录当前Activity的日志
		// The logger is configured from an AppSettings value once an Activity is available.
		LogHelper.init(activity, AppSettings.getSetting(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{})));

		ActivityLifecycle.onActivityCreated(activity, savedInstanceState);

		dotStatement.initState(activity, savedInstanceState);
		readSignatureHash(activity);
		AppSettings.setActivityAlive(true);
		memberColCheck.onActivityCreated(activity, savedInstanceState);

		MemoryMonitor.onActivityCreated(activity, savedInstanceState);

	}

	public static void setActivity(Activity activity) { // 设置当前的活动
		currentActivity = activity;
	}

	/**
	 * Logs a warning and still returns null when no Activity is stored, so callers must check the
	 * result.
	 */
	public static Activity getActivity() { // 获取当前的活动
		if (currentActivity == null) {
			LogHelper.logWarn(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
		}
		return currentActivity;
	}

	// ------------------------------------------------------ Activity end
	// ---------------------------------------------------------------------

	@SuppressLint("NamingConventionWarning")
	public static String pointerImmeLi(String path) {
		String res = "";
		if (TextUtils.isEmpty(path))
			return "";
		try {

			path = path.trim();
			// Only the final character is compared, so just one trailing separator is stripped.
			String last = path.substring(path.length() - 1, path.length());
			if (ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(last))
				path = path.substring(0, path.length() - 1);

			// 处理assets目录
			if (path.contains(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}))) {
				AssetManager assetManager = getActivity().getResources().getAssets();

				// replaceAll treats its first argument as a regular expression, not literal text.
				String childFilePath = path.replaceAll(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), "");
				// When nothing is left after the marker is stripped, the asset root is listed with
				// an empty path.
				if (ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(childFilePath)) {
					// 列出assets根目录下的文件和文件夹
					String[] foldersAndFiles = assetManager.list("");
					for (int i = 0; i < foldersAndFiles.length; ++i) {
						res += foldersAndFiles[i];
						if (i != (foldersAndFiles.length - 1))
							res += ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44);
					}
				} else {
					// 列出assets子目录下的文件和文件夹
					String[] childFilesAndFolders = assetManager.list(childFilePath);
					for (int i = 0; i < childFilesAndFolders.length; ++i) {
						res += childFilesAndFolders[i];
						if (i != (childFilesAndFolders.length - 1))
							res += ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44);
					}
				}
			} else {// 处理非assets目录
				// 列出指定路径下的文件和文件夹
				File folder = new File(path);
				if (folder.exists()) {
					// File.list returns null for a path that exists but is not a directory; the
					// loop then throws, and the catch below returns an empty result.
					String[] foldersAndFiles = folder.list();
					for (int i = 0; i < foldersAndFiles.length; ++i) {
						res += foldersAndFiles[i];
						if (i != (foldersAndFiles.length - 1))
							res += ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44);
					}
				}
			}
		} catch (Exception e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());
		}
		return res;
	}

	// -----------------------------------文字启动动画------------------------------------------------
	// -----------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------
	public static void setTiming(int showDuration, int hideDuration) {
		instPlatform.showDuration = showDuration;
		instPlatform.hideDuration = hideDuration;
	}

	@SuppressLint("StringFormatInvalid")
	public static void showTextSplash(FrameLayout frameLayout) {

		if (currentActivity == null)
			return;

		try {
			LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
			if (pendingFade) {
				pendingFade = false;
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
				// 创建一个透明度动画
				Animation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
				// 设置动画持续时间，单位毫秒
				alphaAnimation.setDuration(readDuration(showDuration));

				// 设置动画结束时保持最后一帧的状态
				alphaAnimation.setFillAfter(true);
				// FrameAnimationListener receives the root layout so it can act when the show
				// animation ends.
				alphaAnimation.setAnimationListener(new FrameAnimationListener(frameLayout));
				String strC = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				if (!strC.isEmpty()) {
					Integer color = Color.parseColor(strC);
					backgroundImage.setBackgroundColor(color);
				} else {
					backgroundImage.setBackgroundColor(ContextCompat.getColor(currentActivity, ColorIds.colorOverlay));
				}

				String title, subTitle, version, logoType;
				title = AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}), currentActivity);
				subTitle = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), currentActivity);
				version = AppSettings.getSetting(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), currentActivity);

				if (!TextUtils.isEmpty(version))
					version = ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + version;
				// An empty logo type leaves logoView as it was; an unknown value sets it to null
				// so no status image is added.
				logoType = AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
				if (!StringUtils.isEmpty(logoType)) {
					logoView = new ImageView(currentActivity);
					logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					int iType = -1;
					if (logoType.equals(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})))
						iType = 0;
					else if (logoType.equals(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{})))
						iType = 1;
					else if (logoType.equals(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)))
						iType = 2;

					switch (iType) {
						case 0:
							logoView.setImageResource(DrawableIds.iconError);
							break;
						case 1:
							logoView.setImageResource(DrawableIds.iconCheck);
							break;
						case 2:
							logoView.setImageResource(DrawableIds.iconWarning);
							break;
						default:
							logoView = null;
							break;
					}
				}

				// 设置文本视图
				String formatString;
				splashText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				splashText.setTextColor(Color.WHITE);
				splashText.setGravity(Gravity.CENTER);
				// setAnimation only attaches the animation; it starts when the view is first drawn
				// after being added below.
				splashText.setAnimation(alphaAnimation);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
				);
				textContainer.setGravity(Gravity.CENTER);
				textContainer.setOrientation(LinearLayout.VERTICAL);

				if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					// The setting is a format string that takes title, subtitle and version in
					// that order; landscape and portrait use separate settings.
					formatString = String.format(AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)), title, subTitle, version);
					splashText.setText(formatString);// 设置文本内容

					// A status image is 60 dp tall in landscape and 80 dp tall in portrait; the
					// width wraps its content.
					if(logoView!=null)
					params.height = DimenUtil.dpToPx(currentActivity, 60.0F);//状态图高度
				} else {
					formatString = String.format(AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})), title, subTitle, version);
					splashText.setText(formatString);// 设置文本内容

					if(logoView!=null)
					params.height = DimenUtil.dpToPx(currentActivity, 80.0F);//状态图高度
				}

				if(logoView!=null)
				textContainer.addView(logoView, params);

				textContainer.addView(splashText);

				// The background is added before the text container so the text is drawn on top of
				// it.
				frameLayout.addView(backgroundImage);
				frameLayout.addView(
						textContainer,
						new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
						)
				);


			} else {
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));

				// Nothing is shown in this path, so the views built by showSplash are released
				// before the caller is notified.
				splashText = null;
				backgroundImage = null;
				splashListener.execute();
			}
		} catch (Exception e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());
			splashListener.execute();
		}
	}

	/**
	 * Parses a settings value as milliseconds. Empty gives defaultValue, and a non-numeric value
	 * such as abc throws NumberFormatException, which is logged before defaultValue is returned;
	 * so with the default 3000, either case gives 3000.
	 */
	public static int readDuration(int defaultValue) {
		int duration;
		String d = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
		try {
			if (TextUtils.isEmpty(d))
				duration = defaultValue;
			else
				duration = Integer.valueOf(d);
		} catch (Exception e) {
			duration = defaultValue;
			LogHelper.logWarn(LOG_TAG, e.getMessage());
		}
		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + duration);
		return duration;
	}

	// 根据当前屏幕方向设置对应的Logo图片资源
	public static void showPortraitLogo(FrameLayout frameLayout) {

		if (currentActivity == null)
			return;
		try {
			LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
			int logoRes = 0;
			Resources resources = currentActivity.getResources();
			String packageName = currentActivity.getPackageName();

			if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				logoRes = resources.getIdentifier(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), packageName);
			else if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				logoRes = resources.getIdentifier(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), packageName);

			// Either no logo resource or a pendingFade already consumed ends in the same fallback:
			// views released and splashListener run.
			if (logoRes == 0 || !pendingFade) {
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));

				logoImage = null;
				backgroundImage = null;
				splashListener.execute();
			} else {

				pendingFade = false;
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + logoRes);

				// 创建一个透明度动画
				Animation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
				// 设置动画持续时间，单位毫秒
				alphaAnimation.setDuration(readDuration(showDuration));

				// 设置动画结束时保持最后一帧的状态
				alphaAnimation.setFillAfter(true);
				alphaAnimation.setAnimationListener(new FrameAnimationListener(frameLayout));

				String strC = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				if (!strC.isEmpty()) {
					Integer color = Color.parseColor(strC);
					backgroundImage.setBackgroundColor(color);
				} else {
					backgroundImage.setBackgroundColor(ContextCompat.getColor(currentActivity, ColorIds.colorOverlay));
				}


				Drawable logoDrawable = ContextCompat.getDrawable(currentActivity, logoRes);
				if (logoDrawable != null) {
					logoImage.setImageDrawable(logoDrawable);
				}
				logoImage.setAdjustViewBounds(true);
				logoImage.setScaleType(ImageView.ScaleType.CENTER);
				logoImage.setAnimation(alphaAnimation);
				frameLayout.addView(backgroundImage);
				frameLayout.addView(logoImage);

			}

		} catch (Exception e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());
			LogHelper.logWarn(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), e.getMessage());
			splashListener.execute();
		}

	}

	// 计算剩余的淡出时间并开始淡出
	static void scheduleFade(FrameLayout frameLayout, View view) {
		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
		long currentShowTime = System.currentTimeMillis();
		lastShowTime = currentShowTime;

		if (splashVisible) {
			long delayTime;
			if (currentShowTime > lastHideTime) {
				delayTime = currentShowTime - lastHideTime;
				// readDelay is given delayMillis as its fallback, so a missing setting makes the
				// stored delay the target.
				if (delayTime < readDelay(delayMillis)) {
					delayMillis = (int) (readDelay(delayMillis) - delayTime);
				}
			} else
				delayMillis = 0;

			fadeDuration = delayMillis;
			fadeView(frameLayout, view);
		}
	}


	/**
	 * A TextView gets a 0.5 to 0.1 fade with RemoveViewsListener; any other view gets 0.3 to 0.0
	 * with RemoveViewListener. Each start value matches where the show animation left the view. A
	 * null layout or view makes this a no-op.
	 */
	public static void fadeView(FrameLayout frameLayout, View view) {

		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
		if (frameLayout == null || view == null)
			return;
		try {

			LogHelper.logDebug(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
			Animation fadeOutAnimation;
			// 判断是否是文字动画过渡
			if (view instanceof TextView) {
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
				// 创建透明度动画，设置 0.5 到 0.1 的透明度变化
				fadeOutAnimation = new AlphaAnimation(0.5f, 0.1f);
				fadeOutAnimation.setFillAfter(true);
				fadeOutAnimation.setDuration(fadeDuration);// 设置动画持续时间
				// 设置动画完成后的回调
				fadeOutAnimation.setAnimationListener(new RemoveViewsListener(view));
			} else {
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				// 创建一个透明度动画，设置 0.3 到 0 的透明度变化
				fadeOutAnimation = new AlphaAnimation(0.3f, 0.0f);
				fadeOutAnimation.setDuration(fadeDuration); // 设置动画持续时间
				fadeOutAnimation.setFillAfter(true);
				fadeOutAnimation.setAnimationListener(new RemoveViewListener(view));
			}
			// 启动动画
			view.startAnimation(fadeOutAnimation);

			// 更新视图
			frameLayout.invalidate();
		} catch (Exception e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());
		}
	}

	/**
	 * Same parsing rule as readDuration, applied to the setting named here: an empty or
	 * non-integer value returns defaultValue.
	 */
	public static int readDelay(int defaultValue) {
		int duration;
		String d = AppSettings.getSetting(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
		try {
			if (TextUtils.isEmpty(d))
				duration = defaultValue;
			else
				duration = Integer.valueOf(d);
		} catch (Exception e) {
			duration = defaultValue;
			LogHelper.logWarn(LOG_TAG, e.getMessage());
		}
		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + duration);
		return duration;
	}


	// ----------------------------------结束-文字启动动画------------------------------------------------
	// -----------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------

	public static boolean isAnimationEnabled() {
		return animationEnabled;
	}

	public static boolean isFirstShow() {
		return firstShow;
	}

	public static void setFirstShow(boolean firstShow) {
		instPlatform.firstShow = firstShow;
	}

	// ----------------------------------------------图片动画-------------------------

	public static void removeSplash(FrameLayout frameLayout) {
		try {
			if (frameLayout != null && loaderImage != null) {
				LogHelper.logDebug(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
				if (loaderImage.getAnimation() != null)
					loaderImage.getAnimation().cancel();
				frameLayout.removeView(loaderImage);
				if (backgroundImage != null)
					frameLayout.removeView(backgroundImage);
				frameLayout.invalidate();
				loaderImage = null;
				backgroundImage = null;
			}
		} catch (Exception e) {
			LogHelper.logWarn(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), e.getMessage());
		}
	}

	// 显示加载动画，无可用图片时通知调用者
	public static void showLoader(FrameLayout frameLayout) {

		if (currentActivity == null)
			return;
		ImageView loader = loaderImage = new ImageView(currentActivity);
		firstShowFlag = true;
		showRequested = true;
		try {
			splashView = loader;
			Resources resources = currentActivity.getResources();
			currentActivity.getPackageName();

			backgroundImage = new ImageView(currentActivity);

			String imageType = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
			int iconRes;
			if (ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equalsIgnoreCase(imageType)) {
				LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				String strRes = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + strRes);
				if (strRes != null && !"".equals(strRes)) {
					String[] names = strRes.split(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
					// Only the first name is resolved here, to check that at least one frame
					// resource exists before building the loader.
					if (names.length > 0)
						iconRes = resources.getIdentifier(names[0],
								ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), currentActivity.getPackageName());
					else
						iconRes = 0;
				} else
					iconRes = 0;
			} else {
				LogHelper.logError(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				iconRes = DrawableIds.loaderIcon;
			}

			LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + iconRes
					+ ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + firstShowFlag);
			// firstShowFlag was raised at the start of this method, so in practice iconRes alone
			// decides this branch.
			if (iconRes != 0 && firstShowFlag) {
				firstShowFlag = false;
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + iconRes);

				Animation rotateAnim;
				// The frame-sequence loader gets a 0-to-0 rotation, which keeps the repeating
				// animation and its listener without visible spinning.
				if (ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equalsIgnoreCase(imageType))
					rotateAnim = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				else
					rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f);

				Drawable drawable = ContextCompat.getDrawable(currentActivity, iconRes);
				if (drawable != null) {
					loaderImage.setImageDrawable(drawable);
				}
				backgroundImage.setBackgroundColor(ContextCompat.getColor(currentActivity, ColorIds.colorOverlay));
				rotateAnim.setInterpolator(new LinearInterpolator());// 线性插值
				rotateAnim.setDuration(1000);// 时间
				rotateAnim.setRepeatCount(Animation.INFINITE);// 动画重复次数
				rotateAnim.setAnimationListener(new AnimStartListener());

				loaderImage.setAdjustViewBounds(true);
				loaderImage.setAnimation(rotateAnim);

				// Only the spinning loader adds the dark background view; the frame sequence fills
				// the view with FIT_XY instead.
				if (!ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equalsIgnoreCase(imageType)) {
					frameLayout.addView(backgroundImage);
					loaderImage.setScaleType(ImageView.ScaleType.CENTER);
				} else {
					loaderImage.setScaleType(ImageView.ScaleType.FIT_XY);

					AnimationDrawable frameAnim = new AnimationDrawable();

					// 每帧持续时间
					int duration = 0;

					String pictureIntervalSystem = AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
					try {
						if (pictureIntervalSystem != null && !"".equals(pictureIntervalSystem))
							duration = Integer.parseInt(pictureIntervalSystem);
					} catch (Exception e) {
						LogHelper.logWarn(LOG_TAG, e.getMessage());
					}

					List<Integer> frameEntryResIds = new ArrayList<>();
					String frameEntryArray = AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
					if (frameEntryArray != null && !"".equals(frameEntryArray)) {

						String[] items = frameEntryArray.split(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));

						for (String entry : items)
							frameEntryResIds.add(resources.getIdentifier(entry,
									ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), currentActivity.getPackageName()));

					}

					for (int i = 0; i < frameEntryResIds.size(); i++) {
						Drawable frame = currentActivity.getResources().getDrawable(frameEntryResIds.get(i), null);
						// Before layout the view's width and height are 0, which is why
						// AnimationDrawableStarter starts the animation only from a global layout
						// callback.
						frame.setBounds(0, 0, loaderImage.getWidth(), loaderImage.getHeight());
						frameAnim.addFrame(frame, duration);
					}

					LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + frameEntryResIds.size());

					loaderImage.setImageDrawable(frameAnim);
					loaderImage.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationDrawableStarter(frameAnim));
				}

				frameLayout.addView(loaderImage);
			} else {
				LogHelper.logDebug(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
				loaderImage = null;
				splashListener.execute();
			}
		} catch (Exception e) {
			LogHelper.logWarn(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), e.getMessage());
		}

	}

	// 带有图片的加载动画实现 --- end

	public static void postMessage(String gameName, String gameVersion) {
		runOnHandler(new StringPairMessageTask(gameName, gameVersion));
	}

	public static void postMessage(String gameName, String gameVersion, int sdkState) {
		runOnHandler(new StringPairIntMessageTask(gameName, gameVersion, sdkState));
	}

	public static void postMessage(String content, int type) {
		runOnHandler(new IntMessageTask(content, type));
	}

	/**
	 * Entry point for the splash: it stores the listener and root layout, raises pendingFade, and
	 * then creates the views for the variant selected by settings before delegating. The loader is
	 * the fallback when animation is disabled or neither setting matches. With no Activity it
	 * returns without calling the listener.
	 */
	public static void showSplash(FrameLayout rootLayout, ActionCallback listener) {
		if (currentActivity == null)
			return;
		splashListener = listener;
		pendingFade = true;
		instPlatform.rootLayout = rootLayout;


		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})) + ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)));
		if (isAnimationEnabled() && ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)))) {
			splashText = new TextView(currentActivity);
			backgroundImage = new ImageView(currentActivity);
			textContainer = new LinearLayout(currentActivity);
			splashView = splashText;

			showTextSplash(rootLayout);
		} else if (isAnimationEnabled() && ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})))) {
			logoImage = new ImageView(currentActivity);
			backgroundImage = new ImageView(currentActivity);
			showPortraitLogo(rootLayout);
			// splashView is assigned only after showPortraitLogo returns, unlike the text branch,
			// which assigns it before the call.
			splashView = logoImage;

		} else {
			showLoader(rootLayout);
		}
	}

	/**
	 * Needs currentActivity; startSplash checks it before calling. SplashEndTask runs on the main
	 * looper after the delay from readDelay.
	 */
	private static void scheduleSplashEnd() {
		Handler handler = new Handler(currentActivity.getMainLooper());
		handler.postDelayed(new SplashEndTask(), readDelay(delayMillis));
	}


	public static void setGameCallback(TaskPoster cb) {
		gameCallback = cb;
	}

	public static void setAnimationEnabled(boolean enabled) {
		animationEnabled = enabled;
	}

	public static CompletionCallback getAdCallback() {
		return adCallback;
	}

	public static void setAdCallback(CompletionCallback adCallback) {
		instPlatform.adCallback = adCallback;
	}

	public static boolean isSplashShowing() {
		return splashVisible;
	}

	public static boolean isHidePending() {
		return hidePending;
	}

	public static void setHidePending(boolean hidePending) {
		instPlatform.hidePending = hidePending;
	}

	static long setVibrationStartTime(long time) {
		return vibrationStartTime = time;
	}

	public static RelativeLayout getOverlayLayout() {
		return overlayLayout;
	}

	public static void setOverlayLayout(RelativeLayout overlayLayout) {
		instPlatform.overlayLayout = overlayLayout;
	}

	/**
	 * Stores the delay and visibility used later by scheduleFade and scheduleSplashEnd. The end is
	 * scheduled now if the loader was shown or loading has finished; otherwise only lastHideTime
	 * is stamped.
	 */
	public static void startSplash(boolean visible, int delayMs) {
		if (currentActivity == null) {
			LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
			return;
		}

		delayMillis = delayMs;
		splashVisible = visible;
		LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}) + showRequested);
		if (showRequested)
			scheduleSplashEnd();
		else if (isLoadingFinished)
			scheduleSplashEnd();
		else {

			lastHideTime = System.currentTimeMillis();
			LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}) + isLoadingFinished);
		}
	}

	@SuppressLint("NamingConventionWarning")
	public static void primImag(boolean vibrate) {
		long periodMs = 0;
		long time = System.currentTimeMillis();
		long countTime = time - vibrationStartTime;

		if (vibrationPeriod > 0)
			periodMs = (countTime / vibrationPeriod) *
					vibrationPeriod + vibrationPeriod + vibrationStartTime
					- System.currentTimeMillis();

		// 未运行且已超过一个周期时不延时
		if (vibrationState == -1 && countTime > vibrationPeriod)
			periodMs = 0;

		// Updated only after the idle check above, which therefore sees the state from before this
		// call.
		vibrationState = vibrate ? 0 : -1;

		Activity activity = getActivity();
		if (activity == null)
			return;

		activity.runOnUiThread(new DelayedVibrationTask(activity, vibrate, periodMs));
	}

	/**
	 * Uses the same setting tests as showSplash to find the variant on screen. The text and logo
	 * variants fade only after isLoadingFinished; the loader is removed directly.
	 */
	static void endSplash() {
		if (isAnimationEnabled() && ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)))) {
			// 当前显示的是文字
			if (isLoadingFinished) {
				LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}));
				fadeView(rootLayout, splashText);
			}
		} else if (isAnimationEnabled() && ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{})))) {
			// 当前显示的是logo
			if (isLoadingFinished) {
				LogHelper.logError(LOG_TAG, ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}));
				fadeView(rootLayout, logoImage);
			}

		} else
			removeSplash(rootLayout);
	}

	/**
	 * True means SaveImageTask was queued on the UI thread, not that the image was saved.
	 */
	public static boolean entityCur(String imagePath) {
		Activity activity = getActivity();
		if (activity == null) {
			return false;
		}
		activity.runOnUiThread(new SaveImageTask(activity, imagePath));
		return true;
	}

	/**
	 * True means ClipboardCopier was queued; the copy itself happens later on the UI thread.
	 */
	public static boolean demMutaEnclosing(String content) {
		boolean success = false;
		Activity activity = getActivity();
		if (activity == null) {
			return success;
		}
		activity.runOnUiThread(new ClipboardCopier(activity, content));
		success = true;
		return success;
	}

	/**
	 * Queues FrameworkIdTask, then returns whether id equals one of six fixed strings; the result
	 * does not depend on the task. A null id matches none and gives false.
	 */
	public static boolean frameworkEquaId(String id) {
		Activity activity = getActivity();
		if (activity == null) {
			return false;
		}
		activity.runOnUiThread(new FrameworkIdTask(id));
		return ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}).equals(id)
				|| ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(id)
				|| ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(id)
				|| ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(id)
				|| ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}).equals(id)
				|| ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}).equals(id);
	}

	/**
	 * The chooser is started directly on the calling thread instead of being posted to the UI
	 * thread. The address array, subject and text go in as three extras.
	 */
	public static void rankExcRe(String[] addresses, String subject, String text) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
		intent.setType(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
		intent.putExtra(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), addresses);
		intent.putExtra(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), subject);
		intent.putExtra(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), text);
		activity.startActivity(Intent.createChooser(intent,
				ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)));
	}

	@SuppressLint("NamingConventionWarning")
	public static void flashModule(int duration) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		long timeLen;
		if (duration == 0)
			timeLen = SHORT_VIBRATION_MS;
		else
			timeLen = LONG_VIBRATION_MS;

		activity.runOnUiThread(new VibrationStarter(activity, timeLen));
	}

	@SuppressLint("NamingConventionWarning")
	public static void cusConstructor(boolean loop) {
		// The state changes even when no Activity is available and the pattern task is never
		// queued.
		if (loop)
			vibrationState = 0;
		else
			vibrationState = -1;

		Activity activity = getActivity();
		if (activity == null)
			return;

		activity.runOnUiThread(new PatternVibrationTask(activity, loop));
	}

	@SuppressLint("NamingConventionWarning")
	public static void constructorMarshalHar() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new VibrationCanceller(activity));
	}

	@SuppressLint("NamingConventionWarning")
	public static void heaInfRefer(int first, int second) {
		Activity activity = getActivity();
		if (activity == null)
			return;

		activity.runOnUiThread(new VibrationStepsTask(first, second));
	}

	/**
	 * Hashes every signing certificate with a new MessageDigest and returns the Base64 text of the
	 * last one, or null on failure. Base64.DEFAULT ends the text with a newline, which matters
	 * when comparing it.
	 */
	public static String readSignatureHash(Activity activity) {//获取签名,返回签名的hash值
		String sHashValue = null;
		try {
			String packageName = activity.getApplicationContext().getPackageName();
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			LogHelper.logWarn(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}),
					activity.getApplicationContext().getPackageName());
			Signature[] signatures = packageInfo.signatures;
			for (Signature signature : signatures) {
				MessageDigest messageDigest = MessageDigest.getInstance(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
				messageDigest.update(signature.toByteArray());
				sHashValue = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
				LogHelper.logError(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -44, new byte[]{}), sHashValue);
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogHelper.logError(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}), e.toString());
		} catch (NoSuchAlgorithmException e) {
			LogHelper.logWarn(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), e.toString());
		} catch (Exception e) {
			LogHelper.logWarn(ByteCipher.decodeWithSeed((byte) -44, new byte[]{}, new byte[]{}), e.toString());
		}
		return sHashValue;
	}

	@SuppressLint("NamingConventionWarning")
	public static void primHeaderCom() {
		vibrationPattern = null;
		patternLength = 0L;
		isRunningFlag = false;
		constructorMarshalHar();
	}

}
