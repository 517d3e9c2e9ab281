/*
 * Shows a native ad in a FrameLayout, drawing it from one of two slots, primary and secondary,
 * each with its own ids, session worker, timer and event subscriptions. Both slots are read from
 * the same XML attributes except for their ids, and currentSlot points at whichever one mode
 * selects; most methods act on currentSlot only. Ad status events from the EventBus arrive on the
 * main thread, decide through handleAdStateEvent whether switchMode should change slots, and then
 * render the current worker's ad through renderAd. A periodic timer, the window attach state and
 * the host Lifecycle start, pause and stop reloading and the session cache. Callers get results
 * through Callback and can gate status events with a Predicate.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.AdManager;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.NativeAdMultiManager;
import com.vellaria.ad.manager.NativeAdWorker;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.FlagUtil;
import com.vellaria.ad.util.AdCache;

import bus.EventBus;
import event.AdClickEvent;
import event.AdCloseEvent;
import event.AdShowEvent;
import event.AdStatusEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import claptofind.find.myphone.R;
import rx.AppSchedulers;

import java.util.concurrent.TimeUnit;

public class NativeViewMulti extends FrameLayout implements DefaultLifecycleObserver {
    private String logTag = "NativeViewMulti";
    /**
     * Both slot configs are created in the constructor by initSlotsFromAttrs; currentSlot refers
     * to one of them as chosen by mode and holds the subscriptions, timer and worker most methods
     * use.
     */
    private AdSlotConfig firstSlot;
    private AdSlotConfig secondSlot;
    private AdSlotConfig currentSlot;
    /**
     * Field initializers run before the constructor body, so readAttributes overwrites this
     * default with the showEntrance attribute, which may be null.
     */
    private String showEntrance = "NativeAd";
    @Mode
    private Integer mode = Mode.MODE_SECONDARY;
    /**
     * True until onAdShownInternal reports the first rendered ad; only that first show fires
     * onAdShown and removes the sibling view. Public so a caller can set it again.
     */
    public boolean pendingShow = true;

    private Disposable disposable;
    private Callback callback;



    public NativeViewMulti(@NonNull Context context) {
        this(context, null);
    }

    public NativeViewMulti(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initialize, because initialize picks currentSlot from the
     * slots that readAttributes creates.
     */
    public NativeViewMulti(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initialize(context);
    }

    /**
     * Each slot is created only once; both read the same shared attributes and differ only in
     * their placement id and the tracking label derived from it.
     */
    private void initSlotsFromAttrs(TypedArray attrs){
        if (firstSlot == null) {
            firstSlot = new AdSlotConfig();
            String primarySlotId = attrs.getString(R.styleable.NativeAdView_primarySlotId);
            firstSlot.placement = primarySlotId;
            firstSlot.trackingTag = AdManager.getAdapterLabel(primarySlotId);
            readSlotAttributes(firstSlot, attrs);
        }
        if (secondSlot == null) {
            secondSlot = new AdSlotConfig();
            String secondarySlotId = attrs.getString(R.styleable.NativeAdView_secondarySlotId);
            secondSlot.placement = secondarySlotId;
            secondSlot.trackingTag = AdManager.getAdapterLabel(secondarySlotId);
            readSlotAttributes(secondSlot, attrs);
        }
    }

    /**
     * Renders the current worker's ad; adError is the status code of the triggering event and is
     * kept in maxRetries. With no ad nothing changes; with an ad but no frame the old children are
     * still removed. Any exception is printed and sent to Crashlytics rather than thrown.
     */
    private void renderAd(int adError) {
        try {
            NativeAd nativeAd = getAdmobAd();
            if (nativeAd != null) {
                // Old children go first, so this view holds at most one ad frame.
                removeAllViews();
                NativeAdFrame nativeAdView = getAdmobView();
                currentSlot.maxRetries = adError;
                if (nativeAdView != null) {
                    // destroyed comes from the closeByClickWhiteSpace attribute: true fills the
                    // parent, false wraps content.
                    if (currentSlot.destroyed) {
                        addView(nativeAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        addView(nativeAdView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    nativeAdView.populateAd(nativeAd, currentSlot.failed);

                    // The same ad rendered again after a repeat event stops here, so it is neither
                    // destroyed nor reported as shown twice.
                    if (currentSlot.adData == nativeAd) {
                        return;
                    }

                    // Destroys the previously stored ad before the new one replaces it in adData.
                    destroyAdmobAd();
                    currentSlot.adData = nativeAd;
                    currentSlot.errorMessage = currentSlot.trackingTag;
                    onAdShownInternal(nativeAdView, nativeAd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the current slot's worker, obtaining it from NativeAdMultiManager on first use.
     * Every call reapplies the slot's showAd flag as the cache permission. Throws
     * IllegalArgumentException when both ids are null.
     */
    protected final NativeAdWorker getSession() {
        if (currentSlot.adRequest != null) {
            currentSlot.adRequest.setCacheAllowed(currentSlot.showAd);
            return currentSlot.adRequest;
        } else {
            AdCache<String> cache = null;
            // A negative freshMillis means the worker is created without an AdCache.
            if (currentSlot.freshMillis >= 0) {
                cache = new AdCache<>(currentSlot.timeoutMillis, currentSlot.freshMillis, TimeUnit.MILLISECONDS);
            }
            if (currentSlot.placement == null && currentSlot.trackingTag == null) {
                throw new IllegalArgumentException("native multi init failed, reason: slotId, admobId all null");
            }
            // The mode comes from the ids, not from the mode field, so ids changed through
            // setSlotIds that match neither slot resolve to primary.
            @Mode int mode = resolveMode(currentSlot.placement, currentSlot.trackingTag);
            currentSlot.adRequest = NativeAdMultiManager.getInstance().getOrCreate(
                    currentSlot.placement,
                    currentSlot.trackingTag,
                    cache, mode
            );
            currentSlot.adRequest.setCacheAllowed(currentSlot.showAd);
            return currentSlot.adRequest;
        }
    }

    /**
     * Secondary is checked first, so if both slots share the same ids the answer is
     * MODE_SECONDARY; ids matching neither slot fall back to MODE_PRIMARY. Example: ids equal to
     * secondSlot's placement and tracking tag give MODE_SECONDARY.
     */
    @Mode
    private int resolveMode(String slotId, String admobId) {
        if (secondSlot != null && ObjectsCompat.equals(slotId, secondSlot.placement) && ObjectsCompat.equals(admobId, secondSlot.trackingTag)) {
            return Mode.MODE_SECONDARY;
        } else if (firstSlot != null && ObjectsCompat.equals(slotId, firstSlot.placement) && ObjectsCompat.equals(admobId, firstSlot.trackingTag)) {
            return Mode.MODE_PRIMARY;
        } else {
            return Mode.MODE_PRIMARY;
        }
    }

    /**
     * Both calls go through getSession, so they act only on the slot selected by mode.
     */
    public void startSession() {
        getSession().forcePreload();
    }

    public void loadAd() {
        getSession().forceRequest();
    }

    /**
     * Changes the slot id and admob id of the current slot at runtime.
     */
    public void setSlotIds(String placement, String trackingTag) {
        // getSession reuses an existing adRequest, so the new ids take effect only after the
        // slot's adRequest is cleared, for example by setCurrentModel during a mode switch.
        currentSlot.placement = placement;
        currentSlot.trackingTag = trackingTag;
    }

    /**
     * MODE_MIDDLE and any other value have no slot; the error is logged and null returned, which
     * createSession and peekSession pass on.
     */
    private AdSlotConfig getSlot(@Mode Integer mode) {
        if (mode == Mode.MODE_PRIMARY) {
            return firstSlot;
        } else if (mode == Mode.MODE_SECONDARY) {
            return secondSlot;
        } else {
            AdLogger.d("CCCNativeMulti", logTag + " set mode error: " + mode);
            return null;
        }
    }

    /**
     * Both getSession calls return the same worker once it exists; the first may create it or
     * throw when the slot has no ids.
     */
    public NativeAd getAdmobAd() {
        return getSession() == null ? null : getSession().getNativeAd();
    }

    /**
     * Identity-based, matching Object.equals; setViewAttachedStatus uses it as this view's key in
     * the manager.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(System.identityHashCode(this));
    }

    /**
     * Runs for an AdClickEvent from either slot: clears the current slot's errorMessage, then
     * notifies onAdLoaded.
     */
    private void onAdRefreshed(AdClickEvent event) {
        currentSlot.errorMessage = null;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    private void handleAdClosed(AdCloseEvent event) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /**
     * Unlike scheduleFetchIfNeeded this ignores the loaded flag; it needs only a positive
     * freshMillis and no running timer.
     */
    public void restartFetchTimer() {
        if (currentSlot == null) {
            return;
        }
        if (currentSlot.refreshDisposable != null && !currentSlot.refreshDisposable.isDisposed()) {
            // 已经存在
        } else if (currentSlot.freshMillis > 0) {
            startFetchTimer();
        }
    }

    /**
     * True only when loaded is false and the refresh timer is still running; switchMode uses it to
     * choose restartFetchTimer, which skips the loaded check, over scheduleFetchIfNeeded.
     */
    private boolean isFetchPending() {
        if (currentSlot == null) return false;
        return !currentSlot.loaded && (currentSlot.refreshDisposable != null && !currentSlot.refreshDisposable.isDisposed());
    }

    /**
     * Disposes only the current slot's timer; switchMode calls this before changing slots so the
     * old slot's timer stops firing.
     */
    public void cancelFetchTimer() {
        if (currentSlot == null) {
            return;
        }
        if (currentSlot.refreshDisposable != null && !currentSlot.refreshDisposable.isDisposed()) {
            currentSlot.refreshDisposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeEvents("onAttachedToWindow");
        scheduleFetchIfNeeded();
        registerLifecycle();
        setViewAttachedStatus(true);
        applyShowEntrance();
        getSession().getCache().resume();
    }

    /**
     * Picks the starting slot from the workers NativeAdMultiManager already holds, then subscribes
     * for it. With showloading true, the default, a fetch starts right away through
     * fetchSessions(true).
     */
    private void initialize(Context context) {
        setCurrentModel(chooseInitialMode());
        subscribeEvents("init");
        if (currentSlot.loading) {
            fetchSessionsNow();
        }
        observeLayoutChanges();
    }

    /**
     * The TypedArray serves both slots and is recycled only after all reads.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NativeAdView);
        initSlotsFromAttrs(a);
        showEntrance = a.getString(R.styleable.NativeAdView_showEntrance);
        a.recycle();
    }

    /**
     * Only when the clickable attribute is true: every layout pass and scroll resumes the session
     * cache while the view overlaps the screen vertically and pauses it otherwise. The listeners
     * call getSession at run time, so after a slot switch they act on the new slot.
     */
    private void observeLayoutChanges() {
        if (currentSlot.clickable) {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isVisibleOnScreen()) {
                        getSession().getCache().resume();
                    } else {
                        getSession().getCache().pause();
                    }
                }
            });

            viewTreeObserver.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (isVisibleOnScreen()) {
                        getSession().getCache().resume();
                    } else {
                        getSession().getCache().pause();
                    }
                }
            });
        }
    }

    /**
     * The first show after pendingShow is set fires onAdShown and, when the priority attribute
     * names a view id, removes that view from the parent. Every call posts an AdShowEvent whose
     * last argument tells whether this was that first show.
     */
    @CallSuper
    protected void onAdShownInternal(View admobView, Object adData) {
        if (currentSlot == null) {
            return;
        }
        if (pendingShow) {
            if (callback != null) {
                callback.onAdShown();
            }
            if (currentSlot.priority != -1) {
                removeSiblingView();
            }
        }
        EventBus.getDefault().post(AdShowEvent.of(currentSlot.placement, currentSlot.errorMessage, pendingShow));
        pendingShow = false;
    }

    /**
     * Subscribes the current slot to status, click and close events. Each subscription is made
     * only when its disposable is null or disposed, so repeated calls from init, attach and
     * switchMode do not stack up.
     */
    private void subscribeEvents(String entrance) {
        if (currentSlot == null) {
            AdLogger.d("CCCNativeMulti", logTag + " set mode error");
            return;
        }
        if (currentSlot.loadDisposable == null || currentSlot.loadDisposable.isDisposed()) {
            // The predicate runs before the thread hop, on the posting thread;
            // distinctUntilChanged then drops an event equal to the one just before it, and only
            // events for either slot's placement reach handleAdStateEvent.
            currentSlot.loadDisposable = EventBus.getDefault().toObservable(AdStatusEvent.class)
                    .filter(it -> passesPredicate(it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged().filter(it -> matchesSlotStatus(it))
                    .subscribe(it -> handleAdStateEvent(it), t -> ignoreEventError(t));
        }
        if (currentSlot.clickDisposable == null || currentSlot.clickDisposable.isDisposed()) {
            // The second hop wins, so the callback always runs on the main thread.
            currentSlot.clickDisposable = EventBus.getDefault().toObservable(AdClickEvent.class)
                    .observeOn(AppSchedulers.background())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(it -> matchesSlotShown(it))
                    .subscribe(it -> onAdRefreshed(it), t -> ignoreAdError(t));
        }
        if (currentSlot.impressionDisposable == null || currentSlot.impressionDisposable.isDisposed()) {
            currentSlot.impressionDisposable = EventBus.getDefault().toObservable(AdCloseEvent.class)
                    .observeOn(AppSchedulers.background())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(it -> matchesSlotClosed(it))
                    .subscribe(it -> handleAdClosed(it), t -> ignoreClosedError(t));
        }
    }

    /**
     * With no predicate set every status event passes.
     */
    private boolean passesPredicate(AdStatusEvent t) throws Exception {
        return currentSlot.visibilityCheck == null || currentSlot.visibilityCheck.isAllowed();
    }

    /**
     * Matches either slot's placement, not just the current one, so events for the inactive slot
     * still arrive and can trigger a switch.
     */
    private boolean matchesSlotStatus(AdStatusEvent t) throws Exception {
        return ObjectsCompat.equals(t.slotId, firstSlot.placement) || ObjectsCompat.equals(t.slotId, secondSlot.placement);
    }

    private boolean matchesSlotShown(AdClickEvent t) throws Exception {
        return ObjectsCompat.equals(t.slotId, firstSlot.placement) || ObjectsCompat.equals(t.slotId, secondSlot.placement);
    }

    private boolean matchesSlotClosed(AdCloseEvent t) throws Exception {
        return ObjectsCompat.equals(t.slotId, firstSlot.placement) || ObjectsCompat.equals(t.slotId, secondSlot.placement);
    }

    /**
     * Errors are printed and ignored; with no lifecycle found, canFetch falls back to
     * FlagUtil.isForeground.
     */
    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the show entrance to the sessions of both slots.
     */
    private void applyShowEntrance() {
        // createSession is used rather than peekSession, so this creates the worker for any slot
        // that has none yet.
        NativeAdWorker secondSession = createSession(Mode.MODE_SECONDARY);
        NativeAdWorker firstSession = createSession(Mode.MODE_PRIMARY);
        if (secondSession != null) {
            secondSession.setEntrance(showEntrance);
        }
        if (firstSession != null) {
            firstSession.setEntrance(showEntrance);
        }
    }

    /**
     * priority holds a view id from the priority attribute; the view with that id under the parent
     * is removed once the ad first shows. Exceptions are printed and ignored.
     */
    private void removeSiblingView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                View removeView = parent.findViewById(currentSlot.priority);
                if (removeView != null) {
                    parent.removeView(removeView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive requestTimeoutSeconds becomes milliseconds, so 15 gives 15000; otherwise the
     * shared banner cache timeout is used when positive, else the value read (-1 when absent)
     * stays.
     */
    private void readSlotAttributes(AdSlotConfig slot, TypedArray attrs) {
        slot.layoutRes = attrs.getResourceId(R.styleable.NativeAdView_layout, -1);

        slot.timeoutMillis = attrs.getInt(R.styleable.NativeAdView_requestTimeoutSeconds, -1);
        if (slot.timeoutMillis > 0) {
            slot.timeoutMillis *= 1000;
        } else {
            long defaultTimeout = slot.timeoutMillis;
            if (AdManager.bannerCache != null) {
                defaultTimeout = AdManager.bannerCache.getTimeoutMillis();
            }
            if (defaultTimeout > 0) {
                slot.timeoutMillis = defaultTimeout;
            }
        }
        // Any value but -1 is scaled, so 0 stays 0 and 30 becomes 30000. When absent, the banner
        // cache ttl is used if positive, else -1 remains; a negative value means no AdCache, and
        // the refresh timer starts only for a positive value.
        slot.freshMillis = attrs.getInt(R.styleable.NativeAdView_adFreshTimeoutSeconds, -1);
        if (slot.freshMillis != -1) {
            slot.freshMillis *= 1000;
        } else {
            long defaultFreshMillis = slot.freshMillis;
            if (AdManager.bannerCache != null) {
                defaultFreshMillis = AdManager.bannerCache.getTtl();
            }
            if (defaultFreshMillis > 0) {
                slot.freshMillis = defaultFreshMillis;
            }
        }

        // Defaults: showloading, loadafter, showAd and clickable true; showfail and
        // closeByClickWhiteSpace false; priority and layout -1.
        slot.loading = attrs.getBoolean(R.styleable.NativeAdView_showloading, true);
        slot.loaded = attrs.getBoolean(R.styleable.NativeAdView_loadafter, true);
        slot.failed = attrs.getBoolean(R.styleable.NativeAdView_showfail, false);
        slot.destroyed = attrs.getBoolean(R.styleable.NativeAdView_closeByClickWhiteSpace, false);
        slot.priority = attrs.getResourceId(R.styleable.NativeAdView_priority, -1);
        slot.showAd = attrs.getBoolean(R.styleable.NativeAdView_showAd, true);
        slot.label = attrs.getString(R.styleable.NativeAdView_showEntrance);
        slot.clickable = attrs.getBoolean(R.styleable.NativeAdView_clickable, true);
    }

    /**
     * for switch state
     */
    private void switchMode(@Mode Integer switchTo) {
        // The old slot's subscriptions, timer and cache key are released before currentSlot
        // changes; the new slot's are set up after, with a forced refresh of its worker.
        if (mode != null && switchTo.intValue() == mode.intValue()) {
            return;
        }
        disposeSubscriptions();
        // Must be read before cancelFetchTimer disposes the timer it checks.
        boolean wasFetchPending = isFetchPending();
        cancelFetchTimer();
        // getSession() runs before the argument is evaluated and sets adRequest, so getCacheKey
        // has a worker to read from.
        getSession().getCache().detach(currentSlot.adRequest.getCacheKey());
        // Also clears the old slot's adRequest, so the next getSession asks the manager again for
        // the new slot's worker.
        setCurrentModel(switchTo);
        getSession().getCache().attach(currentSlot.adRequest.getCacheKey());
        subscribeEvents("switchMode");
        // The second argument is true only when a layout attribute was set.
        getSession().refreshAd(true, currentSlot.layoutRes != -1);
        // A timer that was pending restarts unconditionally; otherwise one starts only when loaded
        // is true.
        if (wasFetchPending) {
            restartFetchTimer();
        } else {
            scheduleFetchIfNeeded();
        }
    }

    /**
     * Walks the ContextWrapper chain until an Activity is found; returns null when no Activity is
     * under the context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * && binds tighter than ||: a frame is built when there is none and layoutRes is not 0, or
     * when the existing frame's context differs from the manager's activity context. The frame
     * uses the manager's activity context, not this view's.
     */
    private NativeAdFrame getAdmobView() {
        if (currentSlot.adView == null && currentSlot.layoutRes != 0 || (currentSlot.adView != null && currentSlot.adView.getContext() != NativeAdMultiManager.getInstance().getActivityContext())) {
            currentSlot.adView = new NativeAdFrame(NativeAdMultiManager.getInstance().getActivityContext(), currentSlot.layoutRes);
        }
        return currentSlot.adView;
    }

    @Deprecated
    public void setAdmobView(NativeAdFrame nativeAdView) {
        // Does nothing when no Activity is found; otherwise the swap runs on the UI thread.
        try {
            if (getActivity() != null){
                getActivity().runOnUiThread(()-> applyAdmobView(nativeAdView));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the current frame has a parent it is swapped at once and filled if an ad exists;
     * otherwise the frame is only stored for renderAd, which still replaces it if its context
     * differs from the manager's activity context.
     */
    private void applyAdmobView(NativeAdFrame nativeAdView){
        if (currentSlot.adView != null && currentSlot.adView.getParent() != null) {
            removeAllViews();
            currentSlot.adView = nativeAdView;
            if (getAdmobAd() != null) {
                addView(currentSlot.adView);
                currentSlot.adView.populateAd(getAdmobAd(), currentSlot.failed);
            }
        } else {
            currentSlot.adView = nativeAdView;
        }
    }

    private void clearState() {
    }

    /**
     * Looks in order at the parent, the context and the unwrapped Activity; returns null when none
     * is a LifecycleOwner.
     */
    private Lifecycle getLifecycle() {
        Lifecycle lifecycle = null;
        if (getParent() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getActivity()).getLifecycle();
        }
        return lifecycle;
    }

    /**
     * A tick reloads only if the view is attached, the host is RESUMED (or the app is in the
     * foreground when no lifecycle is found), the worker's timer allows it, the view overlaps the
     * screen and the manager reports active ads. Any exception counts as false.
     */
    private boolean canFetch() {
        try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                return false;
            }
            if (getContext() == null) {
                return false;
            }
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return false;
                }
            } else {
                if (!FlagUtil.isForeground(getContext())) {
                    return false;
                }
            }
            if (!getSession().timerShouldFetch()) {
                AdLogger.log("CCCNativeMulti", logTag + " shouldFetch: timerShouldFetch false");
                return false;
            }
            if (!isVisibleOnScreen()) {
                AdLogger.log("CCCNativeMulti", logTag + " shouldFetch: checkIfShownInScreen false");
                return false;
            }
            if (!NativeAdMultiManager.getInstance().hasActiveAds()) {
                return false;
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Starts the timer only when none is running, loaded is true and freshMillis is positive.
     */
    private void scheduleFetchIfNeeded() {
        if (currentSlot == null) {
            return;
        }
        if (currentSlot.refreshDisposable != null && !currentSlot.refreshDisposable.isDisposed()) {
            // 已经存在
        } else if (currentSlot.loaded && currentSlot.freshMillis > 0) {
            startFetchTimer();
        }
    }

    /**
     * Disposes only the current slot's subscriptions; the refresh timer is left to
     * cancelFetchTimer.
     */
    private void disposeSubscriptions() {
        if (currentSlot.loadDisposable != null && !currentSlot.loadDisposable.isDisposed()) {
            currentSlot.loadDisposable.dispose();
        }
        if (currentSlot.clickDisposable != null && !currentSlot.clickDisposable.isDisposed()) {
            currentSlot.clickDisposable.dispose();
        }
        if (currentSlot.impressionDisposable != null && !currentSlot.impressionDisposable.isDisposed()) {
            currentSlot.impressionDisposable.dispose();
        }
        if (currentSlot.timeoutDisposable != null && !currentSlot.timeoutDisposable.isDisposed()) {
            currentSlot.timeoutDisposable.dispose();
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFetchTimer() {
        long startAt = currentSlot.freshMillis;
        // Ticks start startAt + 5000 ms after subscribing and then repeat every startAt + 10000 ms
        // on the main thread. For example, freshMillis 30000 gives a first tick at 35000 ms and
        // then one every 40000 ms. A tick only reaches onFetchTimer when canFetch() passes.
        currentSlot.refreshDisposable = io.reactivex.Observable.interval(startAt + 5000, startAt + 10000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(k-> shouldFetchTick(k))
                .subscribe(it -> onFetchTimer(it), t -> ignoreFetchError(t));
    }

    /**
     * Like getSession but for a given mode: returns null for a mode with no slot, passes that mode
     * to the manager instead of resolving it, and leaves the cache permission unset. Throws
     * IllegalArgumentException when both ids are null.
     */
    private NativeAdWorker createSession(@Mode Integer mode) {
        AdSlotConfig slot = getSlot(mode);
        if (slot == null) return null;
        if (slot.adRequest != null) {
            return slot.adRequest;
        }
        AdCache<String> cache = null;
        if (slot.freshMillis >= 0) {
            cache = new AdCache<>(slot.timeoutMillis, slot.freshMillis, TimeUnit.MILLISECONDS);
        }
        if (slot.placement == null && slot.trackingTag == null) {
            throw new IllegalArgumentException("native multi init failed, reason: slotId, admobId all null");
        }
        slot.adRequest = NativeAdMultiManager.getInstance().getOrCreate(
                slot.placement,
                slot.trackingTag,
                cache, mode
        );
        return slot.adRequest;
    }

    /**
     * Only looks up an existing worker and never creates one, so startup sees just what the
     * manager already holds.
     */
    private NativeAdWorker peekSession(@Mode Integer mode) {
        AdSlotConfig slot = getSlot(mode);
        if (slot == null) {
            return null;
        } else {
            return NativeAdMultiManager.getInstance().getManager(slot.placement, slot.trackingTag);
        }
    }

    /**
     * Prefers a slot whose worker exists and has not been impressed, secondary first. Example: no
     * workers yet gives MODE_SECONDARY; secondary impressed and primary not gives MODE_PRIMARY.
     */
    private int chooseInitialMode() {
        NativeAdWorker secondSession = peekSession(Mode.MODE_SECONDARY);
        NativeAdWorker firstSession = peekSession(Mode.MODE_PRIMARY);
        if (secondSession != null && !secondSession.isImpressed()) {
            return Mode.MODE_SECONDARY;
        } else if (firstSession != null && !firstSession.isImpressed()) {
            return Mode.MODE_PRIMARY;
        } else {
            return Mode.MODE_SECONDARY;
        }
    }

    /**
     * Clearing the outgoing slot's adRequest makes getSession look it up through the manager again
     * when that slot becomes current later.
     */
    private void setCurrentModel(@Mode Integer newMode){
        if (currentSlot != null) {
            currentSlot.adRequest = null;
        }
        mode = newMode;
        currentSlot = getSlot(newMode);
    }

    /**
     * Reports attach state under this view's identity hash and passes it to whichever slot workers
     * exist; missing workers are not created.
     */
    private void setViewAttachedStatus(boolean attach) {
        NativeAdMultiManager.getInstance().setSlotState(hashCode(), attach);
        if (firstSlot != null && firstSlot.adRequest != null) {
            firstSlot.adRequest.setPendingRefresh(attach);
        }
        if (secondSlot != null && secondSlot.adRequest != null) {
            secondSlot.adRequest.setPendingRefresh(attach);
        }
    }

    /**
     * Only adData of type NativeAd is destroyed; adData is not cleared here because renderAd
     * overwrites it right after.
     */
    private void destroyAdmobAd() {
        if (currentSlot.adData instanceof NativeAd) {
            ((NativeAd) currentSlot.adData).destroy();
        }
    }

    /**
     * Acts on the current slot only: destroys its frame, empties the view and drops its event
     * subscriptions. onPause calls this when the Activity is finishing.
     */
    public void releaseView() {
        if (currentSlot.adView != null) {
            currentSlot.adView.destroy();
        }
        removeAllViews();
        disposeSubscriptions();
    }

    /**
     * Status 4 reports the error and, if the failing slot is secondary while secondary is shown,
     * falls back to primary without rendering. Any other status moves to secondary when it comes
     * from secondary, or to primary when it comes from primary while secondary lacks a valid ad,
     * then renders the current slot.
     */
    private void handleAdStateEvent(AdStatusEvent status) {
        try {
            int slotMode = resolveMode(status.slotId, status.admobId);
            if (status.status == 4) {
                if (callback != null) {
                    callback.onAdError();
                }
                if (slotMode == Mode.MODE_SECONDARY && mode == Mode.MODE_SECONDARY) {
                    switchMode(Mode.MODE_PRIMARY);
                }
                return;
            }
            if (slotMode == Mode.MODE_SECONDARY) {
                // 优先展示 secondary
                if (mode != Mode.MODE_SECONDARY) {
                    switchMode(slotMode);
                }
            } else {
                if (mode == Mode.MODE_SECONDARY) {
                    // A primary event leaves secondary in place only when the secondary session
                    // has an ad whose cache is still valid. In every other case the view switches to
                    // primary.
                    if (getSession() != null && isSessionReady() && getSession().isCacheValid()) {
                    } else {
                        // 切换到 primary
                        switchMode(slotMode);
                    }
                }
            }
            // -1 means no layout attribute was set, so there is nothing to render into.
            if (currentSlot.layoutRes ==-1) {
                return;
            }
            // Example: secondary is shown and fails, so switchMode moves to primary; a later
            // primary status finds mode primary, skips switching and renders the primary ad here.
            renderAd(status.status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fetchSessionsNow passes click true and refreshSessions false; the flag becomes the first
     * argument of each worker's refreshAd.
     */
    private void fetchSessionsNow() {
        fetchSessions(true);
    }

    public void refreshSessions() {
        fetchSessions(false);
    }

    /**
     * Refreshes the session that still has an unshown ad, secondary first;
     * otherwise refreshes both slots, creating missing sessions.
     */
    public void fetchSessions(boolean click) {
        // peekSession lets the first checks see only workers that already exist.
        NativeAdWorker secondSession = peekSession(Mode.MODE_SECONDARY);
        NativeAdWorker firstSession = peekSession(Mode.MODE_PRIMARY);
        if (secondSession == null && firstSession == null) {
            NativeAdWorker secondSession2 = createSession(Mode.MODE_SECONDARY);
            if (secondSession2 != null) {
                secondSession2.refreshAd(click, true);
            }
            NativeAdWorker firstSession2 = createSession(Mode.MODE_PRIMARY);
            if (firstSession2 != null) {
                firstSession2.refreshAd(click, true);
            }
            return;
        }
        if (secondSession != null && secondSession.getNativeAd() != null && !secondSession.isImpressed()) {
            secondSession.refreshAd(click, true);
            return;
        }
        if (firstSession != null && firstSession.getNativeAd() != null && !firstSession.isImpressed()) {
            firstSession.refreshAd(click, true);
            return;
        }
        // Both workers missing returned above, so here at least one exists and firstSession is
        // non-null in this branch.
        if (secondSession == null) {
            NativeAdWorker secondSession2 = createSession(Mode.MODE_SECONDARY);
            if (secondSession2 != null) {
                secondSession2.refreshAd(click, true);
            }
            firstSession.refreshAd(click, true);
        } else {
            secondSession.refreshAd(click, true);
            NativeAdWorker firstSession2 = createSession(Mode.MODE_PRIMARY);
            if (firstSession2 != null) {
                firstSession2.refreshAd(click, true);
            }
        }
    }

    /**
     * Creates the current worker through getSession if needed, so this can throw when the slot has
     * no ids.
     */
    public final boolean isSessionReady() {
        NativeAdWorker session = getSession();
        if (session == null) {
            return false;
        }
        return session.hasAd();
    }

    /**
     * The cache resumes here only when the manager reports active ads; onResume resumes it
     * unconditionally.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        scheduleFetchIfNeeded();
        if (NativeAdMultiManager.getInstance().hasActiveAds()) {
            getSession().getCache().resume();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Stops reloading while the host is stopped; onStart restarts the timer only if loaded is
        // true.
        cancelFetchTimer();
        getSession().getCache().pause();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        getSession().getCache().resume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Only a finishing Activity releases the view; an ordinary pause leaves it intact.
        if (getActivity() != null && getActivity().isFinishing()) {
            releaseView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes onAttachedToWindow for the current slot. The cache is paused only when the
        // manager reports no active ads.
        cancelFetchTimer();
        disposeSubscriptions();
        unregisterLifecycle();
        setViewAttachedStatus(false);
        if (!NativeAdMultiManager.getInstance().hasActiveAds()) {
            getSession().getCache().pause();
        }
        super.onDetachedFromWindow();
    }

    /**
     * One predicate serves both slots, so it stays in force after a slot switch.
     */
    public void setPredicate(Predicate check) {
        if (firstSlot != null) {
            firstSlot.visibilityCheck = check;
        }
        if (secondSlot != null) {
            secondSlot.visibilityCheck = check;
        }
    }

    /**
     * Plain annotation used to hold int constants; MODE_MIDDLE has no slot, so getSlot returns
     * null for it.
     */
    public @interface Mode {
        int MODE_PRIMARY = 0;
        int MODE_MIDDLE = 1;
        int MODE_SECONDARY = 2;
    }

    public boolean canShowAd(boolean cycle) {
        // False whenever AdManager.isAdsEnabled() is true, closeByClickWhiteSpace is false, or the
        // current worker is missing or impressed; with cycle true BidInterstitialManager must also
        // allow a bid. It reads adRequest directly, so it never creates a worker.
        if (AdManager.isAdsEnabled()) {
            return false;
        }
        if (currentSlot == null) {
            return false;
        }
        if (!currentSlot.destroyed) {
            return false;
        }
        if (currentSlot.adRequest == null) {
            return false;
        }
        if (currentSlot.adRequest.isImpressed()) {
            return false;
        }
        if (cycle && !BidInterstitialManager.getInstance().canShowBid()) {
            return false;
        }
        return getAdmobAd() != null;
    }

    /**
     * Checks vertical overlap only, between the view's on-screen span and the root view's drawing
     * rect. Example: root rect top 0, bottom 1920, view top 2000 with height 300 gives 2000 >
     * 1920, so false. A hidden view or any exception gives false.
     */
    public boolean isVisibleOnScreen() {
        try {
            if (getVisibility() != View.VISIBLE) {
                return false;
            }
            Rect scrollBounds = new Rect();
            getRootView().getDrawingRect(scrollBounds);

            int[] location = new int[2];
            getLocationOnScreen(location);
            int top = location[1];
            int bottom = top + getHeight();

            return top <= scrollBounds.bottom && bottom >= scrollBounds.top;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setShowEntrance(String entrance) {
        // applyShowEntrance may create workers and throw when a slot has no ids; the exception is
        // printed and the new entrance stays stored.
        try {
            showEntrance = entrance;
            applyShowEntrance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNativeButtonColor(int resourceId) {
        // getAdmobView may build the frame; a layout without that button id raises an exception
        // that is printed and ignored.
        try {
            if (getAdmobView() != null) {
                getAdmobView().findViewById(R.id.gnts_action_button).setBackgroundResource(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tick that fails canFetch is dropped and the next is tried one period later.
     */
    private boolean shouldFetchTick(Long t) throws Exception {
        return canFetch();
    }

    /**
     * Clears errorMessage and forces a request on the current worker.
     */
    private void onFetchTimer(Long t) throws Exception {
        currentSlot.errorMessage = null;
        loadAd();
    }

    /**
     * Errors are swallowed, but the RxJava stream that raised one still ends.
     */
    private static void ignoreEventError(Throwable t) throws Exception {
    }

    private static void ignoreFetchError(Throwable t) throws Exception {
    }

    private static void ignoreClosedError(Throwable t) throws Exception {
    }

    private static void ignoreAdError(Throwable t) throws Exception {
    }

    /**
     * Only one callback is held; a new one replaces the previous, and null silences all
     * notifications.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Checked for every status event before handling; false drops the event.
     */
    public interface Predicate {
        boolean isAllowed();
    }

    /**
     * onAdShown runs on the first show only, onAdLoaded on a click event for either slot,
     * onAdError on status 4, onAdClosed on a close event for either slot.
     */
    public interface Callback {
        void onAdShown();

        void onAdLoaded();

        void onAdError();

        void onAdClosed();
    }

    /**
     * No-op implementation for callers that override only some methods.
     */
    public static class EmptyCallback implements Callback{

        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdClosed() {

        }
    }

}
