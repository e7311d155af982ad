package com.facebook.ads;

/** Stand-in for the ad service's SDK, which no registry here serves: a full-screen ad's callbacks. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
