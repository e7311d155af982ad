package com.facebook.ads;

/** Stand-in for the ad service's SDK, which no registry here serves: why an ad failed. */
public class AdError {
}
