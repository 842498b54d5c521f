package com.facebook.ads;

/**
 * Stand-in for Audience Network's ad type (the real SDK is not served here).
 */
public interface Ad {
}
