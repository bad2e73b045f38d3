/*
 * Abstract base that shows a custom popup over an Activity and receives activity lifecycle events
 * through ActivityListener. showPopup inflates the popup layout, wires its overlay and close
 * button to dismiss it, creates a focusable PopupWindow, and centers it over a full-screen
 * RelativeLayout added to the activity's content. The popupWindow and rootLayout fields carry
 * state between calls: dismissing clears popupWindow so the next call builds a new one, and
 * rootLayout is rebuilt whenever a different activity is passed. Subclasses supply
 * prepareActivity, assoPaDebug and destroy, and destroyInContext forwards to destroy.
 */
package ralriMex.cuPopDatabase.onlineInfrastructureIte;

import decoding.ByteDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import ralriMex.cuPopDatabase.resources.util.ActivityListener;
import ralriMex.cuPopDatabase.resources.util.DeviceUtils;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.game.R;

/**
 * 弹窗管理器
 */
public abstract class compilerEsSub implements ActivityListener {

    private static final String className = compilerEsSub.class.getName();

    /**
     * Delay in milliseconds: 4000 ms is four seconds.
     */
    static final int DISMISS_DELAY_MS = 4000;

    /**
     * Current popup; null before the first showPopup and after either dismiss handler has run.
     */
    PopupWindow popupWindow;

    /**
     * Full-screen layer added to the activity the popup was last shown in; it is the anchor passed
     * to showAtLocation.
     */
    RelativeLayout rootLayout;

    public void configureWindow(Context context, boolean isFullScreen) {
    }

    public void bindActivity(Context context, Activity activity) {
    }

    public void unbindActivity(Activity activity) {
    }

    public void showPopup(Activity activity) {
        LogHelper.logError(className,ByteDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 70));

        // With no activity there is nothing to inflate or attach to, so a warning is logged and
        // the method returns.
        if (activity == null) {
            LogHelper.logWarn(className,ByteDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 70));
            return;
        }

        // 加载自定义布局
        View popupView = activity.
                getLayoutInflater().inflate(
                R.layout.popup_layout,
                null
        );

        // Listeners are attached only to a view that is about to become a new window's content, so
        // an open window keeps its original handlers.
        if(popupWindow == null) {
            // 为背景蒙版添加点击事件（点击后关闭弹窗）
            RelativeLayout overlay = popupView.
                    findViewById(R.id.overlay);

            overlay.
                    setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the field makes the next showPopup build a new
                                    // window, and the null check means a second click after
                                    // dismissal does nothing.
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                        popupWindow = null;
                                    }
                                }
                            }
                    );

            // 为关闭按钮添加点击事件
            Button closeButton = popupView
                    .findViewById(R.id.closeButton);
            closeButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭弹窗
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    }
            );
        }

        // This reads the same field as the check above, so the window is created exactly when the
        // listeners were just attached; the final true makes the window focusable.
        if(popupWindow == null) {
            // 创建PopupWindow
            popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true // 可获取焦点
            );
        }

        // A new anchor is made when none exists or the current one belongs to another activity;
        // the old layer stays in that activity's hierarchy.
        if(rootLayout == null || rootLayout.getContext() != activity) {
            rootLayout = new RelativeLayout(activity);
            activity.addContentView(
                    rootLayout,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
        }

        // Touches outside the window are not treated as outside events, which leaves the overlay
        // and close button as the dismiss paths wired here.
        popupWindow.setOutsideTouchable(false);

        // 在根布局中居中显示PopupWindow
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityResult(
            Activity activity,
            int resultCode,
            int requestCode,
            Intent data
    ) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onBackPressed() {
    }

    public void onMemoryLevel(int level) {
    }

    public void logPopupEvent() {
        LogHelper.logError(className,ByteDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 70));
    }

    public boolean isAvailable(Context context) {
        // Availability depends only on network connectivity as reported by DeviceUtils.
        return DeviceUtils.isNetworkConnected(context);
    }

    public void destroyInContext(Context context, Activity activity) {
        // The activity argument is not passed on; cleanup is left to the subclass's destroy.
        destroy(context);
    }

    public void handleIntent(Activity activity, Intent intent) {
    }
    public void onActivityDestroy(Activity activity) {
    }
    public void onActivitySaveInstanceState(Activity activity) {
    }
    public void onActivityRestart(Activity activity) {
    }

    public abstract void prepareActivity(Activity activity);

    public abstract void assoPaDebug(
            Activity activity,
            PopupResultCallback callback
    );

    public abstract void destroy(
            Context context
    );

    /**
     * Implemented in native code; the library must be loaded before either method is called, or an
     * UnsatisfiedLinkError is thrown.
     */
    public static native boolean M2bKYjvjyC(boolean flag);
    public static native void RIxSzvgVK();
}
