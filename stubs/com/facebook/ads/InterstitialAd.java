package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's SDK, which no machine here can reach: loadAd reports loaded on the
 * main thread, and show reports the ad displayed and then dismissed.
 */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onInterstitialDisplayed(InterstitialAd.this);
                adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
