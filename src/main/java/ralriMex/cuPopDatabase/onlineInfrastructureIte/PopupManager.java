/*
 * Concrete popup manager reached through getInstance, which returns the instance held by
 * PopupManagerHolder. It fills in the abstract hooks of compilerEsSub, and the popup display
 * itself, showPopup, comes from that base class. assoPaDebug logs an error under a fixed class
 * name and then reports failure to its callback.
 */
package ralriMex.cuPopDatabase.onlineInfrastructureIte;

import decoding.ByteDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * 弹窗管理器
 */
public class PopupManager extends compilerEsSub {

    /**
     * Tag this class passes to LogHelper, used in place of the runtime class name.
     */
    private static final String className = "ralriMex.cuPopDatabase.onlineInfrastructureIte.sgsaqwz";

    // 饿汉式单例模式 （虚拟机加载类时就实例化一个实例）
    public static PopupManager getInstance() {
        // The instance is created when PopupManagerHolder is initialized, so callers share one
        // object along with its popupWindow and rootLayout state.
        return PopupManagerHolder.INSTANCE;
    }

    public void init(Context context, boolean isMainProcess) {
    }

    @Override
    public void configureWindow(Context context, boolean isFullScreen) {
    }

    @Override
    public void bindActivity(Context context, Activity activity) {
    }

    @Override
    public void assoPaDebug(
            Activity activity,
            PopupResultCallback callback
    ) {
        LogHelper.logError(className,ByteDecoder.decodeWithSeed((byte) 0xAC, new byte[]{}, new byte[]{}));

        // A null callback is allowed; when one is given it receives false, so callers must treat
        // this path as an unsuccessful result.
        if(callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityResult(
            Activity activity,
            int resultCode,
            int requestCode,
            Intent data
    ) {
    }

    @Override
    public void destroy(Context context) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onMemoryLevel(int level) {
    }

    @Override
    public void logPopupEvent() {
        LogHelper.logError(className,ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0xAC, new byte[]{}));
    }

    @Override
    public void prepareActivity(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity) {
    }

    @Override
    public void onActivityRestart(Activity activity) {
    }

}
