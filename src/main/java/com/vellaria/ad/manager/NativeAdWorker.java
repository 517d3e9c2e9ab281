/*
 * Manages one native ad for one placement and ad unit. requestAd loads it through NativeAdLoader;
 * loaderCallback stores the result in nativeAd and starts the AdCache timer under cacheKey, while
 * eventCallback tracks impressions, clicks and revenue. Whether a held ad is kept or replaced
 * depends on cache expiry, impressed and cacheAllowed, and a click discards the ad and starts a
 * forced request. Status, click and close events reach the EventBus 100 ms later, but only while
 * eventsEnabled is true: the preload methods clear it, and forceRequest, refreshAd and a click set
 * it again. destroy frees the ad and unregisters the worker from NativeAdMultiManager.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.vellaria.ad.util.AdCache;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.FlagUtil;
import com.vellaria.ad.view.NativeViewMulti;

import java.util.Arrays;
import java.util.List;

import com.vellaria.ad.model.AdPlacementModel;
import event.AdClickEvent;
import event.AdCloseEvent;
import event.AdStatusEvent;
import bus.EventBus;

public final class NativeAdWorker {
    private NativeAdLoaderCallback loaderCallback;
    private NativeAdEventCallback eventCallback;
    private String entrance;
    private String tag = "NativeAdWorkerMulti";
    private NativeAd nativeAd = null;
    /**
     * True from just before NativeAdLoader.load until a loader callback or an exception clears it;
     * it blocks only non-forced requests.
     */
    private boolean loading = false;
    /**
     * When set, the next successful load turns eventsEnabled back on, so that load's status event
     * reaches the bus even after a silent preload.
     */
    private boolean pendingRefresh;
    /**
     * Gate read by postEventIfEnabled; forcePreload and preloadAd2 clear it so background loads
     * stay silent.
     */
    private boolean eventsEnabled = true;

    private @NativeViewMulti.Mode
    Integer layoutType;
    private String placement;
    private String adUnitId;
    /**
     * Used for the cache timer, markShown, expiry checks, releaseAd and unregistering from
     * NativeAdMultiManager.
     */
    private String cacheKey;
    private @NonNull
    AdCache<String> cache;

    private long requestStartTime = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts true, is reset to false on each load and set true on impression; together with
     * cacheAllowed it decides whether an unexpired ad is replaced.
     */
    private boolean impressed = true;
    private boolean cacheAllowed = true;

    /**
     * The cache key comes from NativeAdMultiManager.buildKey with the constructor's placement and
     * adUnitId, and onPlacementChanged does not recompute it.
     */
    public NativeAdWorker(String placement, String adUnitId, @NonNull AdCache<String> cache, @NativeViewMulti.Mode Integer layoutType) {
        this.placement = placement;
        this.cache = cache;
        this.layoutType = layoutType;
        this.adUnitId = adUnitId;
        this.cacheKey = NativeAdMultiManager.getInstance().buildKey(this.placement, this.adUnitId);
        initCallbacks();
    }

    private void initCallbacks(){
        loaderCallback = new NativeAdLoaderCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                NativeAdLoaderCallback.super.onAdFailedToLoad(e);
                // Cleared first so a failed load does not block the next non-forced request; an ad
                // already held, if any, is kept.
                loading = false;
                AdLogger.debug("CCCNativeWorker", tag + " onAdFailedToLoad:" + placement + " " + e.getMessage());
                postEventIfEnabled(AdStatusEvent.of(placement, adUnitId, 4));
                try {
                    long loadTime = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logLoadFailEvent("Native", placement, adUnitId, e.getCode().getValue(), loadTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd ad) {
                NativeAdLoaderCallback.super.onNativeAdLoaded(ad);
                loading = false;
                // A forced request can run while another is in flight or while an ad is held; the
                // earlier ad is destroyed here, so only the latest one stays alive. The identity
                // check avoids destroying the ad just delivered.
                if (nativeAd != null && nativeAd != ad) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                nativeAd.setAdEventCallback(eventCallback);
                AdLogger.debug("CCCNativeWorker", tag + " onAdLoaded " + placement + ", entrance: " + entrance);
                try {
                    long loadTime = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logLoadSuccessEvent(nativeAd.getResponseInfo(), "Native", placement, adUnitId, loadTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Floor on the timer length: a cache TTL of 60_000 gives a timer of 300_000, and a
                // TTL of 600_000 stays 600_000.
                long safeCacheTtl = Math.max(getCacheTtl(), 300_000L);
                cache.startTimer(cacheKey, safeCacheTtl);
                // After a silent preload, pendingRefresh re-enables events so the status event
                // below is posted for this load.
                if (pendingRefresh) {
                    eventsEnabled = true;
                }
                // A fresh ad counts as unseen until onAdImpression.
                impressed = false;
                postEventIfEnabled(AdStatusEvent.of(placement, adUnitId, 2));
            }
        };

        eventCallback = new NativeAdEventCallback() {
            @Override
            public void onAdClicked() {
                NativeAdEventCallback.super.onAdClicked();
                AdLogger.debug("CCCNativeWorker", tag + " onAdClicked() " + placement + ", entrance: " + entrance);
                try {
                    AdAnalytics.logClickEvent(nativeAd!=null?nativeAd.getResponseInfo():null, "Native", placement, adUnitId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The clicked ad is discarded at once and a forced request replaces it;
                // eventsEnabled is turned on first so the click event and the new load's status
                // event are posted.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = null;
                eventsEnabled = true;
                postEventIfEnabled(AdClickEvent.of(placement));
                requestAd(true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                NativeAdEventCallback.super.onAdDismissedFullScreenContent();
                postEventIfEnabled(AdCloseEvent.of(placement));
                AdLogger.debug("CCCNativeWorker", "onAdClosed:" + placement + ", entrance: " + entrance);
            }

            @Override
            public void onAdImpression() {
                NativeAdEventCallback.super.onAdImpression();
                impressed = true;
                cache.markShown(cacheKey);
                AdLogger.debug("CCCNativeWorker", tag + " onAdImpression " + placement + ", entrance: " + entrance);
                try {
                    AdAnalytics.logShowEvent(nativeAd!=null?nativeAd.getResponseInfo():null, "Native", placement, adUnitId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdPaid(@NonNull AdValue adValue) {
                NativeAdEventCallback.super.onAdPaid(adValue);
                try{
                    AdAnalytics.logRevenueEvent(nativeAd!=null?nativeAd.getResponseInfo():null, "Native", placement, adUnitId, entrance, adValue);
                    AdAnalytics.logAdPaidEvent(adValue,AdAnalytics.getAdNetworkName(nativeAd!=null?nativeAd.getResponseInfo():null));
                    AdAnalytics.logPurchaseAd(adValue, 0.0);


                    if (nativeAd!=null){
                        String iconUrl = null;
                        if (nativeAd.getIcon()!=null && nativeAd.getIcon().getUri()!=null){
                            iconUrl = nativeAd.getIcon().getUri().toString();
                        }
                        String headline = nativeAd.getHeadline();
                        String body = nativeAd.getBody();
                        // getValueMicros is in millionths of the currency unit, so this fires for
                        // a paid event worth 0.38 or more.
                        if (adValue.getValueMicros() >= 380_000L) {
                            AdAnalytics.logPairsEvent(
                                    "ad_high_revenue",
                                    new Pair<>("ad_format", "Native"),
                                    new Pair<>("ad_icon", iconUrl),
                                    new Pair<>("ad_headline", headline),
                                    new Pair<>("ad_body", body)
                            );
                        }
                       // Logs the same creative fields under a second event name whenever
                       // AdManager.isRewardedReady() is true, whatever the revenue.
                       if(AdManager.isRewardedReady()){
                            AdAnalytics.logPairsEvent(
                                    "test_user_native_ad",
                                    new Pair<>("ad_format", "Native"),
                                    new Pair<>("ad_icon", iconUrl),
                                    new Pair<>("ad_headline", headline),
                                    new Pair<>("ad_body", body)
                            );
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                NativeAdEventCallback.super.onAdShowedFullScreenContent();
                AdLogger.debug("CCCNativeWorker", tag + " onAdOpened() isNeedSendEvent = true " + placement + ", entrance: " + entrance);
            }
        };
    }

    private static void postEvent(Object event) {
        EventBus.getInstance().post(event);
    }

    /**
     * False when AdManager.isAdsEnabled() is true or FlagUtil denies the app context. The public
     * load methods check it, but requestAd itself checks only the ads flag.
     */
    private boolean canLoad() {
        if (AdManager.isAdsEnabled()) {
            return false;
        }
        if(!FlagUtil.isAllowed(AdManager.appContext)){
            return false;
        }
        return true;
    }

    /**
     * The flag is read at call time, not when the delayed post runs, so an event accepted here is
     * still posted 100 ms later on the main looper even if events are disabled in between.
     */
    public void postEventIfEnabled(Object event) {
        if (eventsEnabled) {
            handler.postDelayed(() -> postEvent(event), 100L);
        }
    }

    /**
     * Posts at once and ignores eventsEnabled.
     */
    public void postEventNow(Object event) {
        EventBus.getInstance().post(event);
    }

    /**
     * Silent forced load: events are switched off before the request, so this load's status events
     * reach the bus only if pendingRefresh or a later call turns them back on.
     */
    public void forcePreload() {
        if (!canLoad()) return;
        AdLogger.debug("CCCNativeWorker", tag + ", preloadAd() " + placement + ", entrance: " + entrance + ", isForce: true");
        eventsEnabled = false;
        requestAd(true);
    }

    /**
     * Like forcePreload, but with isForce false a fresh ad is kept and the call is skipped while a
     * load runs.
     */
    public void preloadAd2(boolean isForce) {
        if (!canLoad()) return;
        AdLogger.debug("CCCNativeWorker", tag + ", preloadAd() " + placement + ", entrance: " + entrance + ", isForce: " + isForce);
        eventsEnabled = false;
        requestAd(isForce);
    }


    /**
     * Loads a native ad unless a cached one is still fresh or a request is running; a forced request always loads.
     */
    protected void requestAd(boolean isForce) {
        AdLogger.debug("CCCNativeWorker", tag + " requestAdmob: isForce= " + isForce + ", isAmRequesting: " + loading + ", " + placement + ", " + adUnitId);


        try {
            if (!AdManager.isAdmobInitialized()) {
                AdLogger.debug("CCCNativeWorker", tag + " requestAdmob not init VellaRiaAd " + placement + " " + adUnitId);
                return;
            }

            if(AdManager.isAdsEnabled()){
                return;
            }

            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            if (!isForce && loading) {
                return;
            }

            // Example with a held ad and an unexpired cache: if cacheAllowed and impressed are
            // both true the ad is replaced, and if either is false the call returns after posting
            // the status event.
            if (!isForce && nativeAd != null) {
                postEventIfEnabled(new AdStatusEvent(placement, adUnitId, 1));
                boolean expired = cache.isExpired(cacheKey);
                if (!expired && !(cacheAllowed && impressed)) {
                    return;
                }
            }
            requestStartTime = System.currentTimeMillis();
            String adUnitId = this.adUnitId;
            List<NativeAd.NativeAdType> nativeAdTypes = Arrays.asList(NativeAd.NativeAdType.NATIVE);
            VideoOptions videoOptions = new VideoOptions.Builder()
                    // videos start muted
                    .setStartMuted(true)
                    .build();
            NativeAdRequest nativeAdRequest =
                    new NativeAdRequest.Builder(adUnitId, nativeAdTypes)
                            .setAdChoicesPlacement(AdChoicesPlacement.TOP_RIGHT)
                            .setVideoOptions(videoOptions)
                            .build();
            // The catch below clears this again if building the request or calling load throws, so
            // a failure there does not block later non-forced requests.
            loading = true;
            NativeAdLoader.load(nativeAdRequest, loaderCallback);
            AdLogger.debug("CCCNativeWorker", tag + " amAdLoader execute loadAd");
            AdAnalytics.logAdRequestEvent("Native", placement, adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
        }
    }

    /**
     * Loads a new ad even when one is held or a load is running, with events on so the result is
     * posted.
     */
    public void forceRequest() {
        if (!canLoad()) return;
        eventsEnabled = true;
        requestAd(true);
    }

    public void setCacheAllowed(boolean cacheAllowed) {
        this.cacheAllowed = cacheAllowed;
    }

    public void setCache(AdCache<String> cache) {
        this.cache = cache;
    }

    public void setLayoutType(@NativeViewMulti.Mode int layoutType) {
        this.layoutType = layoutType;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Answers only from the cache expiry of cacheKey; impressed and loading are not considered.
     */
    public boolean timerShouldFetch() {
        AdLogger.debug("CCCNativeWorker", tag + " timerShouldFetch() " + cacheKey);
        boolean shouldFetch = cache.isExpired(cacheKey);
        return shouldFetch;
    }

    /**
     * Switches only when the unit id differs. The held ad is destroyed and loading cleared so the
     * next request goes to the new unit, but no request is started here.
     */
    public void onPlacementChanged(AdPlacementModel adPlacementModel) {
        if (adPlacementModel == null || adPlacementModel.unit == null) {
            return;
        }

        if (ObjectsCompat.equals(adUnitId, adPlacementModel.unit.id)) {
            return;
        }

        adUnitId = adPlacementModel.unit.id;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        loading = false;
        initCallbacks();
    }

    /**
     * Acts only on the instance this worker currently holds, and any other object is ignored; the
     * cache entry for cacheKey is removed along with the ad.
     */
    public void releaseAd(Object ad) {
        try {
            if (ad instanceof NativeAd && ad == nativeAd) {
                cache.remove(getCacheKey());
                ((NativeAd) ad).destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two steps sit in separate try blocks, so a failing ad destroy still unregisters the
     * worker from NativeAdMultiManager.
     */
    public void destroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (cacheKey != null) {
                NativeAdMultiManager.getInstance().removeManager(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        refreshAd(true, true);
    }

    /**
     * Re-enables events even when canLoad then refuses, and with requestAd false it does nothing
     * more. For a held ad with an unexpired cache it returns unless refetchIfImpressed,
     * cacheAllowed and impressed are all true; otherwise requestAd(false) applies its own cache
     * and loading checks again.
     */
    public void refreshAd(boolean refetchIfImpressed, boolean requestAd) {
        eventsEnabled = true;
        if (!canLoad()) {
            return;
        }
        if (requestAd) {
            if (!TextUtils.isEmpty(adUnitId) && nativeAd != null) {
                postEventIfEnabled(new AdStatusEvent(placement, adUnitId, 1));
                if (!cache.isExpired(cacheKey) && (!refetchIfImpressed || !cacheAllowed || !impressed)) {
                    AdLogger.debug("CCCNativeWorker", tag + " postEvent FLAG_CACHE_NO_EXPIRED " + cacheKey);
                    return;
                }
            }
            requestAd(false);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Reads the TTL from the current cache, which setCache can replace.
     */
    public final long getCacheTtl() {
        return cache.getTtl();
    }

    public AdCache<String> getCache() {
        return cache;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Inverse of the cache expiry for cacheKey; it does not check that an ad is held.
     */
    public boolean isCacheValid() {
        return !cache.isExpired(cacheKey);
    }

    public boolean isImpressed() {
        return impressed;
    }

    public boolean hasAd(){
        return nativeAd != null;
    }
}
