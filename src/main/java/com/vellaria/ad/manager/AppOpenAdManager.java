/*
 * Keeps a single app-open ad for the process. requestAd loads it through loadCallback; if the SDK
 * was not ready yet, autoRequestAd does so after an AdConfigEvent. The loaded ad is given
 * eventCallback, and showAd displays it when isAdValid passes. The flags isRequesting and hasAd
 * gate loading: a load starts only when neither is set. The load callbacks clear isRequesting, and
 * hasAd is set on load and cleared on show, show failure, load failure or expiry. Each lifecycle
 * event is logged to AdAnalytics and passed to the registered InterstitialListeners; after a
 * dismissal with AdManager.autoLoad set, a new request is posted 200 ms later on the main looper.
 */
package com.vellaria.ad.manager;

import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.AdTimeUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

import bus.EventBus;
import event.AdConfigEvent;
import rx.RxSchedulers;

public final class AppOpenAdManager {
    private static final String TAG = "CCCOpenAd";
    private AppOpenAd appOpenAd;
    /**
     * Copy-on-write, so callbacks can iterate it while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<InterstitialListener> listeners;
    /**
     * Wall-clock time of the last load start; both load callbacks subtract it from the current
     * time to get the load duration reported to analytics.
     */
    private long requestStartTime = 0;
    /**
     * Set when an ad loads; isAdValid passes it to AdTimeUtil.isNotExpired to decide whether the
     * held ad can still be shown.
     */
    private long loadedTime = 0;
    private boolean isRequesting = false;
    private boolean hasAd = false;
    private AdLoadCallback<AppOpenAd> loadCallback;
    private AppOpenAdEventCallback eventCallback;
    /**
     * Set when requestAd is called before the SDK is initialized; onInitEvent clears it and
     * replays the request once.
     */
    private boolean pendingRequest = false;
    private Disposable initDisposable;
    /**
     * Label of the show site given to showAd, attached to the click, show, paid, close and
     * show-fail analytics, and reset to null after dismissal or a failed show.
     */
    private String entrance = null;
    /**
     * Main-looper handler, used here only to delay the reload after a dismissal.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static AppOpenAdManager instance;

    /**
     * Lazily creates the one instance under a class lock; the first call also builds the callbacks
     * and subscribes to AdConfigEvent through the constructor.
     */
    public static AppOpenAdManager getInstance() {
        if (instance==null){
            synchronized (AppOpenAdManager.class){
                if (instance==null){
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    private AppOpenAdManager() {
        initCallbacks();
    }

    /**
     * Only onInitEvent calls this, to replay a request that requestAd deferred. It keeps the same
     * guards as requestAd and stamps requestStartTime but does not log a request event.
     */
    private void autoRequestAd(){
        if(!AdManager.isAdmobInitialized()){
            return;
        }
        if(AdManager.adsEnabled){
            return;
        }
        AdLogger.debug(TAG, "autoRequestAfterInit: isRequesting = " + isRequesting + ", hasAd = " + hasAd + ", id = " + AdManager.primaryKey);
        if (!TextUtils.isEmpty(AdManager.primaryKey) && !isRequesting && !hasAd) {
            try {
                requestStartTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder(AdManager.primaryKey).build();
                // The flag is set before load(), whose callback may come first; if building the
                // request or calling load() throws, it is cleared and the manager stays free to retry.
                isRequesting = true;
                AppOpenAd.load(adRequest, loadCallback);
            } catch (Exception e) {
                isRequesting = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the load and event callbacks and subscribes to AdConfigEvent; the subscribe is
     * skipped while an earlier subscription is still live.
     */
    private void initCallbacks(){
        listeners = new CopyOnWriteArrayList<>();
        loadCallback = new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                AdLoadCallback.super.onAdLoaded(ad);
                // Flags are updated before the try, so an exception in logging or in
                // setAdEventCallback cannot leave isRequesting stuck at true and block every later
                // request.
                isRequesting = false;
                hasAd = true;
                try {
                    appOpenAd = ad;
                    AdLogger.info(TAG, "AppOpenAd onAdLoaded:" + AdManager.primaryKey);
                    loadedTime = System.currentTimeMillis();
                    // Load duration in ms: a request stamped at 10_000 that loads at 12_500
                    // reports 2_500.
                    long loadTime = loadedTime - requestStartTime;

                    AdAnalytics.logLoadSuccessEvent(ad.getResponseInfo(), "AppOpen", AdManager.secondaryKey, AdManager.primaryKey, loadTime);

                    // Without this the ad's show, click, paid and dismiss events would not reach
                    // eventCallback, so hasAd, entrance and the reload after dismissal would never
                    // be updated.
                    ad.setAdEventCallback(eventCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Listeners are notified in a separate try, so they still hear about the load even
                // if the logging above threw.
                try{
                    if (listeners!=null){
                        for (InterstitialListener listener:listeners){
                            if (listener!=null){
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                AdLoadCallback.super.onAdFailedToLoad(e);
                // Clearing all three lets the next requestAd call start a fresh load; no retry is
                // scheduled here.
                isRequesting = false;
                hasAd = false;
                appOpenAd = null;
                try {
                    AdLogger.debug(TAG, "AppOpenAd onAdFailedToLoad:" + e.getMessage());
                    long loadTime = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logLoadFailEvent("AppOpen", AdManager.secondaryKey, AdManager.primaryKey, e.getCode().getValue(), loadTime);
                    if (listeners!=null){
                        for (InterstitialListener listener:listeners){
                            if (listener!=null){
                                listener.onAdFailedToLoad();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        eventCallback = new AppOpenAdEventCallback() {
            // Goes through requestAd, so a reload still passes the init, adsEnabled, key and
            // isRequesting/hasAd checks and is logged as a request.
            private void reload() {
                requestAd();
            }

            @Override
            public void onAdClicked() {
                AppOpenAdEventCallback.super.onAdClicked();
                try{
                    AdLogger.debug(TAG, "onAppOpen Ad onAdClicked");
                    AdAnalytics.logClickEvent(appOpenAd!=null?appOpenAd.getResponseInfo():null, "AppOpen", AdManager.secondaryKey, AdManager.primaryKey, entrance);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenAdEventCallback.super.onAdDismissedFullScreenContent();
                try {
                    AdLogger.debug(TAG, "onAppOpen Ad Dismissed");
                    AdAnalytics.logCloseEvent(appOpenAd!=null?appOpenAd.getResponseInfo():null, "AppOpen", AdManager.secondaryKey, AdManager.primaryKey, entrance);
                    // hasAd was cleared at show; it is true again only for an ad that loaded while
                    // this one was on screen, which is kept and makes the reload skip.
                    if (!hasAd) {
                        appOpenAd = null;
                    }
                    entrance = null;
                    // request the next ad shortly after the current one is closed
                    if (AdManager.autoLoad) {
                        handler.postDelayed(() -> reload(),200L);
                    }
                    if (listeners!=null){
                        for (InterstitialListener listener:listeners){
                            if (listener!=null){
                                listener.onAdClosed();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError e) {
                AppOpenAdEventCallback.super.onAdFailedToShowFullScreenContent(e);
                try{
                    AdLogger.debug(TAG, "onAppOpen Ad failed to Show");
                    AdAnalytics.logShowFailEvent("AppOpen", AdManager.secondaryKey, AdManager.primaryKey, entrance, e.getCode().getValue());
                    entrance = null;
                    // Unlike dismissal, a show failure drops the ad and schedules no reload; a new
                    // ad comes only from the next requestAd call.
                    hasAd = false;
                    appOpenAd = null;
                    if (listeners!=null){
                        for (InterstitialListener listener:listeners){
                            if (listener!=null){
                                listener.onAdFailedToShow();
                            }
                        }
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {
                AppOpenAdEventCallback.super.onAdImpression();
                AdLogger.debug(TAG, "AppOpenAd onAdImpression");
            }

            @Override
            public void onAdPaid(@NonNull AdValue adValue) {
                AppOpenAdEventCallback.super.onAdPaid(adValue);
                try{
                    AdAnalytics.logRevenueEvent(appOpenAd!=null?appOpenAd.getResponseInfo():null, "AppOpen", AdManager.secondaryKey, AdManager.primaryKey, entrance, adValue);
                    AdAnalytics.logAdPaidEvent(adValue, AdAnalytics.getAdNetworkName(appOpenAd!=null?appOpenAd.getResponseInfo():null));

                    AdAnalytics.logPurchaseAd(adValue, 0.0);


                    AdLogger.debug(TAG, "AppOpenAd onAdPaid");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenAdEventCallback.super.onAdShowedFullScreenContent();
                try {
                    // Cleared as soon as the ad is on screen so requestAd may load a replacement
                    // during display; appOpenAd itself stays set until dismissal.
                    hasAd = false;
                    AdLogger.debug(TAG, "onAppOpen Ad Showed");
                    AdAnalytics.logShowEvent(appOpenAd!=null?appOpenAd.getResponseInfo():null, "AppOpen", AdManager.secondaryKey, AdManager.primaryKey, entrance);
                    if (listeners!=null){
                        for (InterstitialListener listener:listeners){
                            if (listener!=null){
                                listener.onAdShown();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Prevents a second live subscription. onInitEvent disposes this one on the first event,
        // so only the first AdConfigEvent replays a deferred request.
        if(initDisposable == null || initDisposable.isDisposed()){
            initDisposable = EventBus.getInstance().toObservable(AdConfigEvent.class).observeOn(RxSchedulers.scheduler()).subscribe(this::onInitEvent);
        }
    }

    /**
     * True only when an ad object is held and AdTimeUtil.isNotExpired(loadedTime, 4) agrees. On
     * expiry it also clears hasAd, so the next requestAd can load a replacement, and it logs
     * AdInvalid on every such check while an ad object is held; appOpenAd is not released here.
     */
    private boolean isAdValid(){
        boolean isNotExpired = AdTimeUtil.isNotExpired(loadedTime,4);
        if(!isNotExpired){
            hasAd = false;
            if(appOpenAd != null){
                AdAnalytics.logKeyValueEvent("AdInvalid", "Format", "OpenAd");
            }
        }
        return appOpenAd != null && isNotExpired;
    }

    /**
     * Runs on RxSchedulers.scheduler(). It disposes the subscription first, so further events are
     * no longer delivered, then replays a request that requestAd deferred, if pendingRequest was
     * set.
     */
    private void onInitEvent(AdConfigEvent event)throws Exception{
        Disposable disposable = initDisposable;
        if(disposable !=null && !disposable.isDisposed()){
            initDisposable.dispose();
        }
        if(pendingRequest){
            pendingRequest = false;
            autoRequestAd();
        }
    }

    private static void showStartToast(Activity activity){
        Toast.makeText(activity, "开始展示开屏广告", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignores null and any listener already registered, compared by identity, so one listener is
     * not called twice for one event.
     */
    public void addListener(InterstitialListener listener){
        if (listener==null || listeners ==null){
            return;
        }
        for (InterstitialListener l:listeners){
            if (l==listener){
                return;
            }
        }
        listeners.add(listener);
    }

    /**
     * False while AdManager.adsEnabled is set; otherwise the result of isAdValid, which may clear
     * hasAd as a side effect. An exception from the check is printed and reported as false.
     */
    public boolean isAdReady() {
        if(AdManager.adsEnabled){
            return false;
        }
        try {
            return isAdValid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取一个开屏广告
     */
    public void requestAd(){
        // Before SDK init the call is only remembered in pendingRequest; the AdConfigEvent
        // subscription replays it later.
        if (!AdManager.isAdmobInitialized()){
            pendingRequest = true;
            AdLogger.debug(TAG, "admob sdk没有初始化完成，不请求open广告");
            return;
        }
        if(AdManager.adsEnabled){
            return;
        }
        AdLogger.debug(TAG, "requestAppOpenAd: " + isRequesting + ", hasAd = " + hasAd + ", id = " + AdManager.primaryKey);
        // Skips when the key is empty, a load is already running, or an unshown ad is held, so
        // repeated calls during a load do nothing.
        if (!TextUtils.isEmpty(AdManager.primaryKey) && !isRequesting && !hasAd) {
            try {
                requestStartTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder(AdManager.primaryKey).build();
                isRequesting = true;
                AppOpenAd.load(adRequest, loadCallback);
                AdAnalytics.logAdRequestEvent("AppOpen", AdManager.secondaryKey, AdManager.primaryKey);
            } catch (Exception e) {
                // Resetting the flag keeps a failed build or load call from blocking later
                // requests.
                isRequesting = false;
                e.printStackTrace();
            }
        }
    }

    public void removeListener(InterstitialListener listener){
        if (listeners==null){
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Returns the inverse of AdManager.adsEnabled; requestAd, autoRequestAd and isAdReady read the
     * same flag to stop all app-open activity.
     */
    public boolean isAdEnabled(){
        if(AdManager.adsEnabled){
            return false;
        }
        return true;
    }

    /**
     * Returns true only when an activity is given, the flag check passes and isAdValid holds. In
     * that case entrance is stored before show so that every following callback logs it. False
     * means nothing was shown, and the only state change is the hasAd reset that isAdValid does on
     * expiry.
     */
    public boolean showAd(Activity activity, String entrance){
        if (activity == null){
            return false;
        }
        if(!isAdEnabled()){
            return false;
        }

        if(isAdValid()){
            this.entrance = entrance;
            appOpenAd.show(activity);
            BidInterstitialManager.getInstance().releaseBid();
            AdAnalytics.logEmptyEvent("AppOpen", AdManager.secondaryKey, AdManager.primaryKey, this.entrance);
            return true;
        }
        return false;
    }
}
