/*
 * Gates and starts ad loading for the modules in AdRegistry. checkCooldown compares the current
 * time with AdLoader.endTime plus a delay; the delay comes from remote config or from
 * setDelaySeconds. init starts every loader whose network is enabled, or every loader when the
 * select mode is ALL. loadAds passes two AdRegistry time checks and then posts a
 * SessionDispatchTask on the UI thread. The static flags and delay are shared by every instance.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import text.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.AdPlatformMode;
import ralriMex.cuPopDatabase.resSt.AdRegistry;

import app.ads.max.AdLoader;

public class AdManager {
  static String logTag = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 85, new byte[]{});
  public static boolean initialized = false;
  public static boolean active = false;
  static Boolean isDebugBuild = true;
  private static final long ONE_SECOND_MS = 1000L;
  /**
   * Cooldown in milliseconds; DelaySetTask sets it, and checkCooldown overwrites it from remote
   * config while delaySet is false.
   */
  static long delayMs = 0;
  /**
   * Once true, checkCooldown keeps delayMs and stops reading remote config.
   */
  static boolean delaySet = false;
  // Returns false while the configured delay since the last ad has not yet elapsed.
  public static boolean checkCooldown() {
    long currentTime = System.currentTimeMillis();
    // Until setDelaySeconds has run, the delay is read again on each call, so remote config
    // changes apply at once. For example "30" gives 30000 ms.
    if(!delaySet) try {
      delayMs = Long.parseLong(RemoteConfig.getStringOrDefault(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85)))
              * ONE_SECOND_MS;
    } catch (Exception e) {
      // An unparsable or missing value falls back to a one-second cooldown.
      delayMs = ONE_SECOND_MS;
      LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85), e.getMessage());
    }
    // For example, with a 30000 ms delay and the last ad ending 10 s ago, the time is still inside
    // the window. The remaining time logged is (endTime + 30000 - now) / 1000 = 20 s.
    if(currentTime < AdLoader.endTime + delayMs) {
      LogHelper.logWarn(logTag, String.format(StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}), delayMs));
      LogHelper.logError(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85)
              , StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85)
                      + delayMs / ONE_SECOND_MS + StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{})
                      + (AdLoader.endTime + delayMs - currentTime) / ONE_SECOND_MS
                      + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85));
      return false;
    }
    LogHelper.logError(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85)
            , StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{})
                    + delayMs / ONE_SECOND_MS + StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{})
                    + (currentTime - AdLoader.endTime - delayMs) / ONE_SECOND_MS
                    + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85));
    return true;
  }
  /**
   * Loads ads only when the remote config value equals the expected string; any other value
   * returns without loading.
   */
  public void refreshAdConfig() {
    String adPropName = RemoteConfig.getStringOrDefault(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85)
            , StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}));
    LogHelper.logDebug(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}) + adPropName);
    if(!StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}).equals(adPropName))
      return;
    loadAds(false);
  }
  public void releaseAll() {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}));
    // Stops every registered loader.
    for(AdLoader loader : AdRegistry.modules.values()) {
      loader.onStop();
    }
  }
  @SuppressLint("NamingConventionWarning")
  public void onPause() {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}));
  }
  @SuppressLint("NamingConventionWarning")
  public void onDestroy() {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 85, new byte[]{}));
  }
  /**
   * Synchronized so concurrent callers do not interleave the failure-count resets.
   */
  public synchronized boolean hasReadyAd() {
    for(AdLoader loader : AdRegistry.modules.values()) {
      // A loader that has reached its retry limit gets its count reset and a banner load scheduled
      // before it is tested. It can then recover on a later call. canOpen is still checked on this
      // pass.
      if(loader.getFailureCount() >= loader.getMaxAttempts()) {
        LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}), loader.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85));
        loader.setFailureCount(0);
        loader.scheduleBannerLoad(AdRegistry.currentActivity);
      }
      // Returns at the first loader that can open and is either network-enabled or allowed by ALL
      // mode. No loaders gives false.
      if(loader.canOpen(AdRegistry.currentActivity)) {
        if(loader.isNetworkEnabled()) {
          return true;
        } else if(AdRegistry.getSelectMode() == AdPlatformMode.ALL) {
          return true;
        }
      }
    }
    return false;
  }
  public void init(Activity activity) {
    try {
      // The registry's activity is filled from the host only once; a value set earlier is kept.
      if(AdRegistry.currentActivity == null) {
        AdRegistry.currentActivity = (HostActivity) robuAss.getCurrentActivity();
      }
      isDebugBuild = StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{})
              .equals(AppSettings.getSetting(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 85, new byte[]{})));
      try {
        LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 85, new byte[]{})
                , StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}) + isDebugBuild);
      } catch(Exception e) {
        LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}), e.getMessage());
      }
      for(AdLoader loader : AdRegistry.modules.values()) {
        // Same eligibility rule as hasReadyAd: network enabled, or ALL mode.
        if(loader.isNetworkEnabled() || AdRegistry.getSelectMode() == AdPlatformMode.ALL) {
          loader.start(AdRegistry.currentActivity);
        }
      }
      // Reached only if nothing above threw; on an exception the flag keeps its earlier value and
      // the error is only logged.
      initialized = true;
    } catch(Exception e) {
      LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}), e.getMessage());
    }
  }
  public void scheduleInit(Activity activity) {
    LogHelper.logError(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85));
    // Defers LoadAllTask by one second on the UI thread.
    AdRegistry.runOnUiAfter(new LoadAllTask(this, activity), ONE_SECOND_MS);
  }
  /** Shows the launch ad: the first ready or ranked module (ActivityLauncher's start). */
  public void start() {
    loadAds(false);
  }

  public void onStart() {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 85, new byte[]{}));
  }
  public void loadAds(boolean forceLoad) {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}));
    // Both registry time checks must pass, or nothing is dispatched.
    if(!AdRegistry.checkTimeValid()) {
      LogHelper.logError(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}));
      return;
    }
    if(!AdRegistry.isDeadlinePassed()) {
      LogHelper.logError(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 85));
      return;
    }
    AdRegistry.runOnCurrentUi(new SessionDispatchTask(this));
  }
  @SuppressLint("NamingConventionWarning")
  public void setDelaySeconds(int second) {
    LogHelper.logError(logTag, StringDecoder.decodeWithSeed((byte) 85, new byte[]{}, new byte[]{}) + second);
    // The delay is applied on the UI thread, so it takes effect only after this task runs.
    AdRegistry.runOnCurrentUi(new DelaySetTask(this, second));
  }
}
