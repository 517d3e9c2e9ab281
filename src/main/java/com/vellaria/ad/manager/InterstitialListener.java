package com.vellaria.ad.manager;

/**
 * Callbacks for an interstitial ad's load, load failure, show, show failure and close events.
 */
public interface InterstitialListener {

    void onAdFailedToLoad();

    void onAdClosed();

    void onAdShown();

    void onAdFailedToShow();

    void onInterstitialAdLoaded();
}
