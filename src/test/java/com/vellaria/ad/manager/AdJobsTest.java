package com.vellaria.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.ad.util.AdCache;
import com.vellaria.ad.util.ExpiryCache;
import com.vellaria.ad.view.NativeAdFrame;
import com.vellaria.ad.view.NativeViewMulti;
import com.welvavik.pressure.bp.common.utils.AdUtils;
import com.welvavik.pressure.bp.settings.HowtoUseActivity;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import bus.EventBus;
import claptofind.find.myphone.R;
import event.AdConfigEvent;
import event.ConsentResultEvent;
import event.RemoteConfigEvent;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad jobs on the SDK stand-ins. App.initAds does not run here (App.isMainProcess answers false on a
 * hidden string), and its ad unit ids are hidden strings (""), so each test runs the same AdManager chain
 * with stand-in ids in their place.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final Locale locale = Locale.getDefault();
    private Application app;

    private final ExpiryCache<String> interstitialCache = AdManager.interstitialCache;
    private final ExpiryCache<String> rewardedCache = AdManager.rewardedCache;
    private final ExpiryCache<String> nativeCache = AdManager.nativeCache;
    private final AdCache<String> bannerCache = AdManager.bannerCache;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.admobInitialized = false;
        InterstitialAdManager.getInstance().destroy();
    }

    /** Back to the state of a start here, where App.initAds never runs, so no ad is left for other tests. */
    @After
    public void tearDown() {
        Locale.setDefault(locale);
        InterstitialAdManager.getInstance().destroy();
        BidInterstitialManager.getInstance().destroyAd();
        for (int slot : new int[]{R.string.slot_native_other, R.string.slot_native_high_other}) {
            NativeAdWorker worker = NativeAdMultiManager.getInstance().getManager(app.getString(slot));
            if (worker != null) {
                worker.destroy();
            }
        }
        AdManager.appContext = null;
        AdManager.themeWrapper = null;
        AdManager.initEnabled = false;
        AdManager.remoteConfigRequired = false;
        AdManager.admobInitialized = false;
        AdManager.primaryKey = null;
        AdManager.splashKey = null;
        AdManager.nativeKey = null;
        AdManager.sdkKeyA = null;
        AdManager.adapterLabels = null;
        AdManager.interstitialCache = interstitialCache;
        AdManager.rewardedCache = rewardedCache;
        AdManager.nativeCache = nativeCache;
        AdManager.bannerCache = bannerCache;
    }

    /** App.initAds' chain, with stand-in unit ids for the hidden ones. */
    private void initAds() {
        AdManager.init(app)
                .setAppId("test-app")
                .setPrimaryKeys("test-app-open", app.getString(R.string.slot_app_open))
                .setNativeIds("test-low-inters", app.getString(R.string.slot_low_inters))
                .setSplashKeys("test-high-inters", app.getString(R.string.slot_high_inters))
                .setSecondaryIds("test-banner", app.getString(R.string.slot_banner))
                .putAdapterLabel("test-native-other", app.getString(R.string.slot_native_other))
                .putAdapterLabel("test-native-high-other", app.getString(R.string.slot_native_high_other))
                .setRewardedCache(30, TimeUnit.SECONDS)
                .setInterstitialCacheFull(1, TimeUnit.MINUTES, true, 4, 3, 4)
                .setBannerCache(3, 30, TimeUnit.SECONDS)
                .setNativeCache(3, TimeUnit.SECONDS)
                .setAdsEnabledOn(false)
                .setInitOn(true)
                .setBannerOn(true)
                .setRemoteConfigRequired(true)
                .preload();
    }

    /** MobileAds.initialize is called on a thread of its own; its callback comes on the main looper. */
    private static void idleUntilAdSdkReady() throws InterruptedException {
        for (int i = 0; i < 300 && !AdManager.isAdmobInitialized(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void interstitialIsRequestedShownAndClosedThroughTheAppsListener() throws Exception {
        initAds();
        idleUntilAdSdkReady();
        assertTrue(AdManager.isAdmobInitialized());

        int[] calls = new int[3];
        InterstitialListener listener = new SimpleAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                calls[0]++;
            }

            @Override
            public void onAdShown() {
                calls[1]++;
            }

            @Override
            public void onAdClosed() {
                calls[2]++;
            }
        };
        InterstitialAdManager.getInstance().addListener(listener);
        try {
            // the screen asks for one on entry (showInterstitialIfReady: none ready yet, so it is requested)
            HowtoUseActivity activity = Robolectric.buildActivity(HowtoUseActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, calls[0]);

            assertTrue(AdUtils.showInterstitial(activity, "test"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(1, calls[1]);
            assertFalse(BidInterstitialManager.getInstance().canShowBid());

            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, calls[2]);
        } finally {
            InterstitialAdManager.getInstance().removeListener(listener);
        }
    }

    @Test
    public void nativeViewLoadsAndShowsItsAdInTheScreen() throws Exception {
        initAds();
        idleUntilAdSdkReady();

        HowtoUseActivity activity = Robolectric.buildActivity(HowtoUseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        NativeViewMulti nativeView = activity.findViewById(R.id.native_view);
        assertTrue(nativeView.getChildAt(0) instanceof NativeAdFrame);
        // the screen's onAdShown keeps its content clear of the ad
        View content = activity.findViewById(R.id.ly_scroll_content);
        assertTrue(content.getPaddingBottom() > 0);
    }

    /** FinderMainActivity cannot be started here (PhoneFinderService.isServiceRunning stops on a hidden string), so its banner is put in a screen as its layout puts it. */
    @Test
    public void bannerLoadsAndShowsWhenItBecomesVisible() throws Exception {
        initAds();
        idleUntilAdSdkReady();
        HowtoUseActivity activity = Robolectric.buildActivity(HowtoUseActivity.class).setup().get();

        AdBannerView banner = new AdBannerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        // what a shown window tells each visible view (Robolectric leaves its windows at GONE)
        banner.onVisibilityAggregated(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0).isAttachedToWindow());
    }

    /** In the EEA without consent, AdManager starts the SDK only once remote config has been fetched. */
    @Test
    public void remoteConfigEventStartsTheAdSdkInTheEea() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        TestObserver<RemoteConfigEvent> remoteConfig = EventBus.getInstance().observe(RemoteConfigEvent.class).test();
        TestObserver<AdConfigEvent> sdkReady = EventBus.getInstance().observe(AdConfigEvent.class).test();

        initAds();
        assertFalse(AdManager.isAdmobInitialized());
        idleUntilAdSdkReady();

        remoteConfig.assertValueCount(1);
        assertTrue(AdManager.isAdmobInitialized());
        sdkReady.assertValueCount(1);
    }

    /** Norway, Iceland and Liechtenstein are in the EEA: consent is asked there as in the EU. */
    @Test
    public void eeaCountriesOutsideTheEuCountAsConsentRegion() {
        for (String country : new String[]{"NO", "IS", "LI"}) {
            Locale.setDefault(new Locale("", country));
            assertTrue(country, ConsentManager.getInstance().isInEea(app));
        }
        Locale.setDefault(Locale.US);
        assertFalse(ConsentManager.getInstance().isInEea(app));
    }

    /** What SplashActivity does in the EEA: wait on the bus for the consent result, then go on. */
    @Test
    public void consentRequestPostsTheResultAndRecordsConsent() {
        Locale.setDefault(Locale.GERMANY);
        initAds();
        HowtoUseActivity activity = Robolectric.buildActivity(HowtoUseActivity.class).setup().get();
        assertFalse(ConsentManager.getInstance().hasConsent(activity));
        TestObserver<ConsentResultEvent> consent = EventBus.getInstance().observe(ConsentResultEvent.class).test();

        ConsentManager.getInstance().requestConsentInfo(activity);
        shadowOf(Looper.getMainLooper()).idle();

        consent.assertValueCount(2);
        assertTrue(ConsentManager.getInstance().hasConsent(activity));
    }
}
