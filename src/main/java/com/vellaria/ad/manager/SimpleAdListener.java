package com.vellaria.ad.manager;

/**
 * An {@link InterstitialListener} that does nothing; subclasses override the callbacks they need.
 */
public class SimpleAdListener implements InterstitialListener {

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow() {
    }

    @Override
    public void onInterstitialAdLoaded() {
    }
}
