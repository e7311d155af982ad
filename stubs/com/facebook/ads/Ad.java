package com.facebook.ads;

/** Stand-in for the ad service's SDK, which no registry here serves: an ad, loaded or shown. */
public interface Ad {
}
