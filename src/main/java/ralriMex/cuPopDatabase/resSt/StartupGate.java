package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.dataScheduleExp.dotStatement;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;
import app.ads.max.AdManager;

///지연 스케줄러 클래스로, app 생명주기와 연동된 광고 표시 요청을 지연/재시도하며 활성 상태를 계산
public class StartupGate extends LifecycleHook {
    private static final long DEFAULT_DELAY_MILLIS = 2000;    // 2초
    static final int RETRY_LIMIT = 30;
    static String TAG = StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});
    // 싱글톤 인스턴스
    private static volatile StartupGate instance;
    static int retryCount=0;  //현재 스케줄러 재시도횟수
    static int attemptCount =0;  ///// 광고  콜 횟수

    private StartupGate(){
    }

    ///광고표시가 가능한지 여부 판정 -- 스케줄러가 활성 상태
    public static synchronized boolean isReady(){
        return getInstance().isActive();
    }

    @SuppressLint("NamingConventionWarning")
    ///상태 로그를 남긴다
    public static void logStopped() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
    }
    ///StartupGate 싱글턴 인스턴스 반환 & 없으면 생성
    public static StartupGate getInstance() {
        if (instance == null) {
            synchronized (StartupGate.class) {
                if(instance == null) {
                    instance = new StartupGate();
                }
            }
        }
        return instance;
    }

    ///액티비티를 바인딩
    public static void bindActivity3(Activity activity){
        getInstance().bindActivity(activity);
    }

    ///마지막 전면 광고 로딩 시도 이후 설정된 최소 광고간격을 경과했는지 확인
    public static boolean isIntervalElapsed(){

        boolean ret=true;   //////인터벌이 지났다

        int intervalSeconds =1;  //// 1초
        final String KEY_AD_MIN_INTERVAL_SECOND= StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93);
        final String AD_MIN_INTERVAL_SECOND=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});       ///초단위
        try {
            intervalSeconds =Integer.parseInt( RemoteConfig.getStringOrDefault(KEY_AD_MIN_INTERVAL_SECOND, AD_MIN_INTERVAL_SECOND));
        }catch (NumberFormatException e)
        {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
            intervalSeconds=1;
        }

        ////인터벌에 MS 곱하기
        int adMinInterval=intervalSeconds*1000;

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < AdLoader.lastAttemptTime + adMinInterval) {
            // 광고 요청 간격이 너무 짧음.
            int minInterval = intervalSeconds * 1000;
            LogHelper.logWarn(TAG, String.format(StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}), minInterval));
            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93) + (minInterval / 1000) + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{})
                    + ((AdLoader.lastAttemptTime + minInterval - currentTimeMillis)/1000) + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            ret = false; // 광고 요청 취소
        }
        return  ret;
    }

    ///기본 지연시간을 반환 -- 정적메서드
    public static long getDefaultDelay(){
        return DEFAULT_DELAY_MILLIS;
    }

    ///광고 표시 전 사전조건 점검 결과를 반환
    public static boolean isAllowed(){
        return getInstance().checkPreconditions();
    }


    @SuppressLint("NamingConventionWarning")
    ///상태 로그를 남긴다
    public static void logPaused() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
    }

    ///광고 표시 로직을 즉시 실행
    public static void showAdNow(){
        getInstance().dispatch();
    }

    @SuppressLint("NamingConventionWarning")
    ///모든 AdLoader를 정지
    public static void destroyAll(){
        LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
        for (AdLoader module : AdPlatformMode.modules.values()) {
            module.onStop();
        }
    }

    ///광고 표시 전 사전조건 점검 -- 시간 유효성, 설정값 일치 여부, 로더 상태
    public boolean checkPreconditions(){

        if(!AdPlatformMode.checkTimeValid())
        {
            LogHelper.logTrace(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
            return  false;
        }

        final String CODE_KEY=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});
        String expectedCode=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});
        String storedCode = AppSettings.getSetting(CODE_KEY);
        // 저장된 코드가 기대값과 다르면 중단
        if(!expectedCode.equals(storedCode)) {
            LogHelper.logTrace(TAG, StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}));
            return  false;
        }

        if (!AdLoader.isAvailable()) {
            LogHelper.logTrace(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
            return false;
        }

        final String DEFAULT_VALUE=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});

        final String configValue= RemoteConfig.getStringOrDefault(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93),DEFAULT_VALUE);//설정값을 가져온다
        //설정값이 기대값과 일치하면 TRUE이다.
        boolean matches =  StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}).equals(configValue);

        if(!matches)//일치하지 않으면 중단
        {
            LogHelper.logTrace(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            return false;
        }

        if(dotStatement.isManifestLocked()){
            if(AdLoader.getInitialized())
            {
                LogHelper.logTrace(TAG, StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}));
                final String EVENT_KEY=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});
                final String EVENT_VALUE=StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93);
                AnalyticsManager.getInstance();
                AnalyticsManager.trackStatic(EVENT_KEY,EVENT_VALUE);
                return  false;
            }
        }
        else{
            if(AdLoader.isFullscreenShowing())  ///로딩 컨테이너 확인
            {
                final String EVENT_KEY=StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{});
                final String EVENT_VALUE=StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93);
                AnalyticsManager.getInstance();
                AnalyticsManager.trackStatic(EVENT_KEY,EVENT_VALUE);
                LogHelper.logTrace(TAG, StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}));
                return  false;
            }
        }

        return  true;
    }

    /// 액티비티를 새로 바인딩하고 즉시 스케줄한다.
    public static void bindAndScheduleNow(Activity activity){
        // 새 액티비티를 등록하고, 즉시 광고 로직을 실행하도록 요청합니다.
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
        bindActivity3(activity);
        scheduleWithDelay(0);
    }


    @Override
    ///지연 실행 요청을 예약하고 주기적 재시도 로직 트리거 --- 공용메서드
    public void dispatchDelayed(long delayMillis) {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
        // 지연 실행 요청을 예약하고 재시도 로직을 트리거합니다.
        scheduleDelayed(delayMillis, DEFAULT_DELAY_MILLIS);
        // 재시도 로직을 같은 지연 후에 실행하도록 별도로 요청합니다.
        postDelayed(delayMillis, DEFAULT_DELAY_MILLIS);
    }

    ///주기적 재시도 태스크 실행 예약(백업 재시도를 위해)
    public void postDelayed(long delayMillis, long intervalMillis ){
        AdPlatformMode.runOnUiAfter(new RetryTask(this, delayMillis,intervalMillis), intervalMillis);
    }


    @SuppressLint("NamingConventionWarning")
    ///지정시간 후 실행을 예약한다.
    public static void scheduleWithDelay(long startDelayMillis) {
        getInstance().dispatchDelayed(startDelayMillis);
    }


    @Override
    ///모듈의 활성상태를 계산하고 로그를 남긴다 -- 로더 상태/플래그/플랫폼 상태를 종합해 true/false 결정
    public boolean isActive() {
        for (AdLoader module : AdPlatformMode.modules.values())
        {
           if (dotStatement.isManifestLocked()) {
               if (module.isDismissing() && (module.isNetworkEnabled() || AdPlatformMode.getSelectMode()==AdPlatformMode.FORCED)) {
                   LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
                   return true;
               }
           }
           else
            {
                if (module.isClickable() && (module.isNetworkEnabled() || AdPlatformMode.getSelectMode()==AdPlatformMode.FORCED)) {
                    LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
                    return true;
                }
            }
        }

        // 조건을 만족하는 로더가 없음
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
        return false;
    }

    /// 지연 실행 태스크를 예약한다
    public void scheduleDelayed(long delayMillis, long intervalMillis){
        AdPlatformMode.runOnUiAfter(new DelayedDispatchTask(this, delayMillis,intervalMillis),intervalMillis);
    }

    @Override
    public void bindActivity(Activity activity) {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));

        if (activity == null) {
            // 전달된 Activity 가 null 입니다.
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            return;
        }

        // 바인딩 작업을 UI 스레드에서 실행
        AdPlatformMode.runOnCurrentUi(new BindActivityTask(this));
    }

    /// 사전조건과 활성상태를 확인한 뒤 광고 표시 로직을 실행
    @Override
    public void dispatch() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
        if (!checkPreconditions()) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -93, new byte[]{}, new byte[]{}));
            return;
        }
        if (!isReady()) {
            // isReady()가 광고를 보여줄 수 없다고 판단 → 광고 표시 생략
            LogHelper.logTrace(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            return;
        }

        // UI 스레드에서 광고 로직 실행 (Runnable 을 콜백 패턴으로 사용)
        AdPlatformMode.runOnCurrentUi(new CheckTask(this));

    }
    ///로더 상태를 초기화하고 재로딩 또는 숨김 예약을 수행
    void showCandidate(AdManager module, boolean needsReload) {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}) + module.getRequestKey());
        ReportingFacade.sendEvent(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
        AdLoader.resetState();
        if (needsReload) {
            // 재로딩 트리거
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            module.reload();

        } else {
            // 자동 숨김 예약
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}));
            module.scheduleHide();
        }
    }
}
