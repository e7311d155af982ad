/*
 * Both banner methods pass a placement ID from the string resources and an ad height from the
 * com.facebook.ads SDK to loadBanner, which adds the AdView to the caller's container before the
 * load starts. createInterstitial keeps its ad in a field that its own load callback reads to show
 * the ad.
 */
package com.ixrinia.imagetextmaker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Loads the ads of the app's screens. Each slot's loading indicator is hidden when its load ends;
 * the slot shows when an ad came and is hidden on an error.
 */
public class IxriniaAdService {
    InterstitialAd interstitialAd;

    public void rect_adservice(Activity activity, LinearLayout container, AVLoadingIndicatorView avi, RelativeLayout layout, int limit) {
        // A 250-high rectangle ad, placed in a LinearLayout container, with the RelativeLayout as
        // the slot that is shown or hidden.
        loadBanner(activity, R.string.rect_facebook, AdSize.RECTANGLE_HEIGHT_250, container, avi, layout);
    }

    public void nativeBannerAds(Activity activity, RelativeLayout container, AVLoadingIndicatorView avi, LinearLayout adLayout, int limit) {
        // A 50-high banner; here the RelativeLayout is the container and the LinearLayout is the
        // slot that is shown or hidden.
        loadBanner(activity, R.string.native_banner_facebook, AdSize.BANNER_HEIGHT_50, container, avi, adLayout);
    }

    private void loadBanner(Context context, int placementId, AdSize adSize, ViewGroup container, final AVLoadingIndicatorView avi, final View layout) {
        AdView adView = new AdView(context, context.getString(placementId), adSize);
        // Added before loadAd, so the view is already in the hierarchy whether or not the load
        // succeeds; the slot's visibility decides whether it is seen.
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                avi.smoothToHide();
                // GONE rather than INVISIBLE, so an empty slot takes no space in the layout.
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                avi.smoothToHide();
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    /**
     * Loads an interstitial and shows it as soon as it has loaded.
     */
    public void createInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context, context.getString(R.string.interstitial_facebook));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown straight from the load callback; on an error nothing is shown.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
